package com.pelnelio.core.util.version;

/**
 *
 * @brief Categories of versions: the frameworks and the projects built on them.
 *
 */
public enum VersionCategory {
	FRAMEWORK,
	PROJECT;

	/**
	 * Return the category of the given name.
	 * @param name
	 * @return the category.
	 * @throws IllegalArgumentException when no category has that name.
	 */
	public static VersionCategory find(String name) {
		return valueOf(name);
	}
}
