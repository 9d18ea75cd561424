/*
 * Fixed pair of int coordinates, set once in the constructor.
 */
package de.mn77.base.data.group;

public class XY {

	public final int	x;
	public final int	y;


	public XY(final int x, final int y) {
		this.x = x;
		this.y = y;
	}
}
