/*
 * Two init overloads fill separate static fields. One sets context and cfg, and the other sets
 * context, appId and appKey. A caller that needs all four calls both, and the second call replaces
 * the stored context.
 */
package com.prinetro.dntg.samsung.api;

import android.content.Context;

/**
 * Keeps what the app initialises it with; every field is static, so the whole process sees it.
 */
public final class Sdk {
	public static Context context = null;
	public static Cfg cfg = null;
	public static String appId = null;
	public static String appKey = null;

	private Sdk() {
	}

	public static void init(Context context, Cfg cfg) {
		Sdk.context = context.getApplicationContext();
		Sdk.cfg = cfg;
	}

	public static void init(Context context, String appId, String appKey) {
		Sdk.context = context.getApplicationContext();
		Sdk.appId = appId;
		Sdk.appKey = appKey;
	}
}
