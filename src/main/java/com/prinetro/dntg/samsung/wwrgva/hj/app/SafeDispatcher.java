package com.prinetro.dntg.samsung.wwrgva.hj.app;

import android.os.Message;
import com.prinetro.dntg.samsung.wwrgva.hj.support.Listener;
import com.prinetro.dntg.samsung.wwrgva.hj.support.WeakHandler;

/**
 * Passes the listener to the WeakHandler constructor. dispatchMessage discards any Throwable
 * raised while the superclass dispatches a message.
 */
public class SafeDispatcher extends WeakHandler {
	public SafeDispatcher(Listener listener) {
		super(listener);
	}
	
	@Override
	public void dispatchMessage(Message msg) {
		try {
			super.dispatchMessage(msg);
		} catch (Throwable t) {
		}
	}
}
