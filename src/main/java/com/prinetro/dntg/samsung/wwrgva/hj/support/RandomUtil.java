/*
 * Declares a class that cannot be instantiated and holds one shared java.util.Random, created when
 * the class loads.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.support;

import java.util.Random;

public final class RandomUtil {
	private static Random random = new Random();
	
	private RandomUtil(){}
}
