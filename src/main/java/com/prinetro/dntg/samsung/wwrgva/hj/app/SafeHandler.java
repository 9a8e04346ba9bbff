package com.prinetro.dntg.samsung.wwrgva.hj.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler whose dispatchMessage discards any Throwable from handleMessage or a posted Runnable.
 * The no-argument constructor binds to the calling thread's Looper.
 */
public class SafeHandler extends Handler {
	public SafeHandler(Looper looper) {
		super(looper);
	}

	public SafeHandler() {
		super();
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		try {
			super.dispatchMessage(msg);
		} catch (Throwable t) {
		}
	}
}
