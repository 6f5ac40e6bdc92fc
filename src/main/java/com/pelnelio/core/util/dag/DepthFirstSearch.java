package com.pelnelio.core.util.dag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *
 * @brief Sorts graph nodes into dependency order with a depth first search.
 *
 */
public class DepthFirstSearch {

	private final Map<String, IGraphNode> nodes = new LinkedHashMap<>();

	/**
	 * Prepare the search; of several nodes with one id the first is kept.
	 * @param nodes
	 */
	public DepthFirstSearch(List<IGraphNode> nodes) {
		nodes.forEach(n -> this.nodes.putIfAbsent(n.id(), n));
	}

	/**
	 * Return the nodes with each node's prerequisites before it. Prerequisites that are not among
	 * the nodes are ignored.
	 * @return a new list holding each node once.
	 * @throws IllegalStateException when the nodes hold a cycle.
	 */
	public List<IGraphNode> sortedList() {
		List<IGraphNode> sorted = new ArrayList<>();
		Set<String> visiting = new HashSet<>();
		nodes.values().forEach(n -> visit(n, visiting, sorted));
		return sorted;
	}

	private void visit(IGraphNode node, Set<String> visiting, List<IGraphNode> sorted) {
		if (sorted.contains(node)) {
			return;
		}
		if (!visiting.add(node.id())) {
			throw new IllegalStateException("Dependency cycle through " + node.id());
		}
		//--- Prerequisites first, then the node itself.
		for (String id : node.prerequisites()) {
			IGraphNode prerequisite = nodes.get(id);
			if (prerequisite != null) {
				visit(prerequisite, visiting, sorted);
			}
		}
		sorted.add(node);
	}
}
