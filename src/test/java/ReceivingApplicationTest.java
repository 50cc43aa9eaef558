/*
 * Puts ten messages on an emptied WLM.OUT1 and expects the receiving tool to chart exactly five in
 * its first slot.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReceivingApplicationTest {
	@Test
	public void chartsMessagesGotPerSecond() throws Exception {
		Queues.drain("WLM.OUT1");
		Queues.put("WLM.OUT1", 10);
		Rate_tool tool = new Rate_tool("Receiving application");
		Queues.runFor(tool, 4500);
		assertEquals(5, tool.ySeries[0], 0);
	}
}
