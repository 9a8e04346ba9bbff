package com.prinetro.dntg.samsung.wwrgva.hj.hh.io;

import com.prinetro.dntg.samsung.storage.types.BaseRecord;

/**
 * The RecordGroup class extends (is inherited from) the
 * BaseRecord class.
 */
public class RecordGroup extends BaseRecord {

}
