/*
 * Declares an empty public class with no fields or methods.
 */
package com.melvarix.kingbugua.share;

public class ShareUtils {
}
