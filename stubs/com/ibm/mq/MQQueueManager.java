// Stand-in for the MQ client library's queue manager: no MQ server can be had here. A local queue
// manager whose queues are folders under the system temp folder, shared by all processes.
package com.ibm.mq;

import java.nio.file.Path;
import java.nio.file.Paths;

public class MQQueueManager {
	final Path folder;

	public MQQueueManager(String name) throws MQException {
		folder = Paths.get(System.getProperty("java.io.tmpdir"), name);
	}

	// Any queue name opens
	public MQQueue accessQueue(String name, int options) throws MQException {
		return new MQQueue(folder.resolve(name));
	}
}
