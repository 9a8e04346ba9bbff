/*
 * Holds one error message. The shared NONE instance has a null message, and every instance has a
 * null cause and null args.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.cache;

public class ErrorHolder {
    public static ErrorHolder NONE = new ErrorHolder(null);
	
	String message;
	private Throwable cause;
	private Object[] args;

	public ErrorHolder(String message) {
		this(message, null, null);
	}
	
	// args and ex are accepted but not stored
	private ErrorHolder(String message, Object[] args, Throwable ex) {
		this.message = message;
		cause = null;
		this.args = null;
	}
}
