/*
 * Handles the trade-info reply that cashierPay requests and picks the next step from its
 * funcCodeList. No codes is an error, and several codes send the user to SandWebActivity with the
 * original link. A single code either starts a channel directly or triggers an encrypted second
 * request, whose reply PrepayCallback handles. Every failure is reported through the given
 * PayTypeSdk, which delivers at most one result.
 */
package com.brivivan.qzf.paytypesdk.base;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.brivivan.qzf.paytypesdk.activity.SandWebActivity;

import java.util.HashMap;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpPostTask;
import net.jalvovia.ExecutorHolder;

import crypto.CryptoUtil;

import logging.LogHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public class FuncCodeCallback implements HttpCallback {

    /**
     * These fields are public because PrepayCallback reads payTypeSdk and activity through this
     * object.
     */
    public final PayTypeSdk payTypeSdk;
    public final Activity activity;
    public final String url;
    public final String tokenId;

    public FuncCodeCallback(PayTypeSdk payTypeSdk, Activity activity, String url, String tokenId) {
        this.payTypeSdk = payTypeSdk;
        this.activity = activity;
        this.url = url;
        this.tokenId = tokenId;
    }

    @Override
    public void onError(Exception e) {
        Log.i("paytypesdk", LogHolder.lastMessage = "onError:" + e.getMessage());
        // Network failures are reported as ERR_NET_REQUEST with the exception's message.
        payTypeSdk.onReturnError(ErrorEnum.ERR_NET_REQUEST.getCode(), ErrorEnum.ERR_NET_REQUEST.getMsg(), e.getMessage());
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject resultJson = new JSONObject(result);
            String code = resultJson.getString("code");
            // Any code other than P00000 is passed to the caller as the error code, together with
            // the reply's msg.
            if (!"P00000".equals(code)) {
                payTypeSdk.onReturnError(code, resultJson.getString("msg"));
                return;
            }
            JSONObject data = resultJson.getJSONObject("data");
            JSONArray funcCodeList = data.getJSONArray("funcCodeList");
            if (funcCodeList == null || funcCodeList.length() == 0) {
                payTypeSdk.onReturnError(ErrorEnum.ERR_FUNC_CODE_EMPTY.getCode(), ErrorEnum.ERR_FUNC_CODE_EMPTY.getMsg());
                return;
            }
            // When more than one code is available, the choice is left to the web page opened on
            // the same link.
            if (funcCodeList.length() > 1) {
                Intent intent = new Intent(activity, SandWebActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
                return;
            }

            String funcCode = funcCodeList.getString(0);
            if ("02010005".equals(funcCode)) {
                // This code skips the second request: the first payExtraList entry, with the token
                // added, is handed straight to wxPay.
                JSONObject payExtra = data.getJSONArray("payExtraList").getJSONObject(0);
                payExtra.put("tokenId", tokenId);
                payTypeSdk.wxPay(activity, payExtra.toString());
                return;
            }
            if ("06030003".equals(funcCode)) {
                Intent intent = new Intent(activity, SandWebActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
                return;
            }
            // The second request repeats cashierPay's key-per-request scheme but also sends the
            // chosen funcCode, which PrepayCallback keeps in order to select the channel.
            HashMap<String, Object> postData = new HashMap<>();
            postData.put("tokenId", tokenId);
            postData.put("funcCode", funcCode);
            String rsaKey = CryptoUtil.generateKey();
            String sign = CryptoUtil.encryptData(rsaKey, postData);
            if (rsaKey == null || sign == null) {
                payTypeSdk.onReturnError(ErrorEnum.ERR_DATA_ENCRYPT.getCode(), ErrorEnum.ERR_DATA_ENCRYPT.getMsg());
                return;
            }
            JSONObject postBody = new JSONObject();
            postBody.put("data", sign);
            postBody.put("key", CryptoUtil.encryptKey(rsaKey));
            String path = System.getProperty("paytypesdk.baseUrl", PayTypeSdk.BASE_URL) + PayTypeSdk.URL_TRADE_PAY;

            HttpCallback httpCallback = new PrepayCallback(this, funcCode);
            ExecutorHolder.executor.execute(new HttpPostTask(path, postBody.toString(), activity, httpCallback));
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON or missing fields make the getters throw, so those cases land here as
            // ERR_DATA.
            payTypeSdk.onReturnError(ErrorEnum.ERR_DATA.getCode(), ErrorEnum.ERR_DATA.getMsg(), e.getMessage());
        }
    }

}
