package de.mn77.base.error;

import java.util.StringJoiner;

/**
 * Unchecked error of this library. The message is the text, followed by the details.
 */
public class Err_Runtime extends RuntimeException {

	private static final long serialVersionUID = 1L;


	public Err_Runtime(final String message, final Object... details) {
		super(Err_Runtime.iCompose(message, details));
	}


	private static String iCompose(final String message, final Object[] details) {
		if(details == null || details.length == 0) return message;
		final StringJoiner sj = new StringJoiner(", ", message + ": ", "");
		for(final Object detail : details)
			sj.add(String.valueOf(detail));
		return sj.toString();
	}
}
