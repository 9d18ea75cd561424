package de.mn77.base.data.util;

import de.mn77.base.data.convert.ConvertObject;

import java.util.StringJoiner;

public class Lib_Describe {

	/** One line per element of an Iterable, else the object's text. */
	public static String toDescribe(final Object o) {
		if(!(o instanceof Iterable)) return String.valueOf(o);
		final StringJoiner sj = new StringJoiner("\n");
		for(final Object item : (Iterable<?>)o)
			sj.add(ConvertObject.toStringIdent(item));
		return sj.toString();
	}

	/** E.g. "SimpleList<3>" */
	public static String toIdent(final Object o, final int size) {
		return o.getClass().getSimpleName() + "<" + size + ">";
	}
}
