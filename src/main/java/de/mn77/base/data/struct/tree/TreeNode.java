/*
 * Builds an ordered tree in which each node holds a key (its name), an optional value and a list
 * of child nodes kept in insertion order. Children are added with add, addNodes, put or set, and
 * they are found either by position or by comparing names with equals. For name lookups the keys
 * need a working equals, and the stored child names must not be null. The public nodes list is the
 * only store of children, and size, first, last, iteration and toDescribe all read it. toDescribe
 * walks the children depth first and indents each level by two spaces.
 */
package de.mn77.base.data.struct.tree;

import de.mn77.base.data.convert.ConvertSequence;
import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.util.Lib_Relative;
import de.mn77.base.data.util.Lib_String;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;

import java.util.Collections;
import java.util.Iterator;

public class TreeNode<TKey, TValue> implements I_Iterable<TreeNode<TKey, TValue>> {

	/**
	 * Public and final: callers may change the children directly, but the list object itself
	 * cannot be replaced.
	 */
	final public SimpleList<TreeNode<TKey, TValue>>	nodes	= new SimpleList<>();
	private TKey									name	= null;
	private TValue									value	= null;


	/**
	 * Unlike the two-argument constructor, this one accepts a null name, and such a node prints as
	 * Tree in toString.
	 */
	public TreeNode(final TKey name) {
		this.name = name;
	}

	public TreeNode(final TKey name, final TValue value) {
		Err.ifNull(name);
		this.name = name;
		this.value = value;
	}

	public TreeNode<TKey, TValue> add(final TKey key) {
		final TreeNode<TKey, TValue> result = new TreeNode<>(key);
		this.nodes.add(result);
		return result;
	}

	public TreeNode<TKey, TValue> add(final TKey key, final TValue value) {
		final TreeNode<TKey, TValue> result = new TreeNode<>(key, value);
		this.nodes.add(result);
		return result;
	}

	public void add(final TreeNode<TKey, TValue> node) {
		this.nodes.add(node);
	}

	/**
	 * Asks the list to grow by keys.length once, then appends one new child without a value for
	 * each key, in argument order.
	 */
	public void addNodes(final TKey... keys) {
		this.nodes.ensureGrow(keys.length);
		for(final TKey key : keys)
			this.nodes.add(new TreeNode<TKey, TValue>(key));
	}

	public void addNodes(final TreeNode<TKey, TValue>... nodes) {
		Collections.addAll(this.nodes, nodes);
	}

	public TreeNode<TKey, TValue> copy() {
		throw Err.todo();
	}

	/**
	 * Returns null instead of throwing when there are no children, and last behaves the same way.
	 */
	public TreeNode<TKey, TValue> first() {
		return this.nodes.size() == 0 ? null : this.nodes.get(0);
	}

	public TreeNode<TKey, TValue> get(final int index) {
		return this.nodes.get(index);
	}

	public TKey getName() {
		return this.name;
	}

	public TValue getValue() {
		return this.value;
	}

	public boolean isEmpty() {
		return this.nodes.size() == 0;
	}

	@Override
	public Iterator<TreeNode<TKey, TValue>> iterator() {
		return this.nodes.iterator();
	}

	public TreeNode<TKey, TValue> last() {
		return this.nodes.size() == 0 ? null : this.nodes.get(this.nodes.size() - 1);
	}

	/**
	 * put creates a missing child with this name before setting its value, while set throws
	 * Err_Runtime if no child has the name.
	 */
	public void put(final TKey key, final TValue value) {
		this.iSetPut(key, value, true);
	}

	/**
	 * @param relPosition -1 = letzter Knoten, 0 = erster Knoten...
	 */
	public TreeNode<TKey, TValue> relGet(final int relPosition) {
		final int index = Lib_Relative.realIndex(relPosition, this.nodes.size(), false);
		return this.nodes.get(index);
	}

	/**
	 * Each key removes only the first child whose name equals it. If a key has no match,
	 * Err_Runtime is thrown, and children already removed for earlier keys stay removed.
	 */
	public void removeNodes(final TKey... keys) {

		for(final TKey key : keys) {
			boolean removed = false;
			for(int i = 0; i < this.nodes.size(); i++) {
				final TreeNode<TKey, TValue> node = this.nodes.get(i);
				// Stop after the first match, because removing shifts the later indexes, and a
				// duplicate name needs the same key given again to be removed.
				if(node.name.equals(key)) {
					this.nodes.removeIndex(i);
					removed = true;
					break;
				}
			}
			if(!removed)
				throw new Err_Runtime("Can't find node with name: \"" + key + "\"");
		}
	}

	public void set(final TKey key, final TValue value) {
		this.iSetPut(key, value, false);
	}

	public void setName(final TKey name) {
		Err.ifNull(name);
		this.name = name;
	}

	public void setValue(final TValue value) {
		this.value = value;
	}

	public int size() {
		return this.nodes.size();
	}

	/**
	 * The node itself is not listed, only its descendants: children start at indent 0 and
	 * grandchildren at two spaces. For example, a root with child A, which holds child B, gives
	 * the line A followed by the line B with two leading spaces.
	 */
	public String toDescribe() {
		final SimpleList<String> sum = new SimpleList<>();
		for(final TreeNode<TKey, TValue> node : this.nodes)
			node.iToDescribe(sum, 0);
		return ConvertSequence.toString('\n', sum);
	}

	public String toIdent() {
		return this.toString();
	}

	@Override
	public String toString() {
		// Example: name "x" with value 5 gives "x: 5", and a null name with a null value gives
		// "Tree".
		return (this.name == null ? "Tree" : this.name.toString()) + (this.value == null ? "" : ": " + this.value.toString());
	}

	/**
	 * @exception If tree no contains a nodes with this name
	 */
	private TreeNode<TKey, TValue> get(final TKey key) {
		return this.iGetPull(key, false);
	}

	/**
	 * Returns the first child whose name equals the key. With lazy true, a missing child is
	 * created and appended; otherwise Err_Runtime is thrown.
	 */
	private TreeNode<TKey, TValue> iGetPull(final TKey key, final boolean lazy) {
		for(final TreeNode<TKey, TValue> node : this.nodes)
			if(node.name.equals(key))
				return node;

		if(lazy) {
			final TreeNode<TKey, TValue> node = new TreeNode<>(key);
			this.nodes.add(node);
			return node;
		}

		throw new Err_Runtime("Can't find node with name: \"" + key + "\"");
	}

	/**
	 * @param lazy If true, allow to create a new node
	 * @throws Err_Runtime When this node doesn't exists
	 */
	private void iSetPut(final TKey key, final TValue value, final boolean lazy) {
		TreeNode<TKey, TValue> found = null;
		// The loop does not stop at a match, so when names repeat, the last matching child
		// receives the value.
		for(final TreeNode<TKey, TValue> node : this.nodes)
			if(node.name.equals(key))
				found = node;

		if(lazy && found == null) {
			final TreeNode<TKey, TValue> node = new TreeNode<>(key);
			this.nodes.add(node);
			found = node;
		}

		if(found == null)
			throw new Err_Runtime("Can't find node with name: \"" + key + "\"");

		found.value = value;
	}

	/**
	 * Adds this node's line with left*2 leading spaces, then recurses into the children at left+1,
	 * which gives a pre-order listing.
	 */
	private void iToDescribe(final I_List<String> target, final int left) {
		target.add(Lib_String.sequence(' ', left * 2) + this.toString());
		for(final TreeNode<TKey, TValue> node : this.nodes)
			node.iToDescribe(target, left + 1);
	}

	private TreeNode<TKey, TValue> pull(final TKey key) {
		return this.iGetPull(key, true);
	}

}
