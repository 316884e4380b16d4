/*
 * Removes quoted inline style attributes with one case-insensitive pattern, along with the
 * whitespace before them: <p style="color:red"> becomes <p>.
 */
package com.dalnevo.mifang.utils;

import java.util.regex.Pattern;

public class HtmlUtils {
	private static final Pattern STYLE = Pattern.compile("\\s+style\\s*=\\s*(\"[^\"]*\"|'[^']*')",
			Pattern.CASE_INSENSITIVE);

	/**
	 * Drops every inline style attribute, so that common.css alone styles the article.
	 */
	public static String clearStyle(String html) {
		return STYLE.matcher(html).replaceAll("");
	}
}
