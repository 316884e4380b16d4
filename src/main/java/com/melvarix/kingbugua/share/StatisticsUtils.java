/*
 * Declares a class holding one private string constant and no methods.
 */
package com.melvarix.kingbugua.share;

public class StatisticsUtils {
	private static final String X_MEN = "X-men";
}
