package de.mn77.base.data.constant;

import java.util.Locale;

public enum LANGUAGE {
	DE,
	EN;

	/** DE when the default locale of the JVM is German, else EN. */
	public static LANGUAGE getDefault() {
		return Locale.getDefault().getLanguage().equals("de") ? LANGUAGE.DE : LANGUAGE.EN;
	}
}
