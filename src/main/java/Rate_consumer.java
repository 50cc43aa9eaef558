/**
 * Launches the rate tool as a receiver that counts and charts incoming messages.
 */
public class Rate_consumer {
	public static void main(String args[]) {
		Rate_tool instance = new Rate_tool("Receiving application");
		instance.run();
	}
}
