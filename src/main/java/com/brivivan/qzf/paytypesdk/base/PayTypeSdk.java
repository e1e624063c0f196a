/*
 * Entry point of a payment SDK: cashierPay takes a cashier link, encrypts the token from its last
 * path segment, and posts it on a shared executor to the trade-info endpoint, leaving the reply to
 * FuncCodeCallback. That callback and PrepayCallback later call back into this singleton to launch
 * a channel or report a result. The caller's CallBack, held in mCallBack, is the state shared
 * across these asynchronous steps.
 */
package com.brivivan.qzf.paytypesdk.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brivivan.qzf.paytypesdk.activity.SandWebActivity;

import java.lang.reflect.Method;
import java.util.HashMap;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpPostTask;
import net.jalvovia.ExecutorHolder;

import crypto.CryptoUtil;

import org.json.JSONObject;

import paychannel.PayChannel;

public class PayTypeSdk {

    private static final String TAG = "PayTypeSdk";
    private static final String SDK_VERSION = "1.0.0";
    private static final String SDK_DATE = "20240125";

    static final String BASE_URL = "https://cashapi.payment.example/gateway/trade";
    private static final String URL_TRADE_INFO = "/record/info";
    static final String URL_TRADE_PAY = "/pay";

    private CallBack mCallBack;

    /**
     * The instance is created when SingletonHolder is first initialized, so all calls share
     * mCallBack and lastCallTime.
     */
    public static PayTypeSdk getInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        public static PayTypeSdk instance = new PayTypeSdk();
    }

    private PayTypeSdk() {
    }

    //防抖节流
    private long lastCallTime = 0;

    /**
     * 收银台支付
     *
     * @param act      Activity
     * @param url      收银台链接
     * @param callBack 返回结果
     */
    public void cashierPay(Activity act, String url, CallBack callBack) {
        // Calls within 1000 ms of the last accepted one are dropped without touching lastCallTime
        // or the callback, so their callback never hears back. E.g. if a call is accepted at 5000,
        // a call at 5800 is ignored and one at 6100 passes.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastCallTime) < 1000) {
            // 如果本次调用距离上次调用小于1000ms，忽略本次调用
            return;
        }
        lastCallTime = currentTime;

        // Stored first so that every error below and every later asynchronous result reaches this
        // caller.
        this.mCallBack = callBack;

        try {
            // E.g. ".../cashier/ab12" gives "ab12"; with no slash lastIndexOf is -1 and the whole
            // url becomes the token.
            String tokenId = url.substring(url.lastIndexOf("/") + 1);
            HashMap<String, Object> postData = new HashMap<>();
            postData.put("tokenId", tokenId);
            // A fresh key encrypts the payload and is itself sent encrypted under "key". A null
            // from either step is reported as ERR_DATA_ENCRYPT before any request is made.
            String rsaKey = CryptoUtil.generateKey();
            String sign = CryptoUtil.encryptData(rsaKey, postData);
            if (rsaKey == null || sign == null) {
                onReturnError(ErrorEnum.ERR_DATA_ENCRYPT.getCode(), ErrorEnum.ERR_DATA_ENCRYPT.getMsg());
                return;
            }
            JSONObject postBody = new JSONObject();
            postBody.put("data", sign);
            postBody.put("key", CryptoUtil.encryptKey(rsaKey));
            String path = System.getProperty("paytypesdk.baseUrl", BASE_URL) + URL_TRADE_INFO;
            HttpCallback httpCallback = new FuncCodeCallback(this, act, url, tokenId);
            // cashierPay returns at once; the outcome arrives only through callbacks run by the
            // executor task.
            ExecutorHolder.executor.execute(new HttpPostTask(path, postBody.toString(), act, httpCallback));
        } catch (Exception e) {
            e.printStackTrace();
            onReturnError(ErrorEnum.ERR_DATA.getCode(), ErrorEnum.ERR_DATA.getMsg(), e.getMessage());
        }
    }

    /**
     * 返回订单支付监听
     *
     * @return 订单支付
     */
    public OrderPayListener getOrderPayListener() {
        return new OrderPayListener();
    }

    public class OrderPayListener implements OrderPay.Listener {

    }

    public interface OnPayCallBack {
        void onCallBack(String funcCode, String orderNo);
    }

    final void aliPay(Context context, String data) {
        try {
            // Clearing component and selector and adding BROWSABLE leaves the system to choose the
            // target from the URI alone. A parse or start failure is reported as ERR_INSTALL_ZFB.
            Intent intent = Intent.parseUri(data, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            onReturnError(ErrorEnum.ERR_INSTALL_ZFB.getCode(), ErrorEnum.ERR_INSTALL_ZFB.getMsg(), e.getMessage());
        }
    }

    final void unionPay(Context context, String data) {
        try {
            // A fresh no-arg PayChannel is called through reflection. An exception thrown inside
            // the method arrives wrapped by invoke, and its cause's message is reported as
            // ERR_FAIL.
            Class<?> cls = PayChannel.class;
            Object obj = cls.newInstance();
            Method method = cls.getMethod("startUnionPay", Context.class, String.class);
            method.invoke(obj, context, data);
        } catch (Exception e) {
            e.printStackTrace();
            onReturnError(ErrorEnum.ERR_FAIL.getCode(), ErrorEnum.ERR_FAIL.getMsg(), e.getCause().getMessage());
        }
    }

    final void wxPay(Context context, String data) {
        try {
            Class<?> cls = PayChannel.class;
            Object obj = cls.newInstance();
            Method method = cls.getMethod("startWxPay", Context.class, String.class);
            method.invoke(obj, context, data);
        } catch (Exception e) {
            e.printStackTrace();
            onReturnError(ErrorEnum.ERR_FAIL.getCode(), ErrorEnum.ERR_FAIL.getMsg(), e.getCause().getMessage());
        } finally {
            // The hosting SandWebActivity is closed whether the launch succeeded or failed.
            if (context instanceof SandWebActivity) {
                ((SandWebActivity) context).finish();
            }
        }
    }

    final void sandBaoPay(Context context, String data, OnPayCallBack callBack) {
        try {
            Class<?> cls = PayChannel.class;
            Object obj = cls.newInstance();
            // Only this channel also receives an OnPayCallBack, through which a funcCode and order
            // number can be passed back.
            Method method = cls.getMethod("startSandBaoPay", Context.class, String.class, OnPayCallBack.class);
            method.invoke(obj, context, data, callBack);
        } catch (Exception e) {
            e.printStackTrace();
            onReturnError(ErrorEnum.ERR_FAIL.getCode(), ErrorEnum.ERR_FAIL.getMsg(), e.getCause().getMessage());
        }
    }


    /**
     * Each onReturn method delivers one Resp and then clears mCallBack, so only the first result
     * per cashierPay reaches the caller. This overload leaves exceptionMsg unset.
     */
    final void onReturnError(String errCode, String errMsg) {
        if (mCallBack != null) {
            Resp resp = new Resp();
            resp.status = "ERROR";
            resp.errCode = errCode;
            resp.errMsg = errMsg;
            mCallBack.onResult(resp);
            mCallBack = null;
        }
    }

    public final void onReturnError(String errCode, String errMsg, String exceptionMsg) {
        if (mCallBack != null) {
            Resp resp = new Resp();
            resp.status = "ERROR";
            resp.errCode = errCode;
            resp.errMsg = errMsg;
            resp.exceptionMsg = exceptionMsg;
            mCallBack.onResult(resp);
            mCallBack = null;
        }
    }

    public final void onReturnSuccess(String funcCode) {
        if (mCallBack != null) {
            Resp resp = new Resp();
            resp.status = "SUCCESS";
            resp.funcCode = funcCode;
            mCallBack.onResult(resp);
            mCallBack = null;
        }
    }

    public final void onReturnFinish(String funcCode) {
        if (mCallBack != null) {
            Resp resp = new Resp();
            resp.status = "FINISH";
            resp.funcCode = funcCode;
            mCallBack.onResult(resp);
            mCallBack = null;
        }
    }
}
