package com.prinetro.dntg.samsung.wwrgva.hj.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class LooperThread extends Thread {
	private Handler handler;
	private boolean ready = false;
	private boolean running = true;
	
	public LooperThread(String name) {
		super(name);
	}
	
	/**
	 * start() blocks the caller until run() has created the handler or the thread has died, so the
	 * handler exists once start returns.
	 */
	@Override
	public void start() {
		super.start();
		
		try {
			Thread.sleep(20L);
		} catch (InterruptedException e) {
			// Ignore
		}
		
		if (isAlive()) {
			synchronized (this) {
				// A Thread object is notified when its thread ends, so checking isAlive also ends
				// this wait if run() fails before setting ready.
				while (isAlive() && !ready) {
					try {
						//Wait for run() method to finish
						//  its Looper setup
						wait();
					} catch (InterruptedException e) {
						// Ignore
					}
				}
			}
		}
	}
	
	@Override
	public void run() {
		try {
			// Setup our looper
			Looper.prepare();
			
			// Create the handler bound to this thread's looper
			handler = new Handler(Looper.myLooper()) {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == -1) {
						// -1 asks the looper to quit
						Looper.myLooper().quit();
					} else {
						// Other messages are not processed
					}
				}
			};
			
			// ready is set under the same lock start() waits on, so the waiter cannot miss the
			// notification.
			synchronized (this) {
				ready = true;
				notifyAll();
			}
			
			Looper.loop();
		} catch (Throwable t) {
			// Ignore
		} finally {
			try {
				// ready is cleared when the loop ends, whether by a quit message or by an
				// exception.
				ready = false;
			} catch (Throwable t) {
				// Ignore
			}
		}
	}	
	
	/**
	 * Sending it -1 quits the looper and ends the thread.
	 */
	public Handler getHandler() {
		return handler;
	}
}
