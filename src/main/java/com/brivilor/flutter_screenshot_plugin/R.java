package com.brivilor.flutter_screenshot_plugin;

public final class R {
    public static final class attr {
        public static final int attrField01 = 2130903076;
        public static final int attrField02 = 2130903078;
        public static final int attrField03 = 2130903084;
        public static final int attrField04 = 2130903087;
        public static final int attrField05 = 2130903206;
        public static final int attrField06 = 2130903410;
        public static final int attrField07 = 2130903411;
        public static final int attrField08 = 2130903433;
        public static final int attrField09 = 2130903435;
        public static final int attrField10 = 2130903436;
        public static final int attrField11 = 2130903437;
        public static final int attrField12 = 2130903438;
        public static final int attrField13 = 2130903439;
        public static final int attrField14 = 2130903440;
        public static final int attrField15 = 2130903441;
        public static final int attrField16 = 2130903442;
        public static final int attrField17 = 2130903443;
        public static final int attrField18 = 2130903444;
        public static final int attrField19 = 2130903702;
        public static final int attrField20 = 2130903739;
        public static final int attrField21 = 2130903753;
        public static final int attrField22 = 2130903758;
        public static final int attrField23 = 2130903784;
        public static final int attrField24 = 2130903785;
        public static final int attrField25 = 2130903796;
        public static final int attrField26 = 2130903819;
        public static final int attrField27 = 2130903820;
        public static final int attrField28 = 2130903821;
        public static final int attrField29 = 2130903822;
        public static final int attrField30 = 2130903987;
    }
    public static final class color {
        public static final int colorField1 = 2131034139;
        public static final int colorField2 = 2131034140;
        public static final int colorField3 = 2131034377;
        public static final int colorField4 = 2131034378;
        public static final int colorField5 = 2131034396;
        public static final int colorField6 = 2131034398;
    }
    public static final class dimen {
        public static final int dimenField01 = 2131099740;
        public static final int dimenField02 = 2131099741;
        public static final int dimenField03 = 2131099742;
        public static final int dimenField04 = 2131099743;
        public static final int dimenField05 = 2131099744;
        public static final int dimenField06 = 2131099745;
        public static final int dimenField07 = 2131099746;
        public static final int dimenField08 = 2131100104;
        public static final int dimenField09 = 2131100105;
        public static final int dimenField10 = 2131100106;
        public static final int dimenField11 = 2131100107;
        public static final int dimenField12 = 2131100108;
        public static final int dimenField13 = 2131100109;
        public static final int dimenField14 = 2131100110;
        public static final int dimenField15 = 2131100111;
        public static final int dimenField16 = 2131100112;
        public static final int dimenField17 = 2131100113;
        public static final int dimenField18 = 2131100114;
        public static final int dimenField19 = 2131100115;
        public static final int dimenField20 = 2131100116;
        public static final int dimenField21 = 2131100117;
        public static final int dimenField22 = 2131100118;
    }
    public static final class drawable {
        public static final int drawableField01 = 2131165361;
        public static final int drawableField02 = 2131165362;
        public static final int drawableField03 = 2131165363;
        public static final int drawableField04 = 2131165364;
        public static final int drawableField05 = 2131165365;
        public static final int drawableField06 = 2131165366;
        public static final int drawableField07 = 2131165367;
        public static final int drawableField08 = 2131165368;
        public static final int drawableField09 = 2131165369;
        public static final int drawableField10 = 2131165370;
        public static final int drawableField11 = 2131165371;
        public static final int drawableField12 = 2131165372;
    }
    public static final class id {
        public static final int idField001 = 2131230735;
        public static final int idField002 = 2131230736;
        public static final int idField003 = 2131230737;
        public static final int idField004 = 2131230738;
        public static final int idField005 = 2131230739;
        public static final int idField006 = 2131230740;
        public static final int idField007 = 2131230741;
        public static final int idField008 = 2131230742;
        public static final int idField009 = 2131230743;
        public static final int idField010 = 2131230744;
        public static final int idField011 = 2131230745;
        public static final int idField012 = 2131230746;
        public static final int idField013 = 2131230747;
        public static final int idField014 = 2131230748;
        public static final int idField015 = 2131230749;
        public static final int idField016 = 2131230750;
        public static final int idField017 = 2131230751;
        public static final int idField018 = 2131230752;
        public static final int idField019 = 2131230753;
        public static final int idField020 = 2131230754;
        public static final int idField021 = 2131230755;
        public static final int idField022 = 2131230756;
        public static final int idField023 = 2131230757;
        public static final int idField024 = 2131230758;
        public static final int idField025 = 2131230759;
        public static final int idField026 = 2131230760;
        public static final int idField027 = 2131230761;
        public static final int idField028 = 2131230762;
        public static final int idField029 = 2131230763;
        public static final int idField030 = 2131230764;
        public static final int idField031 = 2131230765;
        public static final int idField032 = 2131230766;
        public static final int idField033 = 2131230767;
        public static final int idField034 = 2131230776;
        public static final int idField035 = 2131230778;
        public static final int idField036 = 2131230779;
        public static final int idField037 = 2131230785;
        public static final int idField038 = 2131230786;
        public static final int idField039 = 2131230793;
        public static final int idField040 = 2131230798;
        public static final int idField041 = 2131230807;
        public static final int idField042 = 2131230835;
        public static final int idField043 = 2131230887;
        public static final int idField044 = 2131230960;
        public static final int idField045 = 2131230976;
        public static final int idField046 = 2131230977;
        public static final int idField047 = 2131230982;
        public static final int idField048 = 2131230985;
        public static final int idField049 = 2131231002;
        public static final int idField050 = 2131231004;
        public static final int idField051 = 2131231012;
        public static final int idField052 = 2131231013;
        public static final int idField053 = 2131231080;
        public static final int idField054 = 2131231081;
        public static final int idField055 = 2131231082;
        public static final int idField056 = 2131231083;
        public static final int idField057 = 2131231124;
        public static final int idField058 = 2131231125;
        public static final int idField059 = 2131231130;
        public static final int idField060 = 2131231189;
        public static final int idField061 = 2131231190;
        public static final int idField062 = 2131231191;
        public static final int idField063 = 2131231192;
        public static final int idField064 = 2131231193;
        public static final int idField065 = 2131231194;
        public static final int idField066 = 2131231195;
        public static final int idField067 = 2131231196;
        public static final int idField068 = 2131231197;
        public static final int idField069 = 2131231198;
        public static final int idField070 = 2131231199;
        public static final int idField071 = 2131231200;
        public static final int idField072 = 2131231201;
        public static final int idField073 = 2131231206;
        public static final int idField074 = 2131231207;
        public static final int idField075 = 2131231222;
        public static final int idField076 = 2131231225;
    }
    public static final class integer {
        public static final int integerField1 = 2131296283;
    }
    public static final class layout {
        public static final int layoutField1 = 2131427362;
        public static final int layoutField2 = 2131427431;
        public static final int layoutField3 = 2131427432;
        public static final int layoutField4 = 2131427439;
        public static final int layoutField5 = 2131427440;
        public static final int layoutField6 = 2131427444;
        public static final int layoutField7 = 2131427445;
    }
    public static final class string {
        public static final int stringField1 = 2131690096;
    }
    public static final class style {
        public static final int styleField1 = 2131755392;
        public static final int styleField2 = 2131755393;
        public static final int styleField3 = 2131755395;
        public static final int styleField4 = 2131755398;
        public static final int styleField5 = 2131755400;
        public static final int styleField6 = 2131755635;
        public static final int styleField7 = 2131755636;
    }
    public static final class styleable {
        public static final int styleField001 = 0;
        public static final int styleField002 = 1;
        public static final int styleField003 = 0;
        public static final int styleField004 = 0;
        public static final int styleField005 = 1;
        public static final int styleField006 = 0;
        public static final int styleField007 = 1;
        public static final int styleField008 = 2;
        public static final int styleField009 = 3;
        public static final int styleField010 = 4;
        public static final int styleField011 = 0;
        public static final int styleField012 = 1;
        public static final int styleField013 = 2;
        public static final int styleField014 = 3;
        public static final int styleField015 = 4;
        public static final int styleField016 = 5;
        public static final int styleField017 = 6;
        public static final int styleField018 = 0;
        public static final int styleField019 = 1;
        public static final int styleField020 = 2;
        public static final int styleField021 = 3;
        public static final int styleField022 = 4;
        public static final int styleField023 = 5;
        public static final int styleField024 = 6;
        public static final int styleField025 = 7;
        public static final int styleField026 = 8;
        public static final int styleField027 = 9;
        public static final int styleField028 = 0;
        public static final int styleField029 = 1;
        public static final int styleField030 = 2;
        public static final int styleField031 = 3;
        public static final int styleField032 = 4;
        public static final int styleField033 = 5;
        public static final int styleField034 = 6;
        public static final int styleField035 = 7;
        public static final int styleField036 = 8;
        public static final int styleField037 = 9;
        public static final int styleField038 = 10;
        public static final int styleField039 = 11;
        public static final int styleField040 = 0;
        public static final int styleField041 = 1;
        public static final int styleField042 = 0;
        public static final int styleField043 = 1;
        public static final int styleField044 = 2;
        public static final int styleField045 = 0;
        public static final int styleField046 = 1;
        public static final int styleField047 = 2;
        public static final int styleField048 = 3;
        public static final int styleField049 = 4;
        public static final int styleField050 = 5;
        public static final int styleField051 = 6;
        public static final int styleField052 = 0;
        public static final int styleField053 = 1;
        public static final int styleField054 = 2;
        public static final int styleField055 = 3;
        public static final int styleField056 = 4;
        public static final int[] styleableArray1 = {2130903076, 2130903078};
        public static final int[] styleableArray2 = {2130903087};
        public static final int[] styleableArray3 = {2130903758, 2130903796};
        public static final int[] styleableArray4 = {16843173, 16843551, 16844359, 2130903084, 2130903525};
        public static final int[] styleableArray5 = {2130903435, 2130903436, 2130903437, 2130903438, 2130903439,
                2130903440, 2130903441};
        public static final int[] styleableArray6 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903433,
                2130903442, 2130903443, 2130903444, 2130903987};
        public static final int[] styleableArray7 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] styleableArray8 = {16843173, 16844052};
        public static final int[] styleableArray9 = {2130903753, 2130903784, 2130903785};
        public static final int[] styleableArray10 = {2130903206, 2130903410, 2130903411, 2130903819, 2130903820,
                2130903821, 2130903822};
        public static final int[] styleableArray11 = {2130903739, 2130903819, 2130903820, 2130903821, 2130903822};
    }
}
