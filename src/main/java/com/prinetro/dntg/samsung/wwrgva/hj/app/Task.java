package com.prinetro.dntg.samsung.wwrgva.hj.app;

/**
 * Runnable that calls execute and discards any Throwable it throws.
 */
public abstract class Task implements Runnable {
	public abstract void execute();
	
	@Override
	public void run() {
		try {
			execute();
		} catch (Throwable t) {
		}
	}
}
