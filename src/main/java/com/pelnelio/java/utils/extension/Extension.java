package com.pelnelio.java.utils.extension;

import java.util.Arrays;
import java.util.Objects;
import java.util.stream.Stream;

import org.eclipse.core.runtime.ContributorFactoryOSGi;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;

/**
 *
 * @brief Reads the contributions to an extension point from the platform's extension registry.
 *
 */
public class Extension {

	private static final Extension INSTANCE = new Extension();

	/**
	 * Return the singleton instance.
	 */
	public static Extension instance() {
		return INSTANCE;
	}

	/**
	 * Load each contribution to the extension point through the handler. A contribution that the
	 * handler rejects is reported on standard error and left out.
	 * @param extensionPointId full id of the extension point.
	 * @param handler
	 * @return the loaded objects in registry order.
	 */
	public <T> Stream<T> extensions(String extensionPointId, IExtensionHandler<T> handler) {
		IConfigurationElement[] elements = RegistryFactory.getRegistry().getConfigurationElementsFor(extensionPointId);
		return Arrays.stream(elements).map(e -> load(e, handler)).filter(Objects::nonNull);
	}

	private static <T> T load(IConfigurationElement element, IExtensionHandler<T> handler) {
		try {
			return handler.load(new IExtensionInformation() {
				@Override
				public String getAttribute(String name) {
					return element.getAttribute(name);
				}

				@Override
				public Class<?> loadClass(String className) {
					try {
						return ContributorFactoryOSGi.resolve(element.getContributor()).loadClass(className);
					} catch (ClassNotFoundException e) {
						throw new IllegalStateException("Class not found: " + className, e);
					}
				}
			});
		} catch (RuntimeException e) {
			System.err.println(element.getContributor().getName() + ": " + e.getMessage());
			return null;
		}
	}
}
