package com.branora.qgjzqqt.net;

import java.util.regex.Pattern;

/**
 * Checks the form of text the user types in.
 */
public final class Validator {
	private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

	public static boolean isValidEmail(String email) {
		return EMAIL.matcher(email).matches();
	}
}
