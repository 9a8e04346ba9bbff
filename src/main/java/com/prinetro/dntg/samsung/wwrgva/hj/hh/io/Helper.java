package com.prinetro.dntg.samsung.wwrgva.hj.hh.io;

/**
 * Non-instantiable helper class.
 * 
 *
 */
public class Helper {

	/**
	 * A default constructor.
	 * Made private to prohibit instantiations.
	 */
	private Helper() {
		
	}
}
