/*
 * Empty class that declares no members and holds no state at all.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.hh.codes;

public class Symbol {

}
