package com.prinetro.dntg.samsung.wwrgva.hj.hh.io;

import com.prinetro.dntg.samsung.storage.ConfigFile;

/**
 * The NamedRecord class extends (is inheritted from) the
 * ConfigFile class.
 *	
 */
public class NamedRecord extends ConfigFile {
	/**
	 * This field is never assigned; the name goes only to the ConfigFile constructor.
	 */
	private String name = null;
	
	/**
	 * A constructor of the named record
	 * @param name
	 */
	public NamedRecord(String name) {
		super(name);
	}
}
