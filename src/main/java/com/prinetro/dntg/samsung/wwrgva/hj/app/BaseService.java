/*
 * Wraps the Service callbacks so each runs in a try block that discards any Throwable. Each final
 * callback forwards to an overridable hook whose default calls the Service superclass method,
 * except handleBind, which returns null. When a hook throws, value-returning callbacks fall back
 * to fixed answers: null, false, or START_NOT_STICKY.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.app;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.IBinder;

public abstract class BaseService extends Service {
	@Override
	public final IBinder onBind(Intent intent) {
		// Both the default handleBind and a throwing one yield null, so no client can bind unless
		// a subclass returns a binder.
		IBinder result = null;
		
		try {
			result = handleBind(intent);
		} catch (Throwable t) {
		}

		return result;
	}
	
	@Override
	public final void onRebind(Intent intent) {
		try {
			handleRebind(intent);
		} catch (Throwable t) {
		}
	}
	
	@Override
	public final boolean onUnbind(Intent intent) {
		// false, whether by default or after a throw, means onRebind is not requested for later
		// binds.
		boolean result = false;
		
		try {
			result = handleUnbind(intent);
		} catch (Throwable t) {
		}

		return result;
	}
	
	@Override
	public final void onCreate() {
		try {
			performCreate();
		} catch (Throwable t) {
		}
	}
	
	@Override
	public final void onDestroy() {
		try {
			performDestroy();
		} catch (Throwable t) {
		}
	}
	
	@Override
	public final int onStartCommand(Intent intent, int flags, int startId) {
		// If the hook throws, START_NOT_STICKY tells the system not to recreate the service after
		// it is killed.
		int result = Service.START_NOT_STICKY;

		try {
			result = handleStartCommand(intent, flags, startId);
		} catch (Throwable t) {
		}

		return result;
	}
	
	@Override
	public final void onStart(Intent intent, int startId)
	{
		try {
			handleStart(intent, startId);
		} catch (Throwable t) {
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfigIn) {
		try {
			handleConfigurationChanged(newConfigIn);
		} catch (Throwable t) {
		}
	}
	
	@Override
	public final void onLowMemory() {
		try {
			handleLowMemory();
		} catch (Throwable t) {
		}
	}

	public void performCreate() {
		super.onCreate();
	}
	
	/**
	 * Service.onStartCommand calls onStart, so the default path runs through the final onStart and
	 * on into handleStart.
	 */
	public int handleStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	
	public void handleStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);
	}
	
	public void performDestroy() {
		super.onDestroy();
	}
	
	public IBinder handleBind(Intent intent) {
		return null;
	}
	
    public void handleRebind(Intent intent) {
    	super.onRebind(intent);
    }
    
	public boolean handleUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	public void handleConfigurationChanged(Configuration newConfigIn) {
		super.onConfigurationChanged(newConfigIn);
	}
	
	public void handleLowMemory() {
		super.onLowMemory();
	}
}
