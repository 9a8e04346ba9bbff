/*
 * Holds static mutable settings shared across the process. enabled starts true, pending starts
 * null and debugging starts false.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.cache;

public class Settings {
	public static String text = "";
	
	public static boolean enabled = true;
	
	public static String pending = null;
	
	public static boolean debugging = false;
}
