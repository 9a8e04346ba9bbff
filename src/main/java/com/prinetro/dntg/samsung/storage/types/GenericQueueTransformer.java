/*
 * Package-private class implementing the raw Transformer type, with no members.
 */
package com.prinetro.dntg.samsung.storage.types;

class GenericQueueTransformer implements Transformer {
}
