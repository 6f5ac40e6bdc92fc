/*
 * Checks that DepthFirstSearch puts each node after its prerequisites, keeps one node per id and
 * rejects cycles.
 */
package com.pelnelio.core.util.dag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.List;

import org.junit.Test;

public class DepthFirstSearchTest {

	private static IGraphNode node(String id, String... prerequisites) {
		return new IGraphNode() {
			@Override
			public String id() {
				return id;
			}

			@Override
			public List<String> prerequisites() {
				return List.of(prerequisites);
			}
		};
	}

	@Test
	public void putsPrerequisitesFirstAndEachNodeOnce() {
		// c needs b and an unknown id, b needs a, and a appears twice, so the unknown id is
		// ignored, the second a is dropped and the order is a, b, c.
		List<IGraphNode> sorted = new DepthFirstSearch(List.of(node("c", "b", "absent"), node("a"), node("b", "a"), node("a")))
				.sortedList();

		assertEquals(List.of("a", "b", "c"), sorted.stream().map(IGraphNode::id).toList());
	}

	@Test
	public void rejectsACycle() {
		assertThrows(IllegalStateException.class,
				() -> new DepthFirstSearch(List.of(node("x", "z"), node("y", "x"), node("z", "y"))).sortedList());
	}
}
