// Stand-in for the MQ client library's message: no MQ server can be had here. Its bytes are the
// message body.
package com.ibm.mq;

import java.io.ByteArrayOutputStream;

public class MQMessage extends ByteArrayOutputStream {
}
