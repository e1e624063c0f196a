/*
 * Connects a Flutter method channel named "shumai" to native liveness detection, ad SDK start-up
 * and conversion tracking. Attaching to the engine sets up the channel and the application
 * context. Attaching to an activity stores the binding and registers for activity results. A
 * "startAuth" call launches the detection activity with a random action list and keeps the Result.
 * onActivityResult later completes that Result with the Base64 live image, or with an error when
 * the session failed or was cancelled. getActivity() returns null while no activity is attached.
 */
package app.garrador;

import ads.AdInitializer;

import app.tracking.ConversionTracker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.ivs.easy.app.GarraDorActivity;

import java.io.InputStream;
import java.util.Random;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import org.json.JSONException;

public class GarraDorPlugin implements FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler, PluginRegistry.ActivityResultListener {

    public MethodChannel channel;
    public Context context;
    public ActivityPluginBinding activityBinding;
    public MethodChannel.Result pendingResult;

    public final int requestCode = 1;

    public final String[] permissions = {
            Manifest.permission.CAMERA
    };

    /**
     * Turns a digit string into one int per character after removing spaces, so "2 34" gives [2,
     * 3, 4]. Null or empty input returns null, and a non-digit character makes parseInt throw.
     */
    public static int[] parseDigits(String str) {
        if (str != null && str.length() > 0) {
            str = str.replace(" ", "");
            int[] results = new int[str.length()];
            for (int index = 0; index < results.length; ++index) {
                results[index] = Integer.parseInt(str.substring(index, index + 1));
            }
            return results;
        }

        return null;
    }

    // Shuffles the digits of str and returns the first number of them.
    public final StringBuilder shuffleDigits(String str, int number) {
        int[] array = parseDigits(str);

        Random random = new Random();
        // Fisher-Yates shuffle: each position i swaps with a random index in 0..i, so every
        // ordering is equally likely.
        for (int i = array.length - 1; i >= 0; --i) {
            int j = random.nextInt(i + 1);
            int tmp = array[j];
            array[j] = array[i];
            array[i] = tmp;
        }

        int[] picked = new int[number];
        // number must not exceed the digit count, or arraycopy throws.
        System.arraycopy(array, 0, picked, 0, picked.length);

        StringBuilder digits = new StringBuilder();
        for (int index = 0; index < picked.length; ++index) {
            digits.append(picked[index]);
        }

        return digits;
    }

    /**
     * Returns null when the asset is empty, missing or unreadable, because exceptions are only
     * logged.
     */
    public final byte[] readAssetBytes(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            int size = inputStream.available();

            if (size > 0) {
                byte[] buffer = new byte[size];
                inputStream.read(buffer);

                return buffer;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public final void startGarraDor() {
        Intent intent = new Intent(context, GarraDorActivity.class);
        // Example: "2345" shuffled to "4235" keeps "42", and appending "1" gives "421". The list
        // is always two distinct digits from 2 to 5 followed by 1.
        intent.putExtra("actionList", shuffleDigits("2345", 2).append("1").toString());
        intent.putExtra("signKey", "YOUR_SIGN_KEY");

        // The request code matches the check in onActivityResult. This call needs an attached
        // activity.
        getActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A config-change detach is treated like a full detach, and reattaching registers the
        // listener again on the new binding.
        this.onDetachedFromActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activityBinding = null;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activityBinding = binding;
        activityBinding.addActivityResultListener(this);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.onAttachedToActivity(binding);
    }

    public Activity getActivity() {
        return activityBinding != null ? activityBinding.getActivity() : null;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Returning false when there is no data lets other listeners handle the result, unless it
        // is the detection screen's, which always answers Dart; any other result is reported as
        // consumed.
        if (data == null && requestCode != this.requestCode) {
            return false;
        }

        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getBundleExtra("result");
        	if(bundle != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorMessage = bundle.getString("errorMessage");
                // An errorCode of 0 means success, and the image bytes go back to Dart as Base64
                // without line breaks. Other codes show the error message in a toast and reach Dart
                // as an error with that code and message.
                if (errorCode == 0) {
                    byte[] liveImage = bundle.getByteArray("liveImage");
					String imageString = Base64.encodeToString(liveImage, Base64.NO_WRAP);
                    pendingResult.success(imageString);
                } else {
                    Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
                    pendingResult.error(String.valueOf(errorCode), errorMessage, null);
                }
            }
        } else if (requestCode == this.requestCode) {
            // The screen was left without a verdict.
            pendingResult.error("cancelled", null, null);
        }

        return true;
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        // The channel name must match the one used on the Dart side.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "shumai");
        channel.setMethodCallHandler(this);

        // The application context is kept for building intents and for initializing the ad SDK.
        this.context = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) throws JSONException {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else if (call.method.equals("startAuth")) {
            startGarraDor();
            // The Result is stored after the launch and completed in onActivityResult. A second
            // startAuth before then replaces the earlier Result.
            pendingResult = result;
        } else if (call.method.equals("juliang")) {
            // This reads activityBinding directly, so it needs an attached activity.
            AdInitializer.Companion.init(context, activityBinding.getActivity());
            result.success(null);
        } else if (call.method.equals("reg")) {
            ConversionTracker.trackRegister("register", true);
            result.success(null);
        } else if (call.method.equals("purchase")) {
            // Sends a purchase event with empty item fields, quantity 1 and currency "¥". Only the
            // amount comes from the call arguments.
            ConversionTracker.trackPurchase("",
                                            "",
                                            "",
                                            1,
                                            "",
                                            "¥",
                                            true,
                                            call.argument("amount"));
            result.success(null);
        } else {
            // Unknown method names get notImplemented, so the Dart caller receives an error
            // instead of waiting.
            result.notImplemented();
        }
    }
}
