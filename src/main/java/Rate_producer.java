/**
 * Launches the rate tool as a sender that puts and charts message bursts.
 */
public class Rate_producer {
	public static void main(String[] args) {
		Rate_tool instance = new Rate_tool("Sending application");
		instance.run();
	}
}
