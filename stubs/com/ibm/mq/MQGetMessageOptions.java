// Stand-in for the MQ client library's get options: no MQ server can be had here.
package com.ibm.mq;

public class MQGetMessageOptions {
	public int options;
	// Milliseconds a get with MQGMO_WAIT waits for a message
	public int waitInterval;
}
