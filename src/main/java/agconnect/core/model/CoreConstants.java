package agconnect.core.model;

/**
 * Constant class of the package
 */
public final class CoreConstants {
    /**
     * Package name of core capability.
     */
    public static final String PACKAGE_NAME = "com.huawei.agconnect.core";

    /**
     * Package name of core capability.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.huawei.agconnect.core";

    /**
     * Debug capable enabled state
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Empty string constant
     */
    public static final String EMPTY_STRING = "";

    /**
     * Version Name.
     */
    public static final String VERSION_NAME = "1.7.3.302";

    /**
     * Build Type.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Unknown Region Type
     */
    public static final int UNKNOWN_REGION = -1;
}
