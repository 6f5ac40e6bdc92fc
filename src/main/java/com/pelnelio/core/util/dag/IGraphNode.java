package com.pelnelio.core.util.dag;

import java.util.List;

/**
 *
 * @brief Interface declares a node of a dependency graph and the nodes it depends on.
 *
 */
public interface IGraphNode {

	/**
	 * Return the id of the node, the same for every instance of the same node. By default it is
	 * the name of the node's class.
	 */
	default String id() {
		return getClass().getName();
	}

	/**
	 * Return the ids of the nodes that must come before this one.
	 */
	List<String> prerequisites();
}
