package com.huawei.hms.baselegacyapi;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131427356;

        private layout() {
        }
    }

    public static final class id {
        public static final int enable_service_text = 2131230906;

        private id() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131755239;

        private style() {
        }
    }

    public static final class string {
        public static final int hms_apk_not_installed_hints = 2131690000;
        public static final int hms_bindfaildlg_message = 2131690001;
        public static final int hms_bindfaildlg_title = 2131690002;
        public static final int hms_confirm = 2131690003;
        public static final int hms_is_spoof = 2131690004;
        public static final int hms_spoof_hints = 2131690006;

        private string() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131034271;
        public static final int emui_color_gray_10 = 2131034272;
        public static final int emui_color_gray_7 = 2131034273;

        private color() {
        }
    }
}
