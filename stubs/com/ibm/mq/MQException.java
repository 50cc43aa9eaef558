// Stand-in for the MQ client library's exception: no MQ server can be had here.
package com.ibm.mq;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MQException extends Exception {
	static final Set<Integer> excluded = ConcurrentHashMap.newKeySet();

	public final int reasonCode;

	public MQException(int reasonCode) {
		super("MQ reason code " + reasonCode);
		this.reasonCode = reasonCode;
		// Writes itself to the log, unless its reason code was excluded
		if (!excluded.contains(reasonCode)) {
			System.err.println(getMessage());
		}
	}

	public static void logExclude(int reasonCode) {
		excluded.add(reasonCode);
	}
}
