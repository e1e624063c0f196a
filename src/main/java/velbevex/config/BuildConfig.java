package velbevex.config;

public final class BuildConfig {
    public static final String PACKAGE_NAME = "com.bytedance.android.velbevex";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
