/*
 * Empty class with no fields, methods or behaviour of its own.
 */
package com.prinetro.dntg.samsung.wwrgva.hj.hh.model;

public class Marker {

}
