package com.pelnelio.core.util.upgrade;

import com.pelnelio.core.util.dag.IGraphNode;

/**
 *
 * @brief Interface declares a rule that upgrades a target; its prerequisites are other rules.
 *
 */
public interface IUpgradeRule<T> extends IGraphNode {

	/**
	 * Apply the rule to the target.
	 * @param target
	 * @return what the rule did.
	 */
	UpgradeResult upgrade(T target);
}
