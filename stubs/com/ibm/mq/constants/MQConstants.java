// Stand-in for the MQ client library's constants: no MQ server can be had here.
package com.ibm.mq.constants;

public interface MQConstants {
	// Reason code of a get that found no message
	int MQRC_NO_MSG_AVAILABLE = 2033;
	// Reason code of an open whose name is no queue
	int MQRC_UNKNOWN_OBJECT_NAME = 2085;
}
