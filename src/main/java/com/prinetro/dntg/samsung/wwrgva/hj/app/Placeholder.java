package com.prinetro.dntg.samsung.wwrgva.hj.app;

/**
 * Empty class with no fields, methods or behaviour of its own.
 */
public class Placeholder {

}
