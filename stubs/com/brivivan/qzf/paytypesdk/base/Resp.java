/*
 * Stand-in for the payment SDK's result: PayTypeSdk fills status (ERROR, FINISH or SUCCESS) and the
 * fields that go with it.
 */
package com.brivivan.qzf.paytypesdk.base;

public class Resp {
    public String status;
    public String errCode;
    public String errMsg;
    public String exceptionMsg;
    public String funcCode;

    @Override
    public String toString() {
        return "Resp{status=" + status + ", errCode=" + errCode + ", errMsg=" + errMsg
                + ", exceptionMsg=" + exceptionMsg + ", funcCode=" + funcCode + "}";
    }
}
