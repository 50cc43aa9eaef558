/*
 * Checks that the receiving tool reads whichever queue its field names: WLM.OUT1 is emptied and
 * only WLM.TEST holds ten messages, yet five are charted.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReceivingQueueFieldTest {
	@Test
	public void getsReadTheQueueNamedInTheField() throws Exception {
		Queues.drain("WLM.OUT1");
		Queues.drain("WLM.TEST");
		Queues.put("WLM.TEST", 10);
		Rate_tool tool = new Rate_tool("Receiving application");
		Rate_tool.display.timerExec(100, () -> tool.queueNameField.setText("WLM.TEST"));
		Queues.runFor(tool, 4500);
		assertEquals(5, tool.ySeries[0], 0);
	}
}
