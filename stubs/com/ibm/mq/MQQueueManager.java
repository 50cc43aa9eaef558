// Stand-in for the MQ client library's queue manager: no MQ server can be had here. A local queue
// manager whose queues are folders under the system temp folder, shared by all processes.
package com.ibm.mq;

import com.ibm.mq.constants.MQConstants;

import java.nio.file.Path;
import java.nio.file.Paths;

public class MQQueueManager {
	final Path folder;

	public MQQueueManager(String name) throws MQException {
		folder = Paths.get(System.getProperty("java.io.tmpdir"), name);
	}

	// Any name of one folder inside the queue manager's opens; an empty field or a path is no queue
	public MQQueue accessQueue(String name, int options) throws MQException {
		if (!folder.equals(folder.resolve(name).normalize().getParent())) {
			throw new MQException(MQConstants.MQRC_UNKNOWN_OBJECT_NAME);
		}
		return new MQQueue(folder.resolve(name));
	}
}
