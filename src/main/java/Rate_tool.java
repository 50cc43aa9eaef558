/*
 * Shows a live bar chart of message rate on an MQ queue, either putting messages onto it or taking
 * them off. The constructor picks a producer or consumer runnable as the driver thread, and run()
 * builds the SWT window with a queue name field and chart, starts that thread and pumps UI events.
 * Every 2 seconds the worker records one rate in the shared ySeries window, hands it to the chart
 * series and wakes the display, whose loop redraws. Both workers reach the queue through
 * synchronized getters that open it lazily on a connection made once by getQmgr.
 */
import com.ibm.mq.MQC;
import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;
import com.ibm.mq.constants.MQConstants;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.swtchart.Chart;
import org.swtchart.IAxis;
import org.swtchart.IAxisSet;
import org.swtchart.IBarSeries;
import org.swtchart.ISeries;
import org.swtchart.ISeriesSet;
import org.swtchart.ITitle;
import org.swtchart.Range;

public class Rate_tool extends SelectionAdapter {
	// Listens to changes in the queue name field
	public class QueueNameListener implements ModifyListener {
		/**
		 * Fires on every text change, so each keystroke closes both queues and the next get or put
		 * reopens them under the name typed so far.
		 */
		public void modifyText(ModifyEvent event) {
			queueName = queueNameField.getText();
			// Holds the getters' lock, so a worker never gets a queue that is nulled under it
			synchronized (Rate_tool.this) {
				try {
					// Closing forces the getters to reopen, so both queues follow the new name. If
					// a queue is still null, the catch swallows the exception.
					transferQueueForPut.close();
					transferQueueForPut = null;
				} catch (Exception e) {
				}
				try {
					transferQueueForGet.close();
					transferQueueForGet = null;
				} catch (Exception e) {
				}
			}
			System.out.println(queueName);
		}
	}

	/**
	 * Counts messages taken from the queue in 2-second windows and charts the per-second rate.
	 */
	public class MessageConsumer implements Runnable {
		int xIndex = 0;
		int extra = 10;
		int timer = 0;
		Random random = new Random();

		public void run() {
			// The first pass sleeps the full 2 seconds before counting; later passes begin with
			// tic already past, so the windows run back to back.
			long toc = System.currentTimeMillis();
			long tic = System.currentTimeMillis() + 2000;

			while (keepRunning) {
				try {
					// Wait out the rest of the 2-second interval
					try {
						if ((tic - toc) > 0) {
							Thread.sleep(tic - toc);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					toc = System.currentTimeMillis();
					tic = System.currentTimeMillis() + 2000;
					int nextNumber = 0;
					// Each get waits at most the time left in the window, so a quiet queue still
					// ends the window on time; each message returned counts once.
					while ((tic - toc) > 0) {
						try {
							MQMessage message = new MQMessage();
							MQGetMessageOptions gmo = new MQGetMessageOptions();
							gmo.options = MQC.MQGMO_WAIT;
							gmo.waitInterval = (int) (tic - toc);

							getTransferQueueForGet().get(message, gmo);

							nextNumber++;
						} catch (MQException e) {
							e.printStackTrace();
							try {
								Thread.sleep(10);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
						}
						toc = System.currentTimeMillis();
					}
					// Converts the 2-second count to per second, e.g. 301 messages gives 150, as
					// integer division drops the remainder.
					nextNumber = (nextNumber * 1000) / 2000;
					// Slots 0-19 fill first. After that, each sample shifts the window left and
					// lands in slot 19.
					if (xIndex >= 20) {
						double[] newYSeries = new double[20];
						System.arraycopy(ySeries, 1, newYSeries, 0, 19);
						newYSeries[19] = nextNumber;
						ySeries = newYSeries;
					} else {
						ySeries[xIndex] = nextNumber;
						xIndex++;
					}
					timer++;
					series.setYSeries(ySeries);
					series.setXSeries(xSeries);
					toc = System.currentTimeMillis();

					// Breaks the UI thread out of display.sleep() so the new series is drawn
					// promptly.
					display.wake();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Puts a random burst of messages every 2 seconds and charts the chosen per-second rate.
	 */
	public class MessageProducer implements Runnable {
		int xIndex = 0;
		int extra = 10;
		int timer = 0;
		Random random = new Random();

		public void run() {
			long toc = System.currentTimeMillis();
			long tic = System.currentTimeMillis() + 2000;

			while (keepRunning) {
				// Wait out the rest of the 2-second interval
				try {
					if ((tic - toc) > 0) {
						Thread.sleep(tic - toc);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Set right after waking, so time spent putting is taken out of the next sleep; a
				// burst longer than 2 seconds skips that sleep.
				tic = System.currentTimeMillis() + 2000;
				// The remainder lies in -99..99, so the rate is 0..99; on the first two of every
				// ten intervals (timer % 10 is 0 or 1) it gains 100, staying under the chart's 200
				// limit.
				int nextNumber = Math.abs(random.nextInt() % 100);
				if (timer % 10 < 2) {
					nextNumber = nextNumber + 100;
				}
				// Rate times 2 seconds gives the message count, e.g. a rate of 150 puts 300
				// messages.
				int putNumber = (nextNumber * 2000) / 1000;
				try {
					for (int i = 0; i < putNumber; i++) {
						MQMessage message = new MQMessage();

						message.write("<test>test</test>".getBytes());
						getTransferQueueForPut().put(message);
					}
				} catch (MQException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (xIndex >= 20) {
					double[] newYSeries = new double[20];
					System.arraycopy(ySeries, 1, newYSeries, 0, 19);
					newYSeries[19] = nextNumber;
					ySeries = newYSeries;
				} else {
					ySeries[xIndex] = nextNumber;
					xIndex++;
				}
				timer++;
				series.setYSeries(ySeries);
				series.setXSeries(xSeries);
				toc = System.currentTimeMillis();
				display.wake();
			}
		}
	}

	/**
	 * Twenty rate samples, one per 2-second interval; once full, the workers replace the array
	 * rather than write into it.
	 */
	double[] ySeries = new double[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, };
	/**
	 * Fixed x positions in seconds, matching the 0..40 x axis range set in run().
	 */
	double[] xSeries = new double[] { 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36, 38, 40,  };
	IAxisSet axisSet = null;
	ISeries series = null;
	Chart chart = null;
	Thread producerThread = null;
	boolean keepRunning = true;
	Thread driverThread;
	static int pageNum = 0;
	static Composite pageComposite;
	static Hashtable table = new Hashtable();
	static Display display = new Display();
	static final Shell shell = new Shell(display);
	static String newData;
	static Text textBox;
	
	
	/**
	 * Shared by the constructor, the name field listener and both queue getters, which read it
	 * only when opening a queue.
	 */
	static String queueName = "WLM.IN1";
	
	static String hostname = "localhost";
	static int port = 2414;
	static String qmgrName = "IB10QMGR";
	static Rate_tool instance = null;


	Text queueNameField;
	Text esqlToDeploy;
	Label status;
	MQQueueManager qmgr = null;
	MQQueue transferQueueForPut = null;
	MQQueue transferQueueForGet = null;
	Canvas canvas;
	Color red = new Color(Display.getCurrent(), 255, 0, 0);
    Color green = new Color(Display.getCurrent(),0, 255, 0);
	Color blue = new Color(Display.getCurrent(),0, 0, 255);
	String type;

	public static void main(String[] args) {

		instance = new Rate_tool("Sending application");
		instance.run();
	}
	
	
	/**
	 * The type picks worker and starting queue: sending puts to WLM.IN1, receiving reads WLM.OUT1;
	 * any other value leaves driverThread null.
	 */
	public Rate_tool(String type) {
		if (type.equalsIgnoreCase("Sending application")){
			driverThread = new Thread(new MessageProducer());
			queueName = "WLM.IN1";
		} else if (type.equalsIgnoreCase("Receiving application")){
			driverThread = new Thread(new MessageConsumer());
			queueName = "WLM.OUT1";
		}
		this.type = type;
	}

	void run() {
		try {
			shell.setLayout(new GridLayout());

			pageComposite = new Composite(shell, SWT.NONE);
			pageComposite.setLayout(new GridLayout());
			pageComposite.setLayoutData(new GridData());

			Label label = new Label(pageComposite, SWT.NULL);
			label.setLayoutData(new GridData());
			label.setText("Queue name");

			queueNameField = new Text(pageComposite, SWT.BORDER);
			queueNameField.setLayoutData(new GridData(250, 20));
			
			
			// Set before the listener is attached, so filling in the starting name closes no
			// queues.
			queueNameField.setText(queueName);
			queueNameField.addModifyListener(new QueueNameListener());

			chart = new Chart(pageComposite, SWT.NONE);
			
			// set title
			ITitle graphTitle = chart.getTitle();
			graphTitle.setText("Message rate (messages per second)");
		
			// set size
			chart.setSize(400, 400);

			// create a series
			ISeriesSet seriesSet = chart.getSeriesSet();
			// A bar series; the IBarSeries casts below depend on this type.
			series = seriesSet.createSeries(ISeries.SeriesType.BAR, "a");
			series.setVisibleInLegend(false);
		
			// set x and y axis data
			series.setYSeries(ySeries);
			series.setXSeries(xSeries);
		
			// adjust the axis range
			axisSet = chart.getAxisSet();
			((IBarSeries)series).setBarPadding(10);
			((IBarSeries)series).setBarColor(blue);

			IAxis xAxis = axisSet.getXAxis(0);
			xAxis.setRange(new Range(0, 40));

			IAxis yAxis = axisSet.getYAxis(0);
			// Covers the producer's highest possible rate of 199.
			yAxis.setRange(new Range(0, 200));
		
			ITitle xAxisTitle = xAxis.getTitle();
			xAxisTitle.setText("");
		
			ITitle yAxisTitle = yAxis.getTitle();
			yAxisTitle.setText("");
		
			chart.setLayoutData(new GridData(400, 400));
		
			// Update the data every 2 seconds
			driverThread.start();

			shell.layout(true);
			shell.pack();

			shell.setText(type);
			shell.open();

			// Keeps the no-message reason code, which ends the consumer's timed gets whenever the
			// queue is quiet, out of the library's log.
			MQException.logExclude(MQConstants.MQRC_NO_MSG_AVAILABLE);
			
			while (!shell.isDisposed()) {
				// display.sleep() blocks until an event arrives or a worker calls display.wake().
				if (!display.readAndDispatch()) {
					display.sleep();
				}
				try {
					// Repaints at once so the chart shows whatever series arrays the worker last
					// set.
					Thread.sleep(50);
					chart.redraw();
					chart.update();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			display.dispose();

		} catch (Throwable t) {
			// On any failure, clears keepRunning so the worker leaves its loop after its current
			// interval, then waits for it.
			try {
				if (driverThread != null) {
					keepRunning = false;
					driverThread.join();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}


	/*
	 * Access the queue manager
	 */
	protected MQQueueManager getQmgr() throws MQException {
		try {
			// Connects once by name. A failure is thrown, and the next call tries again.
			if (qmgr == null) {
				qmgr = new MQQueueManager(qmgrName);
			}
		} catch (MQException e) {
			throw e;
		}
		return qmgr;
	}

	/*
	 * Access the transfer queue
	 */
	public synchronized MQQueue getTransferQueueForPut() throws MQException {
		try {
			// Reopens once the name listener has closed and nulled the queue; sharing that lock
			// keeps the check and the open together.
			if (transferQueueForPut == null || !transferQueueForPut.isOpen())
			{
				transferQueueForPut = getQmgr().accessQueue(queueName,
						MQC.MQOO_OUTPUT);
			}
		} catch (MQException e) {
			throw e;
		}
		return transferQueueForPut;
	}
	
	public synchronized MQQueue getTransferQueueForGet() throws MQException {
		try {
			if (transferQueueForGet == null || !transferQueueForGet.isOpen())
			{
				// Opened for shared input, so other readers can hold the same queue open too.
				transferQueueForGet = getQmgr().accessQueue(queueName,
						MQC.MQOO_INPUT_SHARED);
			}
		} catch (MQException e) {
			throw e;
		}
		return transferQueueForGet;
	}
}
