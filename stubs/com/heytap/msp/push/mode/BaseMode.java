/*
 * Stand-in for the HeyTap push SDK's message base type (no registry serves it): a message knows
 * its type.
 */
package com.heytap.msp.push.mode;

public abstract class BaseMode {

    public abstract int getType();
}
