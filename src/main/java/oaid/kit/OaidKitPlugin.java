/*
 * Flutter method-channel plugin that answers "getOaid" with a map of is_supported and oaid. Each
 * call starts a one-thread executor that fetches certificate text over HTTP from baseUrl, set
 * earlier by "setBaseUrl", and posts it to the main thread. There MdidSdkHelper gets the
 * certificate once, then starts the SDK. The reply comes from the SDK listener or, for failure
 * codes, from an empty supplier. Context, mainHandler and channel live only between
 * onAttachedToEngine and onDetachedFromEngine, and certInitialized lasts for the plugin instance.
 */
package oaid.kit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class OaidKitPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
  public static final String LOG_TAG = "OAID";
  public static final String CERT_FILE_NAME = "com.brivilor.wenliao.cert.pem";
  

  public MethodChannel channel;
  public Context context;
  public Handler mainHandler;
  /**
   * Empty until "setBaseUrl" is called; with an empty value the request URL has no protocol, new
   * URL throws, and the catch block answers the call with an error.
   */
  public String baseUrl = "";
  /**
   * Once true, InitCert is skipped on every later call; it stays false after a failed init, so the
   * next call tries again.
   */
  public boolean certInitialized = false;
  public boolean requestInProgress = false;

  /**
   * Runs on the executor thread, not the main thread. Every line read gets a trailing '\n', so a
   * body of "a" and "b" becomes "a\nb\n". Only an HTTP 200 reaches the SDK; any other status or
   * exception is answered with an error.
   */
  private void fetchOaidFromServer(MethodChannel.Result result) {
    HttpURLConnection connection = null;
    try {
      URL url = new URL(baseUrl + "/oaid/getFile?key=123&fromAppStore=huawei");
      connection = (HttpURLConnection) url.openConnection();
      connection.setRequestMethod("GET");
      connection.connect();
  
      BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
      StringBuilder response = new StringBuilder();
      String line;
      while ((line = reader.readLine()) != null) {
        response.append(line).append('\n');
      }
      reader.close();
      connection.disconnect();
  
      // 获取并记录Response的值
      String responseStr = response.toString();
      Log.e(LOG_TAG, "Response" + response.toString());
      if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) { 
        // The work is posted to the main looper because Flutter expects method-channel results to
        // be sent from that thread.
        mainHandler.post(() -> OaidKitPlugin.this.onServerResponse(responseStr,result));
      } else {
        throw new IOException("response code " + connection.getResponseCode());
      }
      requestInProgress = false;
    } catch (Exception e) {
      e.printStackTrace();
      requestInProgress = false;
      mainHandler.post(() -> result.error("getOaid", e.toString(), null));
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
  /**
   * The whole response body is used unchanged as the certificate text.
   */
  private void onServerResponse(String responseStr, MethodChannel.Result result) {
      // 处理服务器返回结果
      // 在主线程进行UI或插件通知
      getDeviceIds(responseStr,result);
  }
  /**
   * Reads an asset into a string with '\n' after each line; on IOException it logs and returns the
   * empty string.
   */
  public static String loadPemFromAssets(Context context, String filename) {
    String pemString = "";
    Log.e(LOG_TAG, "loadPemFromAssetFile begin");
    try {
        // 获取 AssetManager 对象
        InputStream inputStream = context.getAssets().open(filename);

        // 使用 BufferedReader 读取文件内容
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
          stringBuilder.append(line).append('\n');
        }
        reader.close();

        // 获取读取到的证书字符串
        pemString = stringBuilder.toString();
        Log.e(LOG_TAG, "loadPemFromAssetFile end"+pemString);
    } catch (IOException e) {
        // 在这里处理读取文件异常
        Log.e(LOG_TAG, "loadPemFromAssetFile failed");
    }
    return pemString;
  }
  /**
   * A null supplier logs and returns without calling result, so that request is left unanswered.
   */
  public void replySupplierResult(IdSupplier supplier, @NonNull MethodChannel.Result result) {
    if (supplier == null) {
      Log.w(LOG_TAG, "onSupport: supplier is null");
      return;
    }
    Map<String, Object> results = new HashMap<>();
    results.put("is_supported", supplier.isSupported());
    results.put("oaid", supplier.getOAID());
    result.success(results);
  }
  /**
   * Reads the value storeCert writes under "certString", returning an empty string if nothing was
   * stored.
   */
  public  String getStoredCert() {
    // 获取SharedPreferences对象，首先需要一个Context对象
    Context context = this.context;

    // 从SharedPreferences中获取保存的证书
    SharedPreferences preferences = context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
    String certString = preferences.getString("certString", ""); // 未找到则返回空字符串
    return certString;
  }
  public void getDeviceIds(String cert,@NonNull MethodChannel.Result result) {
    // 服务器返回证书数据，进行初始化
    if (!certInitialized) {
      Log.w(LOG_TAG, "getDeviceIds: cert init");
      try {
        // Failures thrown as Error are caught here; certInitialized then stays false and a warning
        // is logged.
        certInitialized = MdidSdkHelper.InitCert(this.context, cert);
      } catch (Error err) {
          // 处理 Error 子类异常...
          err.printStackTrace();
      }
      if (!certInitialized) {
        // 初始化失败
        Log.w(LOG_TAG, "getDeviceIds: cert init failed");
      }
    }
    int code = 0;
    try {
      // The listener may run during this call or later, and it replies through the same result.
      code = MdidSdkHelper.InitSdk(this.context, true, true, false, false,new IIdentifierListener() {
      @Override
      public void onSupport(IdSupplier supplier) {
        if (supplier == null) {
          Log.w(LOG_TAG, "onSupport: supplier is null");
          return;
        }
        Map<String, Object> results = new HashMap<>();
        results.put("is_supported", supplier.isSupported());
        results.put("oaid", supplier.getOAID());
        
        Log.w(LOG_TAG, "====oaid"+supplier.getOAID()+"===");
        result.success(results);
      }
    });
    } catch (Error err) {
    // 处理 Error 子类异常...
      err.printStackTrace();
    }
    
    // 初始化结果码
    IdSupplierImpl emptySupplier = new IdSupplierImpl();
    if (code == 1008616) {
      Log.w(LOG_TAG, "cert not init or check not pass");
      this.replySupplierResult(emptySupplier, result);
    } else if (code == 1008612) {
      Log.w(LOG_TAG, "device not supported");
      this.replySupplierResult(emptySupplier, result);
    } else if (code == 1008613) {
      Log.w(LOG_TAG, "failed to load config file");
      this.replySupplierResult(emptySupplier, result);
    } else if (code == 1008611) {
      Log.w(LOG_TAG, "manufacturer not supported");
      this.replySupplierResult(emptySupplier, result);
    } else if (code == 1008614) {
      // The delayed and sync-ok codes leave the reply to the listener. Any unlisted code only
      // logs, including 0, which code keeps if InitSdk throws.
      Log.i(LOG_TAG, "result delay (async)");
    } else if (code == 1008615) {
      Log.w(LOG_TAG, "sdk call error");
      this.replySupplierResult(emptySupplier, result);
    } else if (code == 1008610) {
      Log.i(LOG_TAG, "result ok (sync)");
    } else {
      Log.w(LOG_TAG, "getDeviceIds: unknown code: " + code);
    }
  }
   /**
   * 发送网络请求获取 OAID
   */
  public void getOaid(@NonNull MethodChannel.Result result) {
    // A new executor is made per call. shutdown right after submit still lets the queued fetch
    // run, and then the thread ends, so concurrent calls each run on their own thread.
    ExecutorService executor = Executors.newSingleThreadExecutor();
    executor.submit(() -> OaidKitPlugin.this.fetchOaidFromServer(result));
    executor.shutdown();
  }
  /**
   * 存储证书
   */
  public void storeCert(String certData) {
    // 获取SharedPreferences对象
    SharedPreferences preferences = this.context.getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE);
    
    // 获取编辑器以修改SharedPreferences
    SharedPreferences.Editor editor = preferences.edit();
    
    // 保存证书信息，使用键值对的方式
    editor.putString("certString", certData);
    
    // 提交修改以保存数据
    editor.apply();
  }
  @Override
  public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    // The channel name must match the one the Dart side uses. The application context is kept, not
    // an Activity, and the native library is loaded before any call can reach the SDK.
    this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "v7lin.github.io/oaid_kit");
    this.channel.setMethodCallHandler(this);
    this.context = flutterPluginBinding.getApplicationContext();
    this.mainHandler = new Handler(Looper.getMainLooper());
    System.loadLibrary("msaoaidsec");
  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    this.channel.setMethodCallHandler(null);
    this.channel = null;
    this.context = null;
    // Clears any queued onServerResponse posts so none runs after context has been set to null.
    this.mainHandler.removeCallbacksAndMessages(null);
    this.mainHandler = null;
  }

  @Override
  public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    // Only "getOaid" replies asynchronously, and unknown method names get notImplemented.
    if ("getOaid".equals(call.method)) {
      this.getOaid(result);
    }else if ("setBaseUrl".equals(call.method)) {
      baseUrl = call.argument("baseUrl");
      result.success(null);
    }
    else {
      result.notImplemented();
    }
  }
}
