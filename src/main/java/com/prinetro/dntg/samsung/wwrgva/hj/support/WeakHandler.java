/*
 * An Android Handler that holds its Listener only through a WeakReference, so queued messages do
 * not keep the listener reachable. handleMessage returns at once when the listener has already
 * been collected.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.support;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
	private WeakReference<Listener> target;
	
	public WeakHandler(Listener listener) {
		target = new WeakReference<Listener>(listener);
	}
	
	@Override
	public void handleMessage(Message msg) {
		Listener listener = target.get();
		if(listener == null) {
			return;
		}
	}

}
