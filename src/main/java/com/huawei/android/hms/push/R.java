package com.huawei.android.hms.push;

public final class R {
    public static final class color {
        public static final int OooO00o = 0x7f05009f;
        public static final int OooO0O0 = 0x7f0500a0;
        public static final int OooO0OO = 0x7f0500a1;
    }

    public static final class id {
        public static final int OooO00o = 0x7f0800ba;
    }

    public static final class layout {
        public static final int OooO00o = 0x7f0b001c;
        public static final int OooO0O0 = 0x7f0b003a;
    }

    public static final class string {
        public static final int OooO = 0x7f0f0269;
        public static final int OooO00o = 0x7f0f0210;
        public static final int OooO0O0 = 0x7f0f0211;
        public static final int OooO0OO = 0x7f0f0212;
        public static final int OooO0Oo = 0x7f0f0213;
        public static final int OooO0o = 0x7f0f0215;
        public static final int OooO0o0 = 0x7f0f0214;
        public static final int OooO0oO = 0x7f0f0216;
        public static final int OooO0oo = 0x7f0f0268;
    }

    public static final class style {
        public static final int OooO00o = 0x7f1000e7;
    }
}
