package com.pelnelio.core_rcp;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class CoreRcpActivator extends Plugin {

	/**
	 * Expose the singleton for internal code use.
	 */
	private static CoreRcpActivator instance = null;
	
	/**
	 * Return the bundle name for this bundle.
	 */
	public static String BUNDLE_ID = "com.pelnelio.foundation.core_rcp";
	
	/**
	 * Public access to the instance.
	 * @return
	 */
	public static CoreRcpActivator instance() {
		// Returns null until the platform has constructed the activator.
		return instance;
	}

	/**
	 * Create a default CoreException on behalf of the RCP core
	 * @param msg
	 * @return
	 */
	public static CoreException newCoreException(String msg) {		
		// Reads the singleton, so calling this before the activator is constructed throws
		// NullPointerException.
		return new CoreException(new Status(
				IStatus.ERROR, 
				instance.getBundle().getSymbolicName(),
				msg));
	}
	
	/**
	 * Create a default CoreException on behalf of the RCP core
	 * @param msg
	 * @param cause
	 * @return
	 */
	public static CoreException newCoreException(String msg, Throwable cause) {		
		return new CoreException(new Status(
				IStatus.ERROR, 
				instance.getBundle().getSymbolicName(),
				msg, cause));
	}
	
	/**
	 * Constructs the singleton.
	 */
	public CoreRcpActivator() {
		// BUNDLE_ID is replaced here with the bundle's symbolic name. UpgradeRuleModel copies
		// BUNDLE_ID when its class initializes, so it sees whatever value is current at that
		// moment.
		instance = this;
		//--- Update the bundle ID.
		BUNDLE_ID = instance.getBundle().getSymbolicName();
	}
	
	/**
	 * Invoked when the plug-in is started.
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}
}
