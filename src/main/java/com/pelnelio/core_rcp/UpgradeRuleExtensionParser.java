package com.pelnelio.core_rcp;

import com.pelnelio.java.utils.extension.IExtensionHandler;
import com.pelnelio.java.utils.extension.IExtensionInformation;

/**
 *
 * @brief Parse the upgrade rule extension point
 *
 *
 */
class UpgradeRuleExtensionParser implements IExtensionHandler<RichUpgradeRule>{

	/**
	 * Load the values into a rich data structure.
	 */
	@Override
	public RichUpgradeRule load(IExtensionInformation element) {
		String className = element.getAttribute("class");
		String frameworkIdCsv = element.getAttribute("supportedFrameworks");
		String groupCsv = element.getAttribute("groups");
		Class<?> theClass = element.loadClass(className);
		
		RichUpgradeRule rur = new RichUpgradeRule(theClass);
		// A missing or empty attribute leaves the list empty, so the rule applies to every
		// framework.
		if (frameworkIdCsv != null && frameworkIdCsv.length() > 0) {
			String [] split = frameworkIdCsv.split(",");
			for (String id: split) {
				// Blank ids such as the middle of "a, ,b" are skipped.
				if (id.trim().length() > 0) {
					rur.addFrameworkId(id.trim());
				}
			}
		}
		// Without groups the rule stays ungrouped and is eligible for allUpgradeRules.
		if (groupCsv != null && groupCsv.length() > 0) {
			String [] split = groupCsv.split(",");
			for (String grp: split) {
				if (grp.trim().length() > 0) {
					rur.addGroup(grp.trim());
				}
			}
		}
		return rur;
	}
}
