/*
 * Builds a keyed tree, then checks node lookup, removal and the indented description.
 */
package de.mn77.base.data.struct.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.mn77.base.error.Err_Runtime;

import org.junit.jupiter.api.Test;

class TreeNodeTest {

	@Test
	void buildAndDescribe() {
		final TreeNode<String, Integer> root = new TreeNode<>(null);
		root.add("a", 1).add("a1");
		root.addNodes("b", "c");
		root.put("d", 4);
		root.put("b", 2);
		root.set("c", 3);
		// set only changes an existing key, so the absent "x" fails.
		assertThrows(Err_Runtime.class, () -> root.set("x", 0));
		// relGet(-1) counts from the end, so it returns "d".
		assertEquals("d: 4", root.relGet(-1).toString());
		assertEquals("a: 1", root.relGet(0).toString());

		root.removeNodes("b");
		assertThrows(Err_Runtime.class, () -> root.removeNodes("b"));
		assertEquals("a: 1\n  a1\nc: 3\nd: 4", root.toDescribe());
	}
}
