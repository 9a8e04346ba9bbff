package com.prinetro.dntg.samsung.storage.types;

/**
 * Implements Transformer with its type argument left raw.
 */
class GenericQueue$1 implements Transformer {
}
