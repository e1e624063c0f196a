/*
 * Stand-in for the payment SDK's error table: the codes and messages PayTypeSdk, FuncCodeCallback
 * and PrepayCallback put into an ERROR Resp. Written from those callers only.
 */
package com.brivivan.qzf.paytypesdk.base;

public enum ErrorEnum {
    ERR_DATA("E1001", "bad data"),
    ERR_DATA_ENCRYPT("E1002", "data encryption failed"),
    ERR_NET_REQUEST("E1003", "network request failed"),
    ERR_FUNC_CODE_EMPTY("E1004", "no payment method offered"),
    ERR_FUNC_CODE_NOT_SUPPORT("E1005", "payment method not supported"),
    ERR_INSTALL_ZFB("E1006", "Alipay could not be opened"),
    ERR_FAIL("E1007", "payment channel failed");

    private final String code;
    private final String msg;

    ErrorEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
