package com.prinetro.dntg.samsung.wwrgva.hj.hh.io;

import com.prinetro.dntg.samsung.storage.StorageBase;

/**
 * The Record class extends (is inherited from) the
 * StorageBase class.
 *
 */
public class Record extends StorageBase {

}
