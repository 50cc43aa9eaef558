// Stand-in for the MQ client library's queue: no MQ server can be had here. One folder a queue and
// one file a message, named so that the oldest sorts first. A message is written under a hidden
// name and renamed once whole; a getter takes it by deleting its file, so only one getter has it.
package com.ibm.mq;

import com.ibm.mq.constants.MQConstants;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Stream;

public class MQQueue {
	static final AtomicLong count = new AtomicLong();
	static final long pid = ProcessHandle.current().pid();

	final Path folder;
	boolean open = true;

	MQQueue(Path folder) {
		this.folder = folder;
		try {
			Files.createDirectories(folder);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void put(MQMessage message) throws MQException {
		String name = String.format("%013d-%012d-%d", System.currentTimeMillis(), count.incrementAndGet(), pid);
		try {
			Path part = Files.write(folder.resolve("." + name), message.toByteArray());
			Files.move(part, folder.resolve(name), StandardCopyOption.ATOMIC_MOVE);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void get(MQMessage message, MQGetMessageOptions options) throws MQException {
		long end = System.currentTimeMillis()
				+ ((options.options & MQC.MQGMO_WAIT) != 0 ? options.waitInterval : 0);
		while (true) {
			try (Stream<Path> files = Files.list(folder)) {
				for (Path file : files.filter(f -> !f.getFileName().toString().startsWith(".")).sorted().toList()) {
					try {
						byte[] body = Files.readAllBytes(file);
						Files.delete(file);
						message.reset();
						message.writeBytes(body);
						return;
					} catch (NoSuchFileException e) {
						// Another getter took it first
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			if (System.currentTimeMillis() >= end) {
				throw new MQException(MQConstants.MQRC_NO_MSG_AVAILABLE);
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new MQException(MQConstants.MQRC_NO_MSG_AVAILABLE);
			}
		}
	}

	public void close() {
		open = false;
	}

	public boolean isOpen() {
		return open;
	}
}
