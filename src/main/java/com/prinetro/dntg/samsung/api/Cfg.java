/*
 * Holds the channel ID that Sdk.init(Context, Cfg) stores in Sdk.cfg.
 */
package com.prinetro.dntg.samsung.api;

/**
 * The channel configuration handed to Sdk.init.
 */
public class Cfg {
	public String mChannelID;
}
