/*
 * Wraps the Activity callbacks so that each one runs inside a try block that discards any
 * Throwable. Each final callback forwards to a public hook: performX for lifecycle steps, handleX
 * for input, intents and results. Each hook's default calls the matching Activity superclass
 * method, so subclasses override hooks, not callbacks. Boolean callbacks report false when their
 * hook throws. Only creation reacts to a failure.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

public abstract class BaseActivity extends Activity {
	@Override
	protected final void onPostCreate(Bundle savedInstanceState) {
		try {
			performPostCreate(savedInstanceState);
		} catch (Throwable t) {
		}
	}

	/**
	 * If performCreate throws, finish() closes the activity. A failure in any other lifecycle
	 * callback is dropped and the activity carries on.
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		try {
			performCreate(savedInstanceState);
		} catch (Throwable t) {
			finish();
		}
	}
			
	@Override
	protected final void onDestroy() {
		try {
			performDestroy();
		} catch (Throwable t) {
		}
	}
	
	@Override
	protected final void onPause() {
		try {
			performPause();
		} catch (Throwable t) {
		}
	}
	
	@Override
	protected final void onResume() {
		try {
			performResume();
		} catch (Throwable t) {
		}
	}
	
	@Override
	protected final void onRestart() {
		try {
			performRestart();
		} catch (Throwable t) {
		}
	}
	
	@Override
	protected final void onStart() {
		try {
			performStart();
		} catch (Throwable t) {
		}
	}
	
	@Override
	protected final void onStop() {
		try {
			performStop();
		} catch (Throwable t) {
		}
	}

	/**
	 * result starts false, so a hook that throws reports the key as not handled. The same holds
	 * for the other key and trackball callbacks.
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent e) {
		boolean result = false;
		
		try {
			result = handleKeyDown(keyCode, e);
		} catch (Throwable t) {
		}
		
		return result;
	}
	
	@Override
	public final boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent e) {
		boolean result = false;
		
		try {
			result = handleKeyMultiple(keyCode, repeatCount, e);
		} catch (Throwable t) {
		}
		
		return result;
	}

	@Override
	public final boolean onKeyLongPress(int keyCode, KeyEvent e) {
		boolean result = false;
		
		try {
			result = handleKeyLongPress(keyCode, e);
		} catch (Throwable t) {
		}
		
		return result;
	}

	@Override
	public final boolean onKeyUp(int keyCode, KeyEvent e) {
		boolean result = false;
		
		try {
			result = handleKeyUp(keyCode, e);
		} catch (Throwable t) {
		}
		
		return result;
	}
	
	/**
	 * Unlike the other input callbacks, touch has no hook. It goes straight to
	 * Activity.onTouchEvent, and being final it cannot be changed by subclasses.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent e) {
		boolean result = false;
		
		try {
			result = super.onTouchEvent(e);
		} catch (Throwable t) {
		}
		
		return result;
	}

	@Override
	public final boolean onTrackballEvent(MotionEvent e) {
		boolean result = false;
		
		try {
			result = handleTrackballEvent(e);
		} catch (Throwable t) {
		}
		
		return result;
	}
	
	@Override
	public final void onConfigurationChanged(Configuration newConfigIn) {
		try {
			handleConfigurationChanged(newConfigIn);
		} catch (Throwable t) {
		}
	}
	
	@Override
	protected final void onNewIntent(Intent intent) {
		try {
			handleNewIntent(intent);
		} catch (Throwable t) {
		}
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			handleActivityResult(requestCode, resultCode, data);
		} catch (Throwable t) {
		}
	}
	
	/**
	 * An override that only handles some keys should return super.handleKeyDown for the rest to
	 * keep the default key behaviour.
	 */
	public boolean handleKeyDown(int keyCode, KeyEvent e) {
		return super.onKeyDown(keyCode, e);
	}
	
	public boolean handleKeyMultiple(int keyCode, int repeatCount, KeyEvent e) {
		return super.onKeyMultiple(keyCode, repeatCount, e);
	}

	public boolean handleKeyLongPress(int keyCode, KeyEvent e) {
		return super.onKeyLongPress(keyCode, e);
	}

	public boolean handleKeyUp(int keyCode, KeyEvent e) {
		return super.onKeyUp(keyCode, e);
	}

	public boolean handleTrackballEvent(MotionEvent e) {
		return super.onTrackballEvent(e);
	}

	/**
	 * Android requires each lifecycle callback to reach its Activity superclass method. An
	 * override of any performX hook should therefore still call the base hook, for example
	 * super.performCreate(savedInstanceState).
	 */
	public void performPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	public void performCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void performDestroy() {
		super.onDestroy();
	}
	
	public void performPause() {
		super.onPause();
	}
	
	public void performResume() {
		super.onResume();
	}
	
	public void performStop() {
		super.onStop();
	}
	
	public void performRestart() {
		super.onRestart();
	}
	
	public void performStart() {
		super.onStart();
	}
	
	public void handleNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	public void handleConfigurationChanged(Configuration newConfigIn) {
		super.onConfigurationChanged(newConfigIn);
	}
	
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
