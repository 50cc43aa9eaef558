/*
 * Points the sending tool at WLM.TEST 100 ms in, then expects nothing on WLM.IN1 and twice the
 * charted total on WLM.TEST.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SendingQueueFieldTest {
	@Test
	public void putsGoToTheQueueNamedInTheField() throws Exception {
		// Both queues start empty, so each later drain counts only this run's puts.
		Queues.drain("WLM.IN1");
		Queues.drain("WLM.TEST");
		Rate_tool tool = new Rate_tool("Sending application");
		Rate_tool.display.timerExec(100, () -> tool.queueNameField.setText("WLM.TEST"));
		Queues.runFor(tool, 3000);
		assertEquals(0, Queues.drain("WLM.IN1"));
		assertEquals(2 * Queues.sum(tool.ySeries), Queues.drain("WLM.TEST"));
	}
}
