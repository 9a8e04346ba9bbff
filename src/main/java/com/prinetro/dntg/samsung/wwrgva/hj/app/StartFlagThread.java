package com.prinetro.dntg.samsung.wwrgva.hj.app;

/**
 * Thread whose started flag is set just before super.start(). run is empty, so subclasses supply
 * the work.
 */
public abstract class StartFlagThread extends Thread {
	protected boolean started = false;

	public StartFlagThread(String name) {
		super(name);
	}
	
	@Override
	public void start() {
		started = true;

		super.start();
	}
	
	@Override
	public void run() {
	}
}
