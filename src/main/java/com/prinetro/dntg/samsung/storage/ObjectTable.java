/*
 * A synchronized Hashtable from String keys to arbitrary objects, adding nothing.
 */
package com.prinetro.dntg.samsung.storage;

import java.util.Hashtable;

public class ObjectTable extends Hashtable<String, Object> {

}
