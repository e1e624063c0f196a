/*
 * Stand-in for the MSA OAID SDK's IdSupplier: whether the device offers the ids, and its OAID.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
