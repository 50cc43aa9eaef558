import com.ibm.mq.MQC;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.util.Arrays;

/**
 * Test helpers: fill and empty the queues of IB10QMGR, and run a Rate_tool window for a while.
 */
public class Queues {
	static MQQueue open(String queue) throws MQException {
		return new MQQueueManager(Rate_tool.qmgrName).accessQueue(queue, MQC.MQOO_OUTPUT);
	}

	static void put(String queue, int count) throws Exception {
		MQQueue q = open(queue);
		for (int i = 0; i < count; i++) {
			MQMessage message = new MQMessage();
			message.write("<test>test</test>".getBytes());
			q.put(message);
		}
	}

	// Gets every message waiting and returns how many there were
	static int drain(String queue) throws MQException {
		MQQueue q = open(queue);
		int count = 0;
		try {
			while (true) {
				q.get(new MQMessage(), new MQGetMessageOptions());
				count++;
			}
		} catch (MQException e) {
			return count;
		}
	}

	static void runFor(Rate_tool tool, int millis) {
		Rate_tool.display.timerExec(millis, () -> Rate_tool.shell.dispose());
		tool.run();
	}

	static int sum(double[] series) {
		return (int) Arrays.stream(series).sum();
	}
}
