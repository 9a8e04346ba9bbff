/*
 * Receives broadcasts through the abstract handleReceive, which subclasses implement. The final
 * onReceive discards any Throwable that handleReceive throws.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseReceiver extends
		BroadcastReceiver {
	public abstract void handleReceive(Context context, Intent intent);
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		try {
			handleReceive(context, intent);
		} catch (Throwable t) {
		}
	}
}
