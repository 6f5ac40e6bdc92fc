/*
 * Adapts an Eclipse progress monitor to the ICanceler check, reporting false when no monitor was
 * given. A static helper turns a cancel request into an IOException.
 */
package com.pelnelio.core_rcp;

import com.pelnelio.java.utils.api.ICanceler;

import java.io.IOException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 *
 * @brief Cancels threads using a progress monitor model based on RCP base (Eclipse)
 *
 *
 */
public class DefaultCanceler implements ICanceler {
	
	private final IProgressMonitor monitor;
	
	public DefaultCanceler(IProgressMonitor monitor) {
		this.monitor = monitor;
	}
	
	@Override
	public boolean isCanceled() {
		if (monitor != null) {
			return monitor.isCanceled();
		} else {
			return false;
		}
	}

	/**
	 * The canceler must not be null, since it is dereferenced unchecked.
	 */
	public static void checkAndThrowIoExceptionIfCanceled(ICanceler canceler) throws IOException {
		if (canceler.isCanceled()) {
			throw new IOException("This operation has been canceled.");
		}		
	}
}
