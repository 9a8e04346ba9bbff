/*
 * Keeps a map of Entry objects keyed by Integer, and a timeout of 15 * 1000, which is 15000.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.cache;

import java.util.HashMap;
import java.util.Map;

public class PageCache {
	private Map<Integer, Entry> pages= new HashMap<Integer, Entry>();
	
	private long timeout = 15 * 1000;
}
