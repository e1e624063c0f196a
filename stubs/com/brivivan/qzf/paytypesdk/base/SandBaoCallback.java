/*
 * Stand-in for the payment SDK's SandBao callback: when the SandBao channel comes back, the
 * cashierPay caller gets FINISH with the funcCode PrepayCallback chose. It never reports SUCCESS:
 * nothing here confirms a payment.
 */
package com.brivivan.qzf.paytypesdk.base;

public class SandBaoCallback implements PayTypeSdk.OnPayCallBack {

    private final PrepayCallback prepayCallback;

    public SandBaoCallback(PrepayCallback prepayCallback) {
        this.prepayCallback = prepayCallback;
    }

    @Override
    public void onCallBack(String funcCode, String orderNo) {
        prepayCallback.funcCodeCallback.payTypeSdk.onReturnFinish(prepayCallback.funcCode);
    }
}
