/*
 * Runs the sending tool for five seconds on an emptied WLM.IN1, expecting a first slot from 100 to
 * 199 and two puts per charted unit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SendingApplicationTest {
	@Test
	public void putsTwiceTheChartedRateStartingWithABurst() throws Exception {
		Queues.drain("WLM.IN1");
		Rate_tool tool = new Rate_tool("Sending application");
		Queues.runFor(tool, 5000);
		assertTrue(tool.ySeries[0] >= 100 && tool.ySeries[0] < 200);
		assertEquals(2 * Queues.sum(tool.ySeries), Queues.drain("WLM.IN1"));
	}
}
