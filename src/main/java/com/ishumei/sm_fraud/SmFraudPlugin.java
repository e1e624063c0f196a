/*
 * Bridges Dart calls on the "sm_fraud" channel to the SmAntiFraud SDK. Attaching to the engine
 * stores the context, creates the channel with this object as its handler, and makes a main-thread
 * Handler. Detaching only clears the handler. Incoming calls are dispatched by method name:
 * "create" turns the argument map into an SmOption and starts the SDK, and the other names return
 * the device id, the SDK version or the platform version. Server id results come back through SDK
 * callbacks and are sent to Dart as "onSuccess" or "onError" calls.
 */
package com.ishumei.sm_fraud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ishumei.smantifraud.SmAntiFraud;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodCall;

/** SmFraudPlugin */
public class SmFraudPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private MethodChannel channel;
  /**
   * Set only in onAttachedToEngine, so it is null before attach.
   */
  private Context mCtx;
  /**
   * Used only to post SDK callback results back onto the main thread.
   */
  private Handler mainHandler;

  private static final String TAG = "SmFltLog";
  private static final String Method_ID_SmAntiFraud_create = "create";
  private static final String Method_ID_SmAntiFraud_getSDKVersion = "getSDKVersion";
  private static final String Method_ID_SmAntiFraud_getDeviceId = "getDeviceId";

  // 透传参数 key 相关的
  private static final String OPTION_ORG = "organization";
  private static final String OPTION_APPID = "appId";
  private static final String OPTION_PUBLICKEY = "publicKeyAndroid";
  private static final String OPTION_AREA = "area";
  private static final String OPTION_CHANNEL = "channel";
  private static final String OPTION_URL = "url";
  private static final String OPTION_CONFURL = "confUrl";
  private static final String OPTION_CLOUDCONF = "cloudConf";
  private static final String OPTION_TRANSPORT = "transport";
  private static final String OPTION_USE_HTTPS = "useHttps";
  private static final String OPTION_NOTCOLLECT = "notCollect";
  private static final String OPTION_ENCRYPTVER = "encryptVer";
  private static final String OPTION_AINFOKEY = "ainfoKey";
  private static final String OPTION_AINFO_KEY = "aInfoKeyAndroid";

  @Override
  public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    mCtx = flutterPluginBinding.getApplicationContext();
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sm_fraud");
    channel.setMethodCallHandler(this);
    mainHandler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
  }

  @Override
  public void onMethodCall(@NonNull final MethodCall call, @NonNull final MethodChannel.Result result) {
    // This check only logs, and dispatch continues, so "create" would still run with a null
    // context.
    if(mCtx == null) {
        Log.e(TAG, "MethodeId: " + call.method + ", ctx is null.");
    }
    switch (call.method) {
        case "getPlatformVersion":
            result.success("Android " + android.os.Build.VERSION.RELEASE);
            break;
        case Method_ID_SmAntiFraud_create:
            // Any exception is logged and answered as an error, for example a ClassCastException
            // when the argument is not a map or a flag is not a Boolean.
            try {
                boolean ret = initSmSDK((Map<String, Object>) call.arguments);
                result.success(ret);
            } catch (Exception e) {
                Log.e(TAG, "Method_ID_SmAntiFraud_create: ", e);
                result.error(Method_ID_SmAntiFraud_create, e.toString(), null);
            }
            break;
        case Method_ID_SmAntiFraud_getDeviceId: {
            String deviceId = SmAntiFraud.getDeviceId();
            // An empty or null id is still returned to Dart; the check only logs.
            if (TextUtils.isEmpty(deviceId)) {
                Log.e(TAG, "Method_ID_SmAntiFraud_getDeviceId: deviceId is null.");
            }
            result.success(deviceId);
            break;
        }
        case Method_ID_SmAntiFraud_getSDKVersion:
            result.success(SmAntiFraud.getSDKVersion());
            break;
        default:
            // Any method name not listed above falls through to here.
            result.notImplemented();
            break;
    }
  }

  private boolean initSmSDK(Map<String, Object> arg) {

    // The server id callback is attached before create, so results from this create call reach it.
    SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
    // 可选参数：接收服务端smid的回调
    option.setServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
      @Override
      public void onSuccess(String serverId) {
        final HashMap retToDart = new HashMap();
        retToDart.put("serverId", serverId);
        // Posted to the main looper so the channel call always runs on the main thread, whatever
        // thread the SDK calls back on.
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            channel.invokeMethod("onSuccess", retToDart);
          }
        });
      }

      @Override
      public void onError(int errorCode) {
        final HashMap retToDart = new HashMap();
        retToDart.put("errorCode", errorCode);
        mainHandler.post(new Runnable() {
          @Override
          public void run() {
            channel.invokeMethod("onError", retToDart);
          }
        });
      }
    });
    // String options are applied only when the value is a non-empty String; a missing, empty or
    // non-string value leaves the SDK default.
    if (isNotEmptyStr(arg, OPTION_ORG)) {
        option.setOrganization((String) arg.get(OPTION_ORG));
    }

    if (isNotEmptyStr(arg, OPTION_APPID)) {
        option.setAppId((String) arg.get(OPTION_APPID));
    }
    if (isNotEmptyStr(arg, OPTION_PUBLICKEY)) {
        option.setPublicKey((String) arg.get(OPTION_PUBLICKEY));
    }
    if (isNotEmptyStr(arg, OPTION_AREA)) {
        option.setArea((String) arg.get(OPTION_AREA));
    }
    if (isNotEmptyStr(arg, OPTION_CHANNEL)) {
        option.setChannel((String) arg.get(OPTION_CHANNEL));
    }
    if (isNotEmptyStr(arg, OPTION_URL)) {
        option.setUrl((String) arg.get(OPTION_URL));
    }
    if (isNotEmptyStr(arg, OPTION_CONFURL)) {
        option.setConfUrl((String) arg.get(OPTION_CONFURL));
    }

    // Boolean flags are applied whenever the key is present, and a value of another type throws
    // ClassCastException, which is caught in onMethodCall.
    if (arg.containsKey(OPTION_CLOUDCONF)) {
        option.setCloudConf((Boolean) arg.get(OPTION_CLOUDCONF));
    }
    if (arg.containsKey(OPTION_TRANSPORT)) {
        option.setTransport((Boolean) arg.get(OPTION_TRANSPORT));
    }

    if (arg.containsKey(OPTION_USE_HTTPS)) {
        option.setUsingHttps((Boolean) arg.get(OPTION_USE_HTTPS));
    }

    if (arg.containsKey(OPTION_NOTCOLLECT)) {
        // The list is copied into a set, so duplicates collapse; a null or empty list leaves the
        // option unset.
        List<String> notCollectList = (List<String>) arg.get(OPTION_NOTCOLLECT);
        if (notCollectList != null && !notCollectList.isEmpty()) {
            HashSet<String> notCollectSet = new HashSet<>(notCollectList);
            option.setNotCollect(notCollectSet);
        }
    }

    String sdkVer = SmAntiFraud.getSDKVersion();
    boolean ret;
    // For a version such as "2.9.0", the return value of create is not used and true is reported;
    // any other version reports what create returns.
    if(sdkVer.startsWith("2")) {
        //2.x 版本的SDK
        SmAntiFraud.create(mCtx, option);
        ret = true;
    } else {
        //其他版本的SDK
        ret = SmAntiFraud.create(mCtx, option);
    }

    return ret;
}

  /**
   * Returns true only for a non-null, non-empty String: "" gives false, and so does the number 5.
   */
  private boolean isNotEmptyStr(Map<String, Object> arg, String key) {
      Object obj = arg.get(key);
      if(obj == null) {
          return false;
      }
      else {
          if(obj instanceof String) {
              String content = (String) obj;
              if(content.isEmpty()) {
                  return false;
              }
              else
                  return true;
          }
          else
              return false;
      }
  }
}
