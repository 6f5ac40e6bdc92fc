package com.pelnelio.java.utils.extension;

/**
 *
 * @brief Interface turns one contribution to an extension point into an object.
 *
 */
public interface IExtensionHandler<T> {

	/**
	 * Create the object described by the contribution.
	 * @param element
	 * @return the object.
	 * @throws RuntimeException when the contribution is malformed.
	 */
	T load(IExtensionInformation element);
}
