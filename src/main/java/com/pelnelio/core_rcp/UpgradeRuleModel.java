package com.pelnelio.core_rcp;

import com.pelnelio.core.util.dag.DepthFirstSearch;
import com.pelnelio.core.util.dag.IGraphNode;
import com.pelnelio.core.util.upgrade.IUpgradeRule;
import com.pelnelio.core.util.upgrade.UpgradeResult;
import com.pelnelio.core.util.upgrade.UpgradeStatus;
import com.pelnelio.java.utils.extension.Extension;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 *
 * @brief Model that holds the upgrade rules and returns them in dependency order.
 *
 * <p>
 * Dependencies are upgrades that must occur when one or more projects do not
 * match the requirement for a contribution. For example, if a tab exists in a 
 * project in version N, and the tab has remained unchanged from version N to
 * N+1 and says it matches, but, the tab as contributed in version N+1 needs a 
 * new property, property X with default D, the dependency rule can ensure that
 * property X with default D is upgraded appropriately for the tab.
 */
public class UpgradeRuleModel {

	/**
	 * Static definition of the upgradeRule extension
	 */
	static private String UPGRADE_EXTENSION_ID = CoreRcpActivator.BUNDLE_ID + ".upgradeRule";
	
	/**
	 * The whole upgrade rule model.
	 */
	private final List<RichUpgradeRule> allRules;
	
	/**
	 * Holder idiom: the model and its extension scan are built on the first instance() call. JVM
	 * class initialization guarantees this happens only once.
	 */
	private static class LazyInstantiator {
		
		/**
		 * Instantiate the singleton that's thread safe, efficient and lazy.
		 */
		private static final UpgradeRuleModel INSTANCE = new UpgradeRuleModel();
		
	}
	
	/**
	 * Return the singleton instance.
	 * @return
	 */
	public static final UpgradeRuleModel instance() {
		return LazyInstantiator.INSTANCE;
	}
	
	/**
	 * Construct the upgrade rule model
	 */
	private UpgradeRuleModel() {
		// Rules are read only once, when the singleton is built. UPGRADE_EXTENSION_ID was fixed
		// from BUNDLE_ID when this class initialized.
		allRules = 	Extension.instance().
				    extensions(UPGRADE_EXTENSION_ID, new UpgradeRuleExtensionParser()).
				    collect(Collectors.toList());
	}
	
	/**
	 * Sort a list of upgrade rules into the order specified by their 
	 * dependency declarations.
	 * @param list
	 * @return a new list holding the rules in dependency order.
	 * @throws Exception Thrown when at least one dependency cycle exists.
	 */
	@SuppressWarnings("unchecked")
	private <T> List<IUpgradeRule<T>> sortRules(List<IUpgradeRule<T>> list) throws Exception {
		
		//--- Load into a dependency-serviceable structure then sort them
		List<IGraphNode> input = new ArrayList<>();
		// This compiles only because IUpgradeRule is an IGraphNode. The rules themselves are the
		// graph nodes.
		list.forEach(x->input.add(x));
		List<IGraphNode> result = new DepthFirstSearch(input).sortedList();
		
		//--- Convert them back into their rule form.
		List<IUpgradeRule<T>> output = new ArrayList<>();
		// Only nodes that are upgrade rules are returned. Any other graph node in the sorted
		// result is dropped.
		for (IGraphNode r : result) {
			if (r instanceof IUpgradeRule) {
				output.add((IUpgradeRule<T>) r);
			}
		}
		return output;		
	}
	
	/**
	 * Return all upgradeRules in dependency order
	 * @return
	 */
	public <T> List<IUpgradeRule<T>> instantiateAllUpgradeRules() throws Exception {
		List<IUpgradeRule<T>> list = new ArrayList<>();
		for (RichUpgradeRule rur: allRules) {
			// Every rule is instantiated, regardless of framework or group. Sort exceptions
			// propagate unchanged to the caller.
			list.add(rur.instantiate());
		}
		return sortRules(list);
	}
	
	/**
	 * Return a prioritized list of upgrade rules to apply
	 * 
	 * @param frameworkId
	 * @return a sorted list in priority order of upgrade rules.
	 * @throws IllegalStateException when the UER's are mal formed (e.g. cycles in dependency graph).
	 */
	public <T> List<IUpgradeRule<T>> allUpgradeRules(String frameworkId) {
		List<IUpgradeRule<T>> list = new ArrayList<>();
		for (RichUpgradeRule rur: allRules) {
			// Grouped rules are skipped even when they list this framework. They are reached only
			// through upgradeRulesForGroup.
			if (rur.containsGroupInformation()) continue;
			if (rur.supportsFrameworkId(frameworkId)) {
				list.add(rur.instantiate());
			}
		}
		try {
			return sortRules(list);
		} catch (Exception e) {
			// Any sorting failure is reported as a cycle, and the cause is not attached.
			throw new IllegalStateException("Upgrade rules dependencies have cycles.");
		}
	}
	
	/**
	 * Return the upgrade rules for the named group. Rules within the group
	 * are ordered to be in dependency order, i.e. prerequisites first.
	 * @param group
	 * @return
	 * @throws IllegalStateException when the UER's are mal formed (e.g. cycles in dependency graph).
	 */
	public <T> List<IUpgradeRule<T>> upgradeRulesForGroup(String group) {
		List<IUpgradeRule<T>> list = new ArrayList<>();
		for (RichUpgradeRule rur: allRules) {
			// Framework ids play no part here; only group membership selects a rule.
			if (rur.belongsToGroup(group)) {
				list.add(rur.instantiate());
			}
		}
		try {
			return sortRules(list);
		} catch (Exception e) {
			throw new IllegalStateException("Upgrade rules dependencies have cycles.");
		}		
	}
	
	/**
	 * Print the updated upgrades to PrintStream. 
	 * @param upgrades
	 */
	public static void printUpgrades(UpgradeResult [] upgrades, PrintStream out) {
		// A null or empty array prints nothing, not even the count.
		if (upgrades == null || upgrades.length < 1) {
			return;
		}
		// NOTHING results are neither counted nor listed.
		out.println("Number of performed upgrades: " + Arrays.stream(upgrades).filter(r -> r.status() != UpgradeStatus.NOTHING).count());
		int n = 1;
		for (UpgradeResult result: upgrades) {
			if (result.status() != UpgradeStatus.NOTHING) {
				out.println(n + ".) " + result.status().name() + " upgrade:");
				n++;
				out.println(result.message());
			}
		}
	}
}
