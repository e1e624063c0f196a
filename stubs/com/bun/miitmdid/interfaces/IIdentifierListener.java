/*
 * Stand-in for the MSA OAID SDK's IIdentifierListener: told of the id supplier once the SDK has
 * read the ids.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
