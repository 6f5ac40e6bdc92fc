package com.pelnelio.core.util.version;

/**
 *
 * @brief Interface declares a version of one category, related to others by its ordinal.
 *
 */
public interface IVersion {

	/**
	 * Return the category the version belongs to.
	 */
	VersionCategory category();

	/**
	 * Return the name of the version, unique within its category.
	 */
	String name();

	/**
	 * Return the ordinal, which increases over time within a category.
	 */
	int ordinal();
}
