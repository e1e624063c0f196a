/*
 * Runs one liveness-check session: it reads options from the launching Intent, builds a
 * LivenessController, lays out the camera preview with a square face frame and its rings, and then
 * forwards the parsed action list to the controller. The controller reports back through the
 * LivenessListener methods, and these drive the hint text, the voice prompts, the countdown
 * progress bar, the tick animation and the guide-light colour. Every way out goes through a finish
 * method guarded by the shared finished flag, so the session ends only once. That method releases
 * the detector and returns a "result" Bundle holding errorCode and errorMessage, plus the image
 * and face rectangle on a liveness verdict. onCreate must read the Intent before it creates the
 * detector and the views, because both depend on those values.
 */
package com.dravelin.ivs.easy.app;

import app.audio.AudioPlayer;
import app.audio.DisplayUtils;
import app.audio.ResourceUtils;
import util.StringUtils;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravelin.ivs.alg.LiveException;
import com.dravelin.ivs.easy.view.FaceLayerView;
import com.dravelin.ivs.easy.view.HookAnimationView;
import com.dravelin.ivs.easy.view.RoundProgressBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import model.ActionType;
import model.ActionItem;
import model.DetectResult;
import model.LivenessConfig;
import model.LightColor;
import model.FaceType;
import model.ActionResult;
import model.DetectStatus;

import app.liveness.preview.PreviewConfig;
import app.liveness.preview.LivenessListener;
import app.liveness.preview.LivenessController;
import app.liveness.preview.PreviewLayout;

import app.settings2.SettingsLauncher;

/**
 * The LivenessListener callbacks below are the only way detection progress reaches this screen,
 * and each of them may end the session.
 */
public class GarraDorActivity extends Activity implements LivenessListener {
    public static final String TAG = "GarraDorActivity";

    /**
     * Set by createDetector and set back to null by releaseDetector, or left null when
     * construction threw LiveException. Every use checks for null first, so a second release or a
     * late callback does nothing.
     */
    public LivenessController detector;
    public final String[] cameraPermissions = {Manifest.permission.CAMERA};
    /**
     * Portrait preview size in pixels; readIntentParams switches it to 720x1280 when
     * highQualityPixel is set. layoutPreview and relayoutFaceViews use the height/width ratio, and
     * the topMargin choice tests for exactly 720x1280.
     */
    public int previewWidth = 480;
    public int previewHeight = 640;

    /**
     * Read from the default SharedPreferences in onCreate. While it is null, finishLive and
     * finishNotLive write no image file.
     */
    public String saveFolder;
    public AudioPlayer voicePrompt;
    /**
     * Guard shared by onPause, finishWithError, finishLive and finishNotLive, so exactly one of
     * them sets a result and calls finish(). onResume resets it to false.
     */
    public boolean finished;
    /**
     * Set while the camera permission dialog is up: the pause it causes does not cancel the
     * session, and detection waits for the answer.
     */
    public boolean permissionPending;
    /**
     * Brightness captured in onCreate and restored in onPause, after onResume forces full
     * brightness.
     */
    public float originalBrightness;
    /**
     * Created lazily by the first startProgressAnimation call and reused after that, so its
     * duration stays the actionTimeout in force at that first call.
     */
    public ValueAnimator progressAnimator;
    /**
     * Time in milliseconds of the last toast-hint update, used to throttle showFaceTypeHint to one
     * update per 500 ms.
     */
    public long lastFaceTipTime = 0L;

    public ActionType currentAction; //当前动作
    /**
     * Set only when the action list has more than two entries. With one or two actions it stays
     * null, and onActionResult then always plays the general success prompt.
     */
    public ActionType nextAction;    //当前动作之前的动作

    /*
        ----------------------- param from intent --------------------------
    */
    public String license;
    public String signKey;
    public boolean useEnglish;
    public boolean openSound;
    public boolean isCameraBack;
    public LivenessConfig config;
    public String actionList;   //活检动作列表
    /**
     * Seconds allowed per action, kept within 3..30 by readIntentParams. It is multiplied by 1000
     * both for each ActionItem timeout and for the progress animator duration.
     */
    public int actionTimeout = 8; //动作超时时间，单位秒

    /*
        ----------------------- layout views --------------------------
    */
    public RelativeLayout previewContainer;
    public FaceLayerView faceLayer;
    public ImageView maskRing;
    public RoundProgressBarView progressBar;
    public HookAnimationView successView;
    public RelativeLayout remindContainer;
    public TextView remindText;
    public TextView toastText;
    public RelativeLayout ringContainer;
    public RelativeLayout customContainer;
    /**
     * Used by payAttentionToNotch, which asks this helper whether the screen has a notch and, if so,
     * lays the current Activity out into it.
     */
    public SettingsLauncher notchHelper = SettingsLauncher.getInstance();

    // ---------------------------------------------------------------------------------------------
    //                START LifeCycle callbacks
    // ---------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏显示
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //防锁屏
        // Must run first: createDetector needs license, signKey, isCameraBack, the preview size
        // and config, and initViews needs useEnglish and the preview size.
        readIntentParams();

        originalBrightness = DisplayUtils.getScreenBrightness(this);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key gives null, which turns off saving the result image.
        saveFolder = preferences.getString("HSFaceLiveSaveFolder", null);

        // The detector is created before the views so that layoutPreview, called from initViews,
        // can attach the controller's preview; if creation failed, no preview is added.
        createDetector();
        initViews();
        initVoicePrompt();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forces full brightness while the screen is visible; onPause puts originalBrightness
        // back.
        DisplayUtils.setScreenBrightness(this, 1.0f);
        // Re-arms the finished guard for the session that startDetection is about to begin.
        finished = false;

        requestCameraPermission();
        if (!permissionPending) startDetection();
    }

    @Override
    public void onPause() {
        super.onPause();
        DisplayUtils.setScreenBrightness(this, originalBrightness);

        // Leaving the screen before any verdict cancels the session: sound, progress and tick
        // animation stop, the detector is released and the caller gets RESULT_CANCELED with no
        // data. The permission dialog's pause is not leaving.
        if (!finished && !permissionPending) {
            finished = true;
            stopVoicePrompt();
            cancelProgressAnimator();
            hideSuccessView();
            releaseDetector();

            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Harmless if onPause or a finish method already released the detector, because
        // releaseDetector nulls the field and checks for null.
        releaseDetector();
        // A finish method leaves the voice prompt to this point.
        stopVoicePrompt();
        System.gc();
    }
    // ---------------------------------------------------------------------------------------------
    //                END LifeCycle callbacks
    // ---------------------------------------------------------------------------------------------


    // ---------------------------------------------------------------------------------------------
    //                START Liveness Callback
    // ---------------------------------------------------------------------------------------------
    @Override
    public void update(DetectResult result, DetectStatus status) {
        // The face-quality hint is refreshed on every frame result, before the status is checked.
        showFaceTypeHint(result.faceType);

        // Only Fail, Live and NotLive end the session; any other status just leaves the hint
        // updated. Detection is stopped here, and the finish method then releases the controller.
        if (status == DetectStatus.Fail) {
            if (detector != null) detector.stopDetection();
            finishWithError(5);
        } else if (status == DetectStatus.Live) {
            if (detector != null) detector.stopDetection();
            finishLive(result);
        } else if (status == DetectStatus.NotLive) {
            if (detector != null) detector.stopDetection();
            finishNotLive(result);
        }
    }

    //动作结果回调
    @Override
    public void onActionResult(ActionType action, ActionResult actionResult) {
        // A passed action ends the progress animator, which jumps the bar to full rather than
        // freezing it as cancel would.
        if (actionResult == ActionResult.ActionPass) {
            //结束进度条动画
            endProgressAnimator();

            // currentAction is the last entry of the action list. Passing it shows the closing
            // "live detect" text instead of the tick, while any earlier action shows the tick and
            // plays a success voice.
            if (action == currentAction) {
                remindText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "garraDorTextEn" : "garraDorText"));
                remindText.setVisibility(View.VISIBLE);
            } else {
                showSuccessView(); //动作成功
                remindText.setText("");
                // The prompt for passing the second-to-last action differs from the one for all
                // earlier actions. nextAction is null unless there are more than two actions.
                if (nextAction != null && action == nextAction) {
                    voicePrompt.play(useEnglish?14:7);
                } else {
                    voicePrompt.play(useEnglish?13:6);
                }
            }

        } else if (actionResult == ActionResult.ActionTimeout) {
            if (detector != null) detector.stopDetection();
            finishWithError(4);
        } else if (actionResult == ActionResult.ActionMutex) {
            if (detector != null) detector.stopDetection();
            finishWithError(6);
        }
    }

    //提示新动作
    @Override
    public void onNextAction(ActionType action) {
        // Called with the action the user must perform next: it plays that action's voice, then
        // shows its text and restarts the countdown bar.
        playActionVoice(action);
        showActionHint(action);
    }

    //动作引导灯信息回调
    @Override
    public void onLightColor(LightColor color) {
        Log.i(TAG, "begin light :" + color);
        // The mask layer background is recoloured to the guide colour; an unknown colour gives 0,
        // a fully transparent value.
        if (faceLayer != null) faceLayer.updateBgColor(lightColorToArgb(color));
    }
    // ---------------------------------------------------------------------------------------------
    //                END Liveness Callback
    // ---------------------------------------------------------------------------------------------

    public final void initVoicePrompt() {
        voicePrompt = new AudioPlayer(this);
        // The player is always created; turning sound off only sets its volume to zero, so play
        // calls still happen.
        voicePrompt.setVolume(openSound ? 0.8f : 0.0f);
    }

    public final void initViews() {
        setContentView(ResourceUtils.getResourceId(this, "layout", "activity_livedetectv2"));
        // Layout order matters: the preview container is sized first, because every frame, ring
        // and hint position below is derived from its final LayoutParams.
        payAttentionToNotch();
        layoutPreview();

        // The string returned for the license is parsed as an int and compared with today's date
        // as yyyyMMdd. When it exceeds today by less than 10000, the label shows that string. Any
        // parse failure, including a null license, lands in the catch and leaves the label
        // untouched.
        try {
            String text = LivenessController.toLibraryName(license);
            int licenseDate = Integer.parseInt(text);
            int currentDate = Integer.parseInt(getCurrentDate());
            if (licenseDate - currentDate - 10000 < 0) {
                TextView licenseText = findViewById(ResourceUtils.getResourceId(this, "id", "face_license_text"));
                licenseText.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        previewContainer = findViewById(ResourceUtils.getResourceId(this, "id", "face_preview_container"));
        RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) previewContainer.getLayoutParams();
        faceLayer = findViewById(ResourceUtils.getResourceId(this, "id", "face_mask_layer"));
        // Phone example: a preview of 648x864 at left 216, top 240 gives a 648 square starting at
        // x 216, y 240+(864-648)/2 = 348. On a tablet the square shrinks to 3/4 of the width and
        // is centred both ways.
        int length = previewParams.width;
        int startX = previewParams.leftMargin;
        int startY = previewParams.topMargin + (previewParams.height - previewParams.width)/2;
        if (DisplayUtils.isTablet(this)) {
            length = previewParams.width * 3/4;
            startX = previewParams.leftMargin + (previewParams.width - length)/2;
            startY = previewParams.topMargin + (previewParams.height - length)/2;
        }
        RectF faceRect = new RectF(startX, startY, startX + length, startY + length);
        faceLayer.drawHollowRect(faceRect);
        // The hint rectangle is drawn only in the Chinese layout; relayoutFaceViews redraws only
        // the hollow rectangle.
        if (!useEnglish) faceLayer.drawHintRect(new RectF(startX, startY, startX + length, startY + length));

        maskRing = findViewById(ResourceUtils.getResourceId(this, "id", "face_mask_ring"));
        RelativeLayout.LayoutParams ringIconParams = (RelativeLayout.LayoutParams)maskRing.getLayoutParams();
        // The ring icon is 1.2 times the square, centred on it. With length 648 it gets size
        // 648+129 = 777, left 216-64 = 152 and top 348-(777-648)/2 = 284.
        ringIconParams.leftMargin = startX - length/10;
        ringIconParams.width = ringIconParams.height = length + length/5;
        ringIconParams.topMargin = startY - (ringIconParams.height - length)/2;
        maskRing.setLayoutParams(ringIconParams);

        ringContainer = findViewById(ResourceUtils.getResourceId(this, "id", "face_ring_rl"));
        RelativeLayout.LayoutParams ringParams = (RelativeLayout.LayoutParams)ringContainer.getLayoutParams();
        // The progress ring container overhangs the square by one pixel on each side: for the
        // example, left 215, top 347, size 650.
        ringParams.topMargin = startY - 1;
        ringParams.leftMargin = startX - 1;
        ringParams.width = ringParams.height = length + 2;
        ringContainer.setLayoutParams(ringParams);

        progressBar = findViewById(ResourceUtils.getResourceId(this, "id", "face_progress_bar"));
        successView = findViewById(ResourceUtils.getResourceId(this, "id", "face_action_success"));

        remindContainer = findViewById(ResourceUtils.getResourceId(this, "id", "face_remind_container"));
        RelativeLayout.LayoutParams remindParams = (RelativeLayout.LayoutParams) remindContainer.getLayoutParams();
        // English text sits above the square (startY - length/4), Chinese text inside it (startY +
        // length/10). For width 648 the box is 972 wide at left 216-162 = 54.
        remindParams.topMargin = useEnglish ? startY - length/4 : startY + length/10;
        remindParams.width = length + length/2;
        remindParams.leftMargin = startX - length/4;
        remindContainer.setLayoutParams(remindParams);

        remindText = findViewById(ResourceUtils.getResourceId(this, "id", "face_remind_text"));
        remindText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "facePrepareTextEn" : "facePrepareText"));
        remindText.setTextColor(getResources().getColor(ResourceUtils.getResourceId(
                this, "color", useEnglish ? "remindTextColorEn" : "remindTextColor")));

        toastText = findViewById(ResourceUtils.getResourceId(this, "id", "face_toast_text"));
        toastText.setTextColor(getResources().getColor(ResourceUtils.getResourceId(
                this, "color", useEnglish ? "toastTextColorEn" : "toastTextColor")));

        Button quitButton = findViewById(ResourceUtils.getResourceId(this, "id", "face_quit_button"));
        quitButton.setContentDescription(useEnglish ? "return" : "返回");
        // Pressing quit ends the session as error code 8, with RESULT_OK and a result Bundle
        // rather than RESULT_CANCELED.
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithError(8);
            }
        });

        //底部扩展自定义视图的容器
        customContainer = findViewById(ResourceUtils.getResourceId(this, "id", "face_custom_container"));
        // The custom bottom view is optional. If the layout resource cannot be inflated, the
        // exception is only logged, the container stays empty and its margin is left unchanged.
        try {
            LayoutInflater inflater = LayoutInflater.from(this);
            int resId = ResourceUtils.getResourceId(this, "layout", "sdk_user_custom_view");
            View customView = inflater.inflate(resId, null);
            RelativeLayout.LayoutParams customParams = (RelativeLayout.LayoutParams) customContainer.getLayoutParams();
            // Places the custom container just below the bottom edge of the ring icon, which was
            // sized above.
            customParams.topMargin = ringIconParams.topMargin + ringIconParams.height;
            customContainer.setLayoutParams(customParams);
            customContainer.addView(customView);
        } catch (Exception e) {
            Log.i(TAG, "sdk not find sdk_user_custom_view.xml");
        }

    }

    public final void payAttentionToNotch() {
        Log.i(TAG, Build.MODEL + "is not " + "notchScreen device");
        // Lays the window out into the notch only when hasNotch reports true for this Activity.
        if (notchHelper.hasNotch(this)) {
            notchHelper.layoutInNotch(this);
        }
    }

    public final void createDetector() {
        // An Intent license takes priority. Otherwise the asset bytes are turned into a string
        // with the platform default charset, and a missing or empty asset leaves license null.
        if (license == null) {
            byte[] bytes = readAssetBytes(this, "Mobile_Live.lic");
            if (bytes != null) {
                license = new String(bytes);
            }
        }
        try {
            PreviewConfig previewConfig = new PreviewConfig();
            //SDK 0 代表后置摄像头，1 为前置摄像头
            previewConfig.facing = isCameraBack ? PreviewConfig.BACK_FACING : PreviewConfig.FRONT_FACING;
            // The config receives the preview dimensions swapped, so with the default 480x640 it
            // gets width 640 and height 480.
            previewConfig.width = previewHeight;
            previewConfig.height = previewWidth;
            detector = new LivenessController(this, license, signKey, previewConfig);
        } catch (LiveException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            // On failure the detector stays null and the session ends with code 2 at once.
            // onCreate still goes on to build the views, but no preview is attached and
            // startDetection returns early.
            finishWithError(2);
        }
        // Detection parameters built by readIntentParams are applied only when the controller
        // exists.
        if (detector != null) detector.setParams(config);
    }

    public final void readIntentParams() {
        Intent intent = getIntent();
        // A null license here makes createDetector fall back to the bundled asset.
        license = intent.getStringExtra("license");
        signKey = intent.getStringExtra("signKey");
        openSound = intent.getBooleanExtra("openSound", true);
        isCameraBack = intent.getBooleanExtra("isCameraBack", false);
        actionTimeout = intent.getIntExtra("actionTimeout", 8);
        // Values outside 3..30 fall back to 8: for example 2 or 40 both become 8, while 30 stays
        // 30.
        if (actionTimeout < 3 || actionTimeout > 30) actionTimeout = 8;
        String actionString = intent.getStringExtra("actionList");
        // An empty or missing list defaults to "1", so parseActionList always has at least one
        // character.
        if (StringUtils.isNotEmpty(actionString)) actionList = actionString;
        else actionList = "1";

        useEnglish = intent.getBooleanExtra("useEnglish", false);
        boolean highQualityPixel = intent.getBooleanExtra("highQualityPixel", false);
        boolean openLightLive = intent.getBooleanExtra("openLightLive", false);
        // The high-quality option enlarges the preview and, below, raises minFaceSize from 180 to
        // 240.
        if (highQualityPixel) {
            previewWidth = 720;
            previewHeight = 1280;
        }

        config = new LivenessConfig();
        //活体检测参数
        config.liveThreshold = openLightLive ? 90 : 60;
        config.minFaceSize = highQualityPixel ? 240 : 180;
        config.checkOcclusion = intent.getBooleanExtra("checkOcclusion", true);
        config.checkMaskWear = intent.getBooleanExtra("checkMaskWear", true);
        config.closeMouthQuality = intent.getBooleanExtra("closeMouthQuality", false);
        config.checkMultiFace = intent.getBooleanExtra("checkMultiFace", true);
        config.checkGlassesWear = intent.getBooleanExtra("checkGlassesWear", false);

        //光照活体开关
        config.openLightLive = openLightLive;
        //以下卡口位置配置
        config.leftTolerance = 30;
        config.topTolerance = 30;
        config.rightTolerance = 30;
        config.bottomTolerance = 30;
    }

    public final void layoutPreview() {
        previewContainer = findViewById(ResourceUtils.getResourceId(this, "id", "face_preview_container"));
        RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) previewContainer.getLayoutParams();

        // Integer arithmetic: a phone 1080 px wide gives width 1080/5*3 = 648 and height
        // 648*640/480 = 864. A tablet 1600 px tall gives height 1280 and width 1280*480/640 = 960.
        if (DisplayUtils.isTablet(this)) {
            previewParams.height = DisplayUtils.getScreenHeight(this)*4/5;
            previewParams.width  = previewParams.height * previewWidth/previewHeight;
        } else {
            previewParams.width  = DisplayUtils.getScreenWidth(this)/5 * 3;
            previewParams.height = previewParams.width * previewHeight/previewWidth;
        }

        // The 720x1280 preview is taller relative to its width, so its top margin is halved to
        // 1/16 of the screen height.
        if (previewWidth == 720 && previewHeight == 1280) {
            previewParams.topMargin = DisplayUtils.getScreenHeight(this)/16;
        } else {
            previewParams.topMargin = DisplayUtils.getScreenHeight(this)/8;
        }
        // Centres the container horizontally; for the phone example, (1080-648)/2 = 216.
        previewParams.leftMargin = (DisplayUtils.getScreenWidth(this) - previewParams.width)/2;
        previewContainer.setLayoutParams(previewParams);

        //显示摄像头预览
        if (detector != null) {
            // The controller's preview fills the container and is centred in it; ready is set to
            // false before it is added.
            PreviewLayout preview = detector.createPreview(this);
            preview.ready = false;
            RelativeLayout.LayoutParams previewLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            previewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewContainer.addView(preview, previewLayoutParams);
        }
    }

    /*
        根据屏幕尺寸和预览尺寸重新布局
    */
    public final void relayoutFaceViews() {
        // Repeats the sizing of layoutPreview and initViews after a configuration change. It
        // recomputes the container, hollow rectangle, ring icon, ring container and hint box, but
        // adds no new preview.
        RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) previewContainer.getLayoutParams();

        if (DisplayUtils.isTablet(this)) {
            previewParams.height = DisplayUtils.getScreenHeight(this)*4/5;
            previewParams.width  = previewParams.height * previewWidth/previewHeight;
        } else {
            previewParams.width  = DisplayUtils.getScreenWidth(this)/5 * 3;
            previewParams.height = previewParams.width * previewHeight/previewWidth;
        }

        if (previewWidth == 720 && previewHeight == 1280) {
            previewParams.topMargin = DisplayUtils.getScreenHeight(this)/16;
        } else {
            previewParams.topMargin = DisplayUtils.getScreenHeight(this)/8;
        }
        previewParams.leftMargin = (DisplayUtils.getScreenWidth(this) - previewParams.width)/2;
        previewContainer.setLayoutParams(previewParams);

        int length = previewParams.width;
        int startX = previewParams.leftMargin;
        int startY = previewParams.topMargin + (previewParams.height - previewParams.width)/2;
        if (DisplayUtils.isTablet(this)) {
            length = previewParams.width * 3/4;
            startX = previewParams.leftMargin + (previewParams.width - length)/2;
            startY = previewParams.topMargin + (previewParams.height - length)/2;
        }
        RectF faceRect = new RectF(startX, startY, startX + length, startY + length);
        faceLayer.drawHollowRect(faceRect);

        RelativeLayout.LayoutParams ringIconParams = (RelativeLayout.LayoutParams)maskRing.getLayoutParams();
        ringIconParams.leftMargin = startX - length/10;
        ringIconParams.width = ringIconParams.height = length + length/5;
        ringIconParams.topMargin = startY - (ringIconParams.height - length)/2;
        maskRing.setLayoutParams(ringIconParams);

        RelativeLayout.LayoutParams ringParams = (RelativeLayout.LayoutParams)ringContainer.getLayoutParams();
        ringParams.topMargin = startY - 1;
        ringParams.leftMargin = startX - 1;
        ringParams.width = ringParams.height = length + 2;
        ringContainer.setLayoutParams(ringParams);

        // Unlike initViews, the hint box here always uses the Chinese offset startY + length/10
        // and exactly the square's width and left edge.
        RelativeLayout.LayoutParams remindParams = (RelativeLayout.LayoutParams) remindContainer.getLayoutParams();
        remindParams.topMargin = startY + length/10;
        remindParams.width = length;
        remindParams.leftMargin = startX;
        remindContainer.setLayoutParams(remindParams);
    }

    /**
     * Hides the tick and stops its animation; the null check covers calls made before initViews
     * has run.
     */
    public void hideSuccessView() {
        if (successView != null) {
            successView.setVisibility(View.GONE);
            successView.clearAnimation();
        }
    }

    public final void showSuccessView() {
        if (successView != null) {
            successView.setVisibility(View.VISIBLE);
            successView.startTickAnim();
        }
    }

    public final void startDetection() {
        // Nothing starts when controller creation failed.
        if (detector == null) return;

        try {
            // A bad character makes parseActionList throw LiveException, which ends the session
            // with code 7. Otherwise the last parsed action becomes currentAction, and the
            // second-to-last becomes nextAction only when there are at least three.
            ArrayList<ActionItem> actions = parseActionList();
            //当前动作设为最后一个动作
            currentAction = actions.get(actions.size() - 1).action;
            //设置倒数第二个动作
            if (actions.size() > 2) nextAction = actions.get(actions.size() - 2).action;
            detector.startDetection(actions, this);
        } catch (LiveException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            finishWithError(7);
        }
    }

    public final void showFaceTypeHint(FaceType face) {
        // Visibility of the main hint follows every frame with no throttle: a VALID face shows it
        // and hides the toast, while any other type hides it.
        if (face == FaceType.HS_FACE_TYPE_VALID) {
            remindText.setVisibility(View.VISIBLE);
            toastText.setVisibility(View.GONE);
        } else {
            remindText.setVisibility(View.GONE);
        }

        // Toast text changes at most once per 500 ms. The timestamp is updated even when no branch
        // matched, as for a VALID face, so such frames also restart the window.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastFaceTipTime > 500) {
            if (face == FaceType.HS_FACE_TYPE_NULL) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceNullTextEn" : "faceNullText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_MULTI) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceMultiTextEn" : "faceMultiText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_OUTSIDE) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceOutsideTextEn" : "faceOutsideText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_FAR) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceFarTextEn" : "faceFarText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_CLOSE) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceCloseTextEn" : "faceCloseText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_YAW
                    || face == FaceType.HS_FACE_TYPE_PITCH
                    || face == FaceType.HS_FACE_TYPE_ROLL) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceYawTextEn" : "faceYawText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_BLUR) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceBlurTextEn" : "faceBlurText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_MASK) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceMaskTextEn" : "faceMaskText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_LIGHT) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceLightTextEn" : "faceLightText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_OCCLUSION) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceOcclusionTextEn" : "faceOcclusionText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_GLASSES) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceGlassesTextEn" : "faceGlassesText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_MOVING) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceMovingTextEn" : "faceMovingText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_MOUTH_OPEN) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceMouthOpenTextEn" : "faceMouthOpenText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (face == FaceType.HS_FACE_TYPE_EYES_CLOSE) {
                toastText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "faceEyesCloseTextEn" : "faceEyesCloseText"));
                toastText.setVisibility(View.VISIBLE);
            }
            lastFaceTipTime = System.currentTimeMillis();
        }
    }

    /**
     * Each character is one digit used as an index into ActionType.values(). "132" yields
     * values()[1], values()[3], values()[2], each with timeout actionTimeout*1000 ms and a 2000 ms
     * interval.
     */
    public final ArrayList<ActionItem> parseActionList() throws LiveException {
        ArrayList<ActionItem> actions = new ArrayList<>();
        for (int i = 0; i < actionList.length(); i++) {
            char ch = actionList.charAt(i);
            try {
                // A non-digit or an index past the end of values() throws inside the try, and the
                // exception is rethrown as LiveException naming that character.
                int number = Integer.parseInt(ch + "");
                ActionType type = ActionType.values()[number];
                ActionItem item = new ActionItem();
                item.action = type;
                item.timeout = actionTimeout * 1000;  //活检超时时间
                item.interval = 2000;
                actions.add(item);
            } catch (Exception e){
                e.printStackTrace();
                throw new LiveException("sdk can not parse action: " + ch);
            }
        }
        return actions;
    }

    public final void showActionHint(ActionType action) {
        hideSuccessView();
        // Separate ifs, each showing its own text and starting the countdown; an action outside
        // these five only hides the tick.
        if (action == ActionType.Still) {
            remindText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "keepStillTextEn" : "keepStillText"));
            remindText.setVisibility(View.VISIBLE);
            startProgressAnimation();
        }
        if (action == ActionType.Nod) {
            remindText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "nodHeadTextEn" : "nodHeadText"));
            remindText.setVisibility(View.VISIBLE);
            startProgressAnimation();
        }
        if (action == ActionType.Shake) {
            remindText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "shakeHeadTextEn" : "shakeHeadText"));
            remindText.setVisibility(View.VISIBLE);
            startProgressAnimation();
        }
        if (action == ActionType.Blink) {
            remindText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "blinkEyeTextEn" : "blinkEyeText"));
            remindText.setVisibility(View.VISIBLE);
            startProgressAnimation();
        }
        if (action == ActionType.OpenMouth) {
            remindText.setText(ResourceUtils.getResourceId(this, "string", useEnglish ? "openMouthTextEn" : "openMouthText"));
            remindText.setVisibility(View.VISIBLE);
            startProgressAnimation();
        }
    }

    /**
     * The bar runs 0..1000 linearly over actionTimeout seconds; with 8 s it advances about 125
     * units per second. start() on the reused animator begins again from 0.
     */
    public final void startProgressAnimation() {
        progressBar.setProgress(0);
        progressBar.setMaxProgress(1000);
        // The update listener is attached only once, so repeated calls never add duplicate
        // listeners.
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 1000);
            progressAnimator.setDuration(actionTimeout * 1000L);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (progressBar != null) {
                        progressBar.setProgress((Integer) animation.getAnimatedValue());
                    }
                }
            });
        }
        progressAnimator.start();
    }

    public final String getCurrentDate() {
        // Gives today as an eight-digit yyyyMMdd string, so initViews can parse it as an int and
        // subtract it.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return formatter.format(new Date());
    }

    public final void stopVoicePrompt() {
        if (voicePrompt != null) {
            voicePrompt.requestRelease();
        }
    }

    /**
     * cancel() leaves the bar at its current value; it is used when the session ends.
     */
    public final void cancelProgressAnimator() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    /**
     * end() jumps to the final value 1000, so a passed action shows a full bar.
     */
    public final void endProgressAnimator() {
        if (progressAnimator != null) {
            progressAnimator.end();
        }
    }

    /**
     * Nulling the field after release makes repeated calls from onPause, onDestroy and the finish
     * methods do nothing.
     */
    public final void releaseDetector() {
        if (detector != null) {
            detector.release();
            detector = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "newConfig.screenHeightDp:"+ newConfig.screenHeightDp
                +", newConfig.screenWidthDp:" + newConfig.screenWidthDp);
        Log.i(TAG, "screenHeight:"+ DisplayUtils.getScreenWidth(this)
                +", screenWidth:" + DisplayUtils.getScreenHeight(this));

        // Only the face frame, rings and hint box are laid out again; the preview view and custom
        // view are kept.
        relayoutFaceViews();
    }
    
    /**
     * Write failures are printed and swallowed, so a bad saveFolder never stops the result from
     * being returned.
     */
    public static void saveBytes(byte[] bytes, String name) {
        try (FileOutputStream fos = new FileOutputStream(name)) {
            fos.write(bytes);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static byte[] readAssetBytes(Context context, String name) {
        try {
            InputStream inputStream = context.getAssets().open(name);
            // available() is taken as the full asset size and filled by a single read. A zero
            // length, or an asset that cannot be opened, returns null.
            int length = inputStream.available();
            if (length > 0) {
                byte[] buffer = new byte[length];
                inputStream.read(buffer);
                inputStream.close();
                return buffer;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //Android 6.0 及以上动态申请相机权限
    public final void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Permission is checked at runtime only from API 23 on; before that the manifest grant
            // applies. The request code is 0.
            int result = this.checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid());
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionPending = true;
                requestPermissions(cameraPermissions, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant lets the next onResume start detection; a refusal ends the session as a camera
        // failure.
        permissionPending = false;
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) finishWithError(3);
    }

    public final String getTimestamp() {
        // Millisecond precision keeps image names from two saves in the same second apart.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS",
                Locale.getDefault());
        return formatter.format(new Date());
    }

    public final void playActionVoice(ActionType action) {
        // Each action has its own voice index, with a separate index for the English prompt; other
        // actions play nothing.
        if (action == ActionType.Still) voicePrompt.play(useEnglish?8:1);
        else if (action == ActionType.Nod) voicePrompt.play(useEnglish?9:2);
        else if (action == ActionType.Shake) voicePrompt.play(useEnglish?10:3);
        else if (action == ActionType.Blink) voicePrompt.play(useEnglish?11:4);
        else if (action == ActionType.OpenMouth) voicePrompt.play(useEnglish?12:5);
    }

    /**
     * Channels are 0..1 floats scaled to 0..255 with rounding (1f gives 255.5, cast to 255). White
     * gives 0xFFFFFFFF, Red 0xFFFF0000, and an unmatched colour 0.
     */
    public final int lightColorToArgb(LightColor color) {
        float blue = 0f;
        float red = 0f;
        float green = 0f;
        float alpha = 0f;
        if (color == LightColor.White) {
            blue = 1f;
            red = 1f;
            green = 1f;
            alpha = 1f;
        } else if (color == LightColor.Red) {
            red = 1f;
            alpha = 1f;
        } else if (color == LightColor.Green) {
            green = 1f;
            alpha = 1f;
        } else if (color == LightColor.Blue) {
            blue = 1f;
            alpha = 1f;
        }
        return (int) (alpha * 255 + 0.5f) << 24 |
                (int) (red * 255 + 0.5f) << 16 |
                (int) (green * 255 + 0.5f) << 8 |
                (int) (blue * 255 + 0.5f);
    }

    /**
     * Error exits still report RESULT_OK; the caller reads errorCode and errorMessage from the
     * "result" Bundle, and no image or rectangle is included.
     */
    public final void finishWithError(int errorCode) {
        if (!finished) {
            finished = true;
            cancelProgressAnimator();
            hideSuccessView();
            releaseDetector();

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("errorCode", errorCode);
            bundle.putString("errorMessage", getErrorMessage(errorCode));

            intent.putExtra("result", bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Codes 0..8 map to English or Chinese text depending on useEnglish; any other code yields an
     * empty string.
     */
    public final String getErrorMessage(int errorCode) {
        String msg = "";
        switch (errorCode) {
            case 0:
                msg = useEnglish ? "live detect pass" : "活体检测通过"; break;
            case 1:
                msg = useEnglish ? "live detect fail" : "活体检测未通过"; break;
            case 2:
                msg = useEnglish ? "live init fail" : "SDK初始化失败"; break;
            case 3:
                msg = useEnglish ? "open camera fail" : "摄像头打开失败"; break;
            case 4:
                msg = useEnglish ? "detect timeout fail" : "检测超时失败"; break;
            case 5:
                msg = useEnglish ? "face detect error" : "人脸检测异常失败"; break;
            case 6:
                msg = useEnglish ? "action is incorrect" : "动作不规范失败"; break;
            case 7:
                msg = useEnglish ? "config parameter error" : "参数设置错误失败"; break;
            case 8:
                msg = useEnglish ? "interrupt while detect" : "检测中断退出"; break;
        }
        return msg;
    }

    /**
     * Success path with errorCode 0. The face box is turned from x, y, width and height into left,
     * top, right and bottom corners, and sent together with the image bytes.
     */
    public final void finishLive(DetectResult result) {
        if (!finished) {
            finished = true;
            cancelProgressAnimator();
            hideSuccessView();
            releaseDetector();

            float startX = result.x;
            float startY = result.y;
            float endX = startX + result.width;
            float endY = startY + result.height;
            RectF faceRectf = new RectF(startX, startY, endX, endY);
            byte[] liveImage = result.image;
            // Saved as <saveFolder>/<timestamp>-0.jpg; finishNotLive uses the suffix -1.jpg.
            if (saveFolder != null) {
                saveBytes(liveImage, saveFolder + File.separator + getTimestamp() + "-0.jpg");
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("errorCode", 0);
            bundle.putString("errorMessage", getErrorMessage(0));
            bundle.putByteArray("liveImage", liveImage);
            bundle.putParcelable("faceRect", faceRectf);

            intent.putExtra("result", bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Same as finishLive but with errorCode 1, and the image file name ends in -1.jpg.
     */
    public final void finishNotLive(DetectResult result) {
        if (!finished) {
            finished = true;
            cancelProgressAnimator();
            hideSuccessView();
            releaseDetector();

            float startX = result.x;
            float startY = result.y;
            float endX = startX + result.width;
            float endY = startY + result.height;
            RectF faceRectf = new RectF(startX, startY, endX, endY);
            byte[] liveImage = result.image;
            if (saveFolder != null) {
                saveBytes(liveImage, saveFolder + File.separator + getTimestamp() + "-1.jpg");
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("errorCode", 1);
            bundle.putString("errorMessage", getErrorMessage(1));
            bundle.putByteArray("liveImage", liveImage);
            bundle.putParcelable("faceRect", faceRectf);

            intent.putExtra("result", bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
