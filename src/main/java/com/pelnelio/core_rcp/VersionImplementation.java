package com.pelnelio.core_rcp;

import com.pelnelio.core.util.version.IVersion;
import com.pelnelio.core.util.version.VersionCategory;

/**
 *
 * @brief Implement the IVersion interface.
 *
 *
 */
class VersionImplementation implements IVersion {
	
	private final String name;
	private final String description;
	private final VersionCategory category;
	/**
	 * The ordinal is the only value meant for relating versions. VersionParser reads it from an
	 * attribute that must increase over time.
	 */
	private final int ordinal;
	
	/**
	 * Setup the version.
	 * @param category - category the version belongs to.
	 * @param name - key used to index the map. MUST be unique (not enforced)
	 * @param description - User-exposed name for the version.
	 * @param ordinal
	 */
	public VersionImplementation(VersionCategory category, String name, String description, int ordinal) {
		// Nothing is validated; VersionModel compares names null-safely.
		this.category = category;
		this.name = name;
		this.ordinal = ordinal;
		this.description = description;
	}
	
	@Override
	public VersionCategory category() {
		return category;
	}
	/**
	 * Return the name of the version. 
	 */
	@Override
	public String name() {
		return name;
	}
	
	/**
	 * Return the human-readable description for the revision.
	 */
	public String description() {
		return description;
	}
	
	/**
	 * Non-descript ordinal for relating versions.
	 * @return
	 */
	@Override
	public int ordinal() {
		return ordinal;
	}
}
