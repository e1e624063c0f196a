/*
 * Stand-in for the payment SDK's result callback: cashierPay's caller receives one Resp on it.
 */
package com.brivivan.qzf.paytypesdk.base;

public interface CallBack {
    void onResult(Resp resp);
}
