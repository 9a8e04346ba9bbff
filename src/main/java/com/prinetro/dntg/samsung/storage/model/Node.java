/*
 * Declares an empty public model class without members.
 */
package com.prinetro.dntg.samsung.storage.model;

public class Node {
}
