package com.prinetro.dntg.samsung.wwrgva.hj.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that runs visibility, attach, detach, scroll and touch handling inside try blocks
 * that discard any Throwable. Most of these overrides are final, so subclasses cannot change them.
 * dispatchTouchEvent is the one that stays overridable.
 */
public class SafeLayout extends RelativeLayout {
	public SafeLayout(Context context) {
		super(context);
	}

	public SafeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	public final void onWindowVisibilityChanged(int visibility) {
		try {
			super.onWindowVisibilityChanged(visibility);
		} catch (Throwable t) {
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// result starts false, so a failed dispatch reports the touch as not consumed.
		// onTouchEvent below works the same way.
		boolean result = false;
		
		try {
			result = super.dispatchTouchEvent(event);
		} catch (Throwable t) {
		}

		return result;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		boolean result = false;

		try {
			result = super.onTouchEvent(event);
		} catch (Throwable t) {
		}

		return result;
	}
	
	@Override
	public final void onDetachedFromWindow() {
		try {
			super.onDetachedFromWindow();
		} catch (Throwable t) {
		}
	}
	
	@Override
	public final void onAttachedToWindow() {
		try {
			super.onAttachedToWindow();
		} catch (Throwable t) {
		}
	}
	
	@Override
	public final void computeScroll() {
		try {
			super.computeScroll();
		} catch (Throwable t) {
		}
	}
}
