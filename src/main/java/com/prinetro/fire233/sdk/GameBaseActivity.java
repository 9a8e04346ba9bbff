package com.prinetro.fire233.sdk;

import android.app.Activity;

/**
 * The activity that the game's screens extend; subclasses override the lifecycle callbacks and
 * call super in each.
 */
public class GameBaseActivity extends Activity {
}
