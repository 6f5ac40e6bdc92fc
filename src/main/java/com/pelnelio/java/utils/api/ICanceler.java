package com.pelnelio.java.utils.api;

/**
 *
 * @brief Interface tells a long running operation whether it has been canceled.
 *
 */
public interface ICanceler {

	/**
	 * Return whether the operation has been canceled.
	 */
	boolean isCanceled();
}
