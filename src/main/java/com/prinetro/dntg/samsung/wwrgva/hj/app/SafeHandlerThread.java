package com.prinetro.dntg.samsung.wwrgva.hj.app;

import android.os.HandlerThread;

/**
 * Runs the HandlerThread loop. A Throwable escaping the loop ends the thread without propagating.
 */
public abstract class SafeHandlerThread extends HandlerThread {
	public SafeHandlerThread(String name) {
		super(name);
	}
	
	@Override
	public void run() {
		try {
			super.run();
		} catch (Throwable t) {
		}
	}
}
