/*
 * Handles the pay request's reply. After checking the result code, it reads data.prepayData and,
 * according to the funcCode chosen in FuncCodeCallback, hands it to a PayTypeSdk channel method or
 * opens a web activity with it. Unknown codes and bad JSON become errors on the same one-shot
 * callback.
 */
package com.brivivan.qzf.paytypesdk.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.brivivan.qzf.paytypesdk.activity.H5KjWebActivity;
import com.brivivan.qzf.paytypesdk.activity.UrlWebActivity;

import net.jalvovia.HttpCallback;

import logging.LogHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class PrepayCallback implements HttpCallback {

    public final FuncCodeCallback funcCodeCallback;
    public final String funcCode;

    public PrepayCallback(FuncCodeCallback funcCodeCallback, String funcCode) {
        this.funcCodeCallback = funcCodeCallback;
        this.funcCode = funcCode;
    }

    @Override
    public void onError(Exception e) {
        Log.i("paytypesdk", LogHolder.lastMessage = "onError:" + e.getMessage());
        funcCodeCallback.payTypeSdk.onReturnError(ErrorEnum.ERR_NET_REQUEST.getCode(), ErrorEnum.ERR_NET_REQUEST.getMsg(), e.getMessage());

    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject resultJson = new JSONObject(result);
            String code = resultJson.getString("code");
            if (!"P00000".equals(code)) {
                funcCodeCallback.payTypeSdk.onReturnError(code, resultJson.getString("msg"));
                return;
            }
            String prepayData = resultJson.getJSONObject("data").getString("prepayData");
            // Two codes share the aliPay launch. Activities are started from the activity given to
            // cashierPay.
            switch (funcCode) {
                case "02020004":
                case "02020006":
                    funcCodeCallback.payTypeSdk.aliPay(funcCodeCallback.activity, prepayData);
                    break;
                case "02030001":
                    funcCodeCallback.payTypeSdk.unionPay(funcCodeCallback.activity, prepayData);
                    break;
                case "02040001":
                    // substring(8) removes the 7-character "SAND_TN" prefix plus the one character
                    // after it, so "SAND_TN|xyz" becomes "xyz". Other values pass unchanged.
                    if (prepayData.startsWith("SAND_TN")) {
                        prepayData = prepayData.substring(8);
                    }
                    // A SandBaoCallback built from this object is given to the channel as its
                    // OnPayCallBack.
                    funcCodeCallback.payTypeSdk.sandBaoPay(funcCodeCallback.activity, prepayData, new SandBaoCallback(this));
                    break;
                case "05030001":
                    // Here the link goes into a Bundle under "url", whereas the 06030001 branch
                    // passes the raw data under "data".
                    Intent intent = new Intent(funcCodeCallback.activity, UrlWebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", prepayData);
                    intent.putExtras(bundle);
                    funcCodeCallback.activity.startActivity(intent);
                    break;
                case "06030001":
                    intent = new Intent(funcCodeCallback.activity, H5KjWebActivity.class);
                    intent.putExtra("data", prepayData);
                    funcCodeCallback.activity.startActivity(intent);
                    break;
                default:
                    // Codes with no branch here are reported as ERR_FUNC_CODE_NOT_SUPPORT, even
                    // when the server offered them.
                    funcCodeCallback.payTypeSdk.onReturnError(ErrorEnum.ERR_FUNC_CODE_NOT_SUPPORT.getCode(), ErrorEnum.ERR_FUNC_CODE_NOT_SUPPORT.getMsg());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            funcCodeCallback.payTypeSdk.onReturnError(ErrorEnum.ERR_DATA.getCode(), ErrorEnum.ERR_DATA.getMsg(), e.getMessage());

        }
    }

}
