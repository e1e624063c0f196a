/*
 * Stand-in for the payment SDK's channel launcher, which PayTypeSdk calls by reflection (exact
 * signatures). No channel app (UnionPay, WeChat, SandBao) exists on this host: each call is recorded
 * in calls; UnionPay and WeChat refuse with an exception (the caller reports ERR_FAIL), and SandBao
 * comes straight back through its callback, unpaid. Nothing here reports a payment.
 */
package paychannel;

import android.content.Context;

import com.brivivan.qzf.paytypesdk.base.PayTypeSdk;

import java.util.ArrayList;
import java.util.List;

public class PayChannel {

    /** Every channel call, as "method data". */
    public static final List<String> calls = new ArrayList<>();

    public PayChannel() {
    }

    public void startUnionPay(Context context, String data) {
        calls.add("startUnionPay " + data);
        throw new IllegalStateException("UnionPay is not installed");
    }

    public void startWxPay(Context context, String data) {
        calls.add("startWxPay " + data);
        throw new IllegalStateException("WeChat is not installed");
    }

    public void startSandBaoPay(Context context, String data, PayTypeSdk.OnPayCallBack callBack) {
        calls.add("startSandBaoPay " + data);
        callBack.onCallBack(null, data);
    }
}
