/*
 * Checks that DefaultCanceler reports a canceled progress monitor through the IOException of
 * checkAndThrowIoExceptionIfCanceled.
 */
package com.pelnelio.core_rcp;

import static org.junit.Assert.assertThrows;

import java.io.IOException;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Test;

public class DefaultCancelerTest {

	@Test
	public void cancelsThroughTheMonitor() throws IOException {
		NullProgressMonitor monitor = new NullProgressMonitor();
		DefaultCanceler canceler = new DefaultCanceler(monitor);
		// The monitor is not canceled yet, so this call must return without throwing.
		DefaultCanceler.checkAndThrowIoExceptionIfCanceled(canceler);

		monitor.setCanceled(true);
		assertThrows(IOException.class, () -> DefaultCanceler.checkAndThrowIoExceptionIfCanceled(canceler));
	}

	@Test
	public void withoutMonitorNeverCancels() throws IOException {
		// A null monitor is accepted and the check must not throw.
		DefaultCanceler.checkAndThrowIoExceptionIfCanceled(new DefaultCanceler(null));
	}
}
