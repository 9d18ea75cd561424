package de.mn77.base.data;

public interface I_Describe {

	/** Readable description of the content, which may span several lines. */
	String toDescribe();

	/** Short identification, e.g. "SimpleList<3>". */
	String toIdent();
}
