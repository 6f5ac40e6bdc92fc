/*
 * Runs as an Equinox application that takes a framework id and an optional group as arguments. It
 * prints the earliest and latest version of each category from the shared VersionModel, then
 * collects the framework's upgrade rules followed by the group's from UpgradeRuleModel. Every
 * collected rule is applied in list order to one project map that starts as version=1, so each
 * rule sees the changes of the rules before it. The performed results and the final map are then
 * printed.
 */
package com.pelnelio.example;

import com.pelnelio.core.util.upgrade.IUpgradeRule;
import com.pelnelio.core.util.upgrade.UpgradeResult;
import com.pelnelio.core.util.version.VersionCategory;
import com.pelnelio.core_rcp.CoreRcpActivator;
import com.pelnelio.core_rcp.UpgradeRuleModel;
import com.pelnelio.core_rcp.VersionModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;

/**
 *
 * @brief Prints the contributed versions and upgrades a small project with the contributed rules.
 *
 * Arguments: FRAMEWORK_ID [GROUP]
 */
public class ExampleApplication implements IApplication {

	@Override
	public Object start(IApplicationContext context) throws Exception {
		String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		if (args.length < 1) {
			// Without arguments the run stops here with a CoreException, before anything is
			// printed.
			throw CoreRcpActivator.newCoreException("A framework id is required: FRAMEWORK_ID [GROUP]");
		}
		//--- The earliest and latest version of each category.
		VersionModel versions = VersionModel.instance();
		for (VersionCategory category : VersionCategory.values()) {
			System.out.println(category + ": earliest " + versions.earliestVersion(category).name()
					+ ", latest " + versions.latestVersion(category).name());
		}
		//--- The framework's rules, then the group's.
		List<IUpgradeRule<Map<String, String>>> rules = UpgradeRuleModel.instance().allUpgradeRules(args[0]);
		System.out.println("Rules for framework " + args[0] + ": " + rules.stream().map(r -> r.getClass().getSimpleName()).toList());
		if (args.length > 1) {
			List<IUpgradeRule<Map<String, String>>> group = UpgradeRuleModel.instance().upgradeRulesForGroup(args[1]);
			System.out.println("Rules for group " + args[1] + ": " + group.stream().map(r -> r.getClass().getSimpleName()).toList());
			rules.addAll(group);
		}
		//--- Apply them in order and report.
		Map<String, String> project = new LinkedHashMap<>(Map.of("version", "1"));
		// All rules work on the same map: with the example rules, Version finds version already
		// set to 1 and reports NOTHING, while Theme adds theme=dark and reports PERFORMED.
		UpgradeResult[] results = rules.stream().map(r -> r.upgrade(project)).toArray(UpgradeResult[]::new);
		UpgradeRuleModel.printUpgrades(results, System.out);
		// LinkedHashMap keeps insertion order, so version prints first, followed by each key a
		// rule added.
		System.out.println("Project: " + project);
		return IApplication.EXIT_OK;
	}

	@Override
	public void stop() {
	}
}
