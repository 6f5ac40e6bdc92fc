package com.pelnelio.core_rcp;

import com.pelnelio.core.util.version.IVersion;
import com.pelnelio.core.util.version.VersionCategory;
import com.pelnelio.java.utils.extension.Extension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 *
 * @brief Implement the IVersion API and provide the model for the extensions
 * 
 * The model consists of many categories of versions. Each category is contained
 * in a list of IVersion objects, which record specific versions objects across
 * time. All versions in a list may be compared using the standard ordinal to 
 * discern which object is the most recent. A version whose name is already
 * registered in its category is ignored.
 *
 *
 */
public class VersionModel {

	// Static declaration for the extension point/id 
	private static final String EXTENSION_POINT = "com.pelnelio.foundation.core_rcp.version";
	
	/**
	 * The lazily created singleton.
	 */
	private static VersionModel instance = null;
	
	/**
	 * Return the singleton instance. 
	 * @return
	 */
	public static final VersionModel instance() {
		// The singleton is assigned before loading, so the lambda below can add to it. Extensions
		// are read only on the first call.
		if (instance == null) {
			instance = new VersionModel();
			// addVersion drops later duplicates by name, so the first extension loaded with a
			// given name wins.
			Extension.instance().
			          extensions(EXTENSION_POINT, new VersionParser()).
			          forEach(o->instance.addVersion(o));
		}
		return instance;
	}
	
	/**
	 * All versions are contained in lists, accessible using the category
	 */
	private final Map<VersionCategory, List<IVersion>> versionMap = new LinkedHashMap<>();
	/**
	 * Orders the versions within a category.
	 */
	private final VersionComparator comparator = new VersionComparator();
	
	/**
	 * Convenience overload; a name already present in the category is ignored.
	 */
	public void addVersion(VersionCategory category, String name, String description, int ordinal) {
		addVersion(new VersionImplementation(category, name, description, ordinal));
	}
	
	/**
	 * Find the named version in the given category.
	 * @param category
	 * @param name
	 * @return the named version or null if not found.
	 */
	public IVersion findVersion(VersionCategory category, String name) {
		return findVersion(new VersionCategory[] {category}, name);
	}
	
	/**
	 * Find the named version. If the 'name' occurs in more than one category, 
	 * the first match will be returned.
	 * @param categories
	 * @param name
	 * @return the named version or null if not found.
	 */
	public IVersion findVersion(VersionCategory [] categories, String name) {
		// Categories are searched in array order, so the earliest matching category wins. Unknown
		// categories contribute nothing, but the array must not be null.
		for (VersionCategory vc: categories) {
			for (IVersion v: versions(vc)) {
				if (Objects.equals(v.name(), name)) {
					return v;
				}
			}
		}
		return null;
		
	}
	
	/**
	 * Add the version object to the registry.
	 * @param version
	 */
	public void addVersion(IVersion version) {
		// A null version is ignored without error.
		if (version == null) return;
		List<IVersion> v = versionMap.get(version.category());
		// A category's list is created on its first add. The LinkedHashMap keeps categories in
		// first-added order.
		if (v == null) {
			v = new ArrayList<IVersion>();
			versionMap.put(version.category(), v);
		}
		//--- A version with the same name is already registered: ignore it.
		for (IVersion vs: v) {
			// Uniqueness holds per category only; the same name may exist in different categories.
			if (Objects.equals(vs.name(), version.name())) {
				return;
			}
		}
		v.add(version);
		// The list is re-sorted after every add. latestVersion and earliestVersion rely on it
		// being in comparator order.
		Collections.sort(v, comparator);
	}
	
	/**
	 * Return the versions array for the given category
	 * @param category
	 * @return the versions (maybe empty)
	 */
	public IVersion [] versions(VersionCategory category) {
		List<IVersion> versions = versionMap.get(category);
		if (versions == null) {
			// Each call returns a fresh array, so changes to it do not affect the model.
			return new IVersion[0];
		} else {
			return versions.toArray(new IVersion[0]);
		}
	}
	
	/**
	 * Return the latest version or null if none exist.
	 * @param category
	 * @return
	 */
	public IVersion latestVersion(VersionCategory category) {
		// Returns null when the category has no versions.
		IVersion [] versions = versions(category);
		if (versions.length < 1) {
			return null;
		}
		//--- Versions are sorted. So, return the last.
		return versions[versions.length-1];
	}
	
	/**
	 * Return the chronologically earliest version in the category.
	 * @param category
	 * @return
	 */
	public IVersion earliestVersion(VersionCategory category) {
		IVersion [] versions = versions(category);
		if (versions.length < 1) {
			return null;
		}
		//--- Versions are sorted. So, return the first.
		return versions[0];		
	}
}
