package plugin.alphaplayer;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    
    public static final String LIBRARY_PACKAGE_NAME = "com.example.alpha_player_plugin";
    
    public static final String BUILD_TYPE = "release";
}
