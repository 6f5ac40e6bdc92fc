package com.pelnelio.core_rcp;

import com.pelnelio.core.util.version.IVersion;
import com.pelnelio.core.util.version.VersionCategory;
import com.pelnelio.java.utils.extension.IExtensionHandler;
import com.pelnelio.java.utils.extension.IExtensionInformation;

import java.util.Locale;

/**
 *
 * @brief Parse the pelnelio version extension point
 * 
 * <ul>
 * <li>category: name of a VersionCategory value.</li>
 * <li>name: unique name (ID)</li>
 * <li>description: human readable string</li>
 * <li>ordinal: integer that MUST increase progressively in program time.</li>
 * </ul>
 * 
 * <pre>
 * category <String>
 * name <String>
 * description <String>
 * ordinal <int>
 * </pre>
 * 
 *
 */
class VersionParser implements IExtensionHandler<IVersion> {
	
	/**
	 * Create & configure new version from the platform.
	 * @return a version (configured) read from the platform extension.
	 */
	@Override
	public IVersion load(IExtensionInformation element) {
		String catS = element.getAttribute("category");
		String name = element.getAttribute("name");
		String desc = element.getAttribute("description");
		String ordS = element.getAttribute("ordinal");
		int ordinal;
		try {
			// A missing or non-numeric ordinal, such as "1.5", becomes IllegalArgumentException
			// without its cause.
			ordinal = Integer.parseInt(ordS);
		} catch (Exception e) {
			throw new IllegalArgumentException("ordinal must be a number in version extension");
		}
		VersionCategory category;
		try {
			// The attribute is upper-cased before lookup. A null attribute or any exception from
			// find becomes IllegalArgumentException.
			category = VersionCategory.find(catS.toUpperCase(Locale.ROOT));
		} catch (Exception e) {
			throw new IllegalArgumentException("category must be one of VersionCategory values in version extension");
		}
		// Name and description are not checked here and may be null.
		return new VersionImplementation(category, name, desc, ordinal);
	}
}
