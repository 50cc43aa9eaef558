// Stand-in for the MQ client library's option constants: no MQ server can be had here.
package com.ibm.mq;

public interface MQC {
	int MQGMO_WAIT = 1;
	int MQOO_INPUT_SHARED = 2;
	int MQOO_OUTPUT = 16;
}
