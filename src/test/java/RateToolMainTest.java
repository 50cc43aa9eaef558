/*
 * Runs the tool through main on an emptied WLM.IN1, then checks the window title, an opening burst
 * and the number of puts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RateToolMainTest {
	@Test
	public void mainOpensTheSendingApplication() throws Exception {
		Queues.drain("WLM.IN1");
		String[] title = new String[1];
		Rate_tool.display.timerExec(3000, () -> {
			title[0] = Rate_tool.shell.getText();
			Rate_tool.shell.dispose();
		});
		Rate_tool.main(new String[0]);
		assertEquals("Sending application", title[0]);
		assertTrue(Rate_tool.instance.ySeries[0] >= 100);
		// Expects two messages on the queue for each charted unit.
		assertEquals(2 * Queues.sum(Rate_tool.instance.ySeries), Queues.drain("WLM.IN1"));
	}
}
