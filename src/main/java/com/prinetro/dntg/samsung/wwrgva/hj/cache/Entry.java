/*
 * Declares a package-private class that nothing outside it can instantiate.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.cache;

class Entry{
    private Entry(){}
}
