import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SendingEmptiedFieldTest {
	// An empty field names no queue, so that interval's puts fail; they resume once it names one
	@Test
	public void putsResumeAfterTheFieldWasEmpty() throws Exception {
		Queues.drain("WLM.IN1");
		Rate_tool tool = new Rate_tool("Sending application");
		Rate_tool.display.timerExec(100, () -> tool.queueNameField.setText(""));
		Rate_tool.display.timerExec(2500, () -> tool.queueNameField.setText("WLM.IN1"));
		Queues.runFor(tool, 5000);
		assertTrue(tool.ySeries[1] > 0);
		assertEquals(2 * (Queues.sum(tool.ySeries) - (int) tool.ySeries[0]), Queues.drain("WLM.IN1"));
	}
}
