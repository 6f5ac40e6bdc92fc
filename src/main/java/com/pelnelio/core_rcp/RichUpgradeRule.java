package com.pelnelio.core_rcp;

import com.pelnelio.core.util.upgrade.IUpgradeRule;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @brief Model consisting of upgrade rule and all the meta data associated with it.
 *
 *
 */
class RichUpgradeRule {

	private final Class<?> theClass;
	private final List<String> supportedFrameworkIds = new ArrayList<>();
	private final List<String>supportedGroups = new ArrayList<>();	

	public RichUpgradeRule(Class<?> theClass) {
		this.theClass = theClass;
	}

	/**
	 * Return whether this description is supported for the frameworkId.
	 * @param frameworkId
	 * @return <code>true</code> is supported, <code>false</code> otherwise.
	 */
	public boolean supportsFrameworkId(String frameworkId) {
		// No declared framework ids means the rule applies to every framework.
		if (supportedFrameworkIds.isEmpty()) {
			return true;
		}
		for (String fid : supportedFrameworkIds) {
			// frameworkId must not be null once ids are declared. The match is exact and
			// case-sensitive.
			if (frameworkId.equals(fid)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Return if there is framework information in the class.
	 * @return
	 */
	public boolean containsFrameworkInformation() {
		return !supportedFrameworkIds.isEmpty();
	}

	/**
	 * Return whether the upgrade rule belongs to the named group.
	 * @param group
	 * @return
	 */
	public boolean belongsToGroup(String group) {
		// Unlike framework ids, an empty group list matches no group at all.
		for (String grp: supportedGroups) {
			if (group.equals(grp)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Return whether the upgrade rule contains groups (regardless of what
	 * they are). supportsFrameworkId should be checked before the first 
	 * invocation of belongsToGroup.
	 * @return
	 */
	public boolean containsGroupInformation() {
		return !supportedGroups.isEmpty();
	}

	/**
	 * Instantiate the upgrade rule into an upgradeRule form.
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public <T> IUpgradeRule<T> instantiate() {
		try {
			// Any failure becomes IllegalStateException and the original cause is dropped. This
			// includes a missing no-argument constructor or a class that is not an IUpgradeRule.
			return (IUpgradeRule<T>) theClass.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("Invalid class: " + theClass.getName());
		}
	}

	// -------- Builder methods
	
	/**
	 * Add a framework id to the list of supported frameworks
	 * @param id
	 */
	void addFrameworkId(String id) {
		// Duplicates are skipped, so each id appears once in declaration order.
		if (!supportedFrameworkIds.contains(id)) {
			supportedFrameworkIds.add(id);
		}
	}

	/**
	 * Add a group that this upgrade rule belongs to.
	 * @param group
	 */
	void addGroup(String group) {
		if (!supportedGroups.contains(group)) {
			supportedGroups.add(group);
		}
	}

	@Override
	public String toString() {
		return "Upgrade rule: " + theClass.getName();
	}
}
