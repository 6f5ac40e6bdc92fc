package com.pelnelio.java.utils.extension;

/**
 *
 * @brief Interface gives access to one contribution to an extension point.
 *
 */
public interface IExtensionInformation {

	/**
	 * Return the named attribute, or null when it is not set.
	 */
	String getAttribute(String name);

	/**
	 * Load the named class through the contributor.
	 * @throws IllegalStateException when the class cannot be loaded.
	 */
	Class<?> loadClass(String className);
}
