/*
 * Stand-in for the payment SDK's order-pay type: PayTypeSdk.OrderPayListener implements its Listener,
 * which declares nothing the code calls.
 */
package com.brivivan.qzf.paytypesdk.base;

public interface OrderPay {
    interface Listener {
    }
}
