import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChartWindowTest {
	// Intervals 0 and 1 of every 10 are bursts, so any 20 consecutive samples agree ten slots apart
	@Test
	public void windowShiftsWithoutLosingSamples() throws Exception {
		Rate_tool tool = new Rate_tool("Sending application");
		Queues.runFor(tool, 45000);
		for (int i = 0; i < 10; i++) {
			assertEquals("slots " + i + " and " + (i + 10), tool.ySeries[i] >= 100, tool.ySeries[i + 10] >= 100);
		}
		Queues.drain("WLM.IN1");
	}
}
