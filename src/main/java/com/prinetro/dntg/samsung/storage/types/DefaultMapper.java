/*
 * Class implementing the empty Sortable interface, with no members.
 */
package com.prinetro.dntg.samsung.storage.types;

public class DefaultMapper implements Sortable {

}
