package xyz.lanreria.audioplayers;

public final class R {

    public static final class attr {
        public static final int attr_7f03018b = 2130903435;
        public static final int attr_7f030024 = 2130903076;
        public static final int attr_7f030026 = 2130903078;
        public static final int attr_7f03002c = 2130903084;
        public static final int attr_7f03002f = 2130903087;
        public static final int attr_7f030172 = 2130903410;
        public static final int attr_7f0300a6 = 2130903206;
        public static final int attr_7f030173 = 2130903411;
        public static final int attr_7f030189 = 2130903433;
        public static final int attr_7f03018c = 2130903436;
        public static final int attr_7f03018d = 2130903437;
        public static final int attr_7f03018e = 2130903438;
        public static final int attr_7f030190 = 2130903440;
        public static final int attr_7f03018f = 2130903439;
        public static final int attr_7f030191 = 2130903441;
        public static final int attr_7f030192 = 2130903442;
        public static final int attr_7f030194 = 2130903444;
        public static final int attr_7f030193 = 2130903443;
        public static final int attr_7f0301e5 = 2130903525;
        public static final int attr_7f0302e8 = 2130903784;
        public static final int attr_7f0302bb = 2130903739;
        public static final int attr_7f030296 = 2130903702;
        public static final int attr_7f0302c9 = 2130903753;
        public static final int attr_7f0302ce = 2130903758;
        public static final int attr_7f0302f4 = 2130903796;
        public static final int attr_7f0302e9 = 2130903785;
        public static final int attr_7f03030b = 2130903819;
        public static final int attr_7f03030d = 2130903821;
        public static final int attr_7f03030c = 2130903820;
        public static final int attr_7f03030e = 2130903822;
        public static final int attr_7f0303b3 = 2130903987;
    }

    public static final class color {
        public static final int color_7f05001b = 2131034139;
        public static final int color_7f05001c = 2131034140;
        public static final int color_7f050109 = 2131034377;
        public static final int color_7f05010a = 2131034378;
        public static final int color_7f05011e = 2131034398;
        public static final int color_7f05011c = 2131034396;
    }

    public static final class dimen {
        public static final int dimen_7f0601c9 = 2131100105;
        public static final int dimen_7f06005c = 2131099740;
        public static final int dimen_7f06005d = 2131099741;
        public static final int dimen_7f06005e = 2131099742;
        public static final int dimen_7f06005f = 2131099743;
        public static final int dimen_7f060061 = 2131099745;
        public static final int dimen_7f060060 = 2131099744;
        public static final int dimen_7f060062 = 2131099746;
        public static final int dimen_7f0601c8 = 2131100104;
        public static final int dimen_7f0601ca = 2131100106;
        public static final int dimen_7f0601cb = 2131100107;
        public static final int dimen_7f0601cc = 2131100108;
        public static final int dimen_7f0601ce = 2131100110;
        public static final int dimen_7f0601cd = 2131100109;
        public static final int dimen_7f0601cf = 2131100111;
        public static final int dimen_7f0601d0 = 2131100112;
        public static final int dimen_7f0601d2 = 2131100114;
        public static final int dimen_7f0601d1 = 2131100113;
        public static final int dimen_7f0601d3 = 2131100115;
        public static final int dimen_7f0601d5 = 2131100117;
        public static final int dimen_7f0601d4 = 2131100116;
        public static final int dimen_7f0601d6 = 2131100118;
    }

    public static final class drawable {
        public static final int drawable_7f0700b9 = 2131165369;
        public static final int drawable_7f0700b1 = 2131165361;
        public static final int drawable_7f0700b2 = 2131165362;
        public static final int drawable_7f0700b3 = 2131165363;
        public static final int drawable_7f0700b4 = 2131165364;
        public static final int drawable_7f0700b6 = 2131165366;
        public static final int drawable_7f0700b5 = 2131165365;
        public static final int drawable_7f0700b7 = 2131165367;
        public static final int drawable_7f0700b8 = 2131165368;
        public static final int drawable_7f0700ba = 2131165370;
        public static final int drawable_7f0700bb = 2131165371;
        public static final int drawable_7f0700bc = 2131165372;
    }

    public static final class id {
        public static final int id_7f080017 = 2131230743;
        public static final int id_7f08000f = 2131230735;
        public static final int id_7f080010 = 2131230736;
        public static final int id_7f080011 = 2131230737;
        public static final int id_7f080012 = 2131230738;
        public static final int id_7f080014 = 2131230740;
        public static final int id_7f080013 = 2131230739;
        public static final int id_7f080015 = 2131230741;
        public static final int id_7f080016 = 2131230742;
        public static final int id_7f080018 = 2131230744;
        public static final int id_7f080019 = 2131230745;
        public static final int id_7f08001a = 2131230746;
        public static final int id_7f08001c = 2131230748;
        public static final int id_7f08001b = 2131230747;
        public static final int id_7f08001d = 2131230749;
        public static final int id_7f08001e = 2131230750;
        public static final int id_7f080020 = 2131230752;
        public static final int id_7f08001f = 2131230751;
        public static final int id_7f080021 = 2131230753;
        public static final int id_7f080026 = 2131230758;
        public static final int id_7f080023 = 2131230755;
        public static final int id_7f080022 = 2131230754;
        public static final int id_7f080024 = 2131230756;
        public static final int id_7f080025 = 2131230757;
        public static final int id_7f080028 = 2131230760;
        public static final int id_7f080027 = 2131230759;
        public static final int id_7f080029 = 2131230761;
        public static final int id_7f08002b = 2131230763;
        public static final int id_7f08002a = 2131230762;
        public static final int id_7f08002c = 2131230764;
        public static final int id_7f08002d = 2131230765;
        public static final int id_7f080073 = 2131230835;
        public static final int id_7f08003a = 2131230778;
        public static final int id_7f08002e = 2131230766;
        public static final int id_7f08002f = 2131230767;
        public static final int id_7f080038 = 2131230776;
        public static final int id_7f08003b = 2131230779;
        public static final int id_7f080041 = 2131230785;
        public static final int id_7f080049 = 2131230793;
        public static final int id_7f080042 = 2131230786;
        public static final int id_7f08004e = 2131230798;
        public static final int id_7f080057 = 2131230807;
        public static final int id_7f080101 = 2131230977;
        public static final int id_7f0800f0 = 2131230960;
        public static final int id_7f0800a7 = 2131230887;
        public static final int id_7f080100 = 2131230976;
        public static final int id_7f080106 = 2131230982;
        public static final int id_7f08011a = 2131231002;
        public static final int id_7f08011c = 2131231004;
        public static final int id_7f080124 = 2131231012;
        public static final int id_7f080125 = 2131231013;
        public static final int id_7f080168 = 2131231080;
        public static final int id_7f080169 = 2131231081;
        public static final int id_7f08016a = 2131231082;
        public static final int id_7f08016b = 2131231083;
        public static final int id_7f080194 = 2131231124;
        public static final int id_7f080195 = 2131231125;
        public static final int id_7f0801d5 = 2131231189;
        public static final int id_7f08019a = 2131231130;
        public static final int id_7f0801d6 = 2131231190;
        public static final int id_7f0801d7 = 2131231191;
        public static final int id_7f080109 = 2131230985;
        public static final int id_7f0801da = 2131231194;
        public static final int id_7f0801db = 2131231195;
        public static final int id_7f0801dc = 2131231196;
        public static final int id_7f0801dd = 2131231197;
        public static final int id_7f0801e1 = 2131231201;
        public static final int id_7f0801e0 = 2131231200;
        public static final int id_7f0801de = 2131231198;
        public static final int id_7f0801f9 = 2131231225;
        public static final int id_7f080239 = 2131231289;
        public static final int id_7f0801d8 = 2131231192;
        public static final int id_7f0801e6 = 2131231206;
        public static final int id_7f0801e7 = 2131231207;
        public static final int id_7f0801f6 = 2131231222;
        public static final int id_7f0801df = 2131231199;
        public static final int id_7f0801d9 = 2131231193;
    }

    public static final class integer {
        public static final int integer_7f09001b = 2131296283;
    }

    public static final class layout {
        public static final int layout_7f0b0022 = 2131427362;
        public static final int layout_7f0b0067 = 2131427431;
        public static final int layout_7f0b0068 = 2131427432;
        public static final int layout_7f0b006f = 2131427439;
        public static final int layout_7f0b0074 = 2131427444;
        public static final int layout_7f0b0070 = 2131427440;
        public static final int layout_7f0b0075 = 2131427445;
    }

    public static final class string {
        public static final int string_7f0f0270 = 2131690096;
    }

    public static final class style {
        public static final int style_7f100180 = 2131755392;
        public static final int style_7f100181 = 2131755393;
        public static final int style_7f100183 = 2131755395;
        public static final int style_7f100186 = 2131755398;
        public static final int style_7f100273 = 2131755635;
        public static final int style_7f100188 = 2131755400;
        public static final int style_7f100274 = 2131755636;
    }

    // Each group is an attribute set; its indices are named after the attribute they point at.
    public static final class styleable {
        public static final int[] group_7f030024 = {2130903076, 2130903078};
        public static final int group_7f030024_7f030024 = 0;
        public static final int group_7f030024_7f030026 = 1;
        public static final int[] group_7f03002f = {2130903087};
        public static final int group_7f03002f_7f03002f = 0;
        public static final int[] group_7f0302ce = {2130903758, 2130903796};
        public static final int group_7f0302ce_7f0302ce = 0;
        public static final int group_7f0302ce_7f0302f4 = 1;
        public static final int[] group_7f03002c = {16843173, 16843551, 16844359, 2130903084, 2130903525};
        public static final int group_7f03002c_010101a5 = 0;
        public static final int group_7f03002c_0101031f = 1;
        public static final int group_7f03002c_01010647 = 2;
        public static final int group_7f03002c_7f0301e5 = 4;
        public static final int group_7f03002c_7f03002c = 3;
        public static final int[] group_7f03018b = {2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440,
                2130903441};
        public static final int group_7f03018b_7f03018b = 0;
        public static final int group_7f03018b_7f03018d = 2;
        public static final int group_7f03018b_7f03018c = 1;
        public static final int group_7f03018b_7f03018e = 3;
        public static final int group_7f03018b_7f03018f = 4;
        public static final int group_7f03018b_7f030190 = 5;
        public static final int group_7f03018b_7f030191 = 6;
        public static final int[] group_7f030189 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903433, 2130903442,
                2130903443, 2130903444, 2130903987};
        public static final int group_7f030189_01010532 = 0;
        public static final int group_7f030189_01010533 = 1;
        public static final int group_7f030189_0101053f = 2;
        public static final int group_7f030189_0101056f = 3;
        public static final int group_7f030189_01010570 = 4;
        public static final int group_7f030189_7f030189 = 5;
        public static final int group_7f030189_7f030192 = 6;
        public static final int group_7f030189_7f030193 = 7;
        public static final int group_7f030189_7f030194 = 8;
        public static final int group_7f030189_7f0303b3 = 9;
        public static final int[] group_0101019d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int group_0101019d_0101019d = 0;
        public static final int group_0101019d_0101019e = 1;
        public static final int group_0101019d_010101a1 = 2;
        public static final int group_0101019d_010101a2 = 3;
        public static final int group_0101019d_010101a3 = 4;
        public static final int group_0101019d_010101a4 = 5;
        public static final int group_0101019d_01010201 = 6;
        public static final int group_0101019d_0101020b = 7;
        public static final int group_0101019d_01010510 = 8;
        public static final int group_0101019d_01010511 = 9;
        public static final int group_0101019d_01010512 = 10;
        public static final int group_0101019d_01010513 = 11;
        public static final int[] group_010101a5 = {16843173, 16844052};
        public static final int group_010101a5_010101a5 = 0;
        public static final int group_010101a5_01010514 = 1;
        public static final int[] group_7f0302c9 = {2130903753, 2130903784, 2130903785};
        public static final int group_7f0302c9_7f0302c9 = 0;
        public static final int group_7f0302c9_7f0302e8 = 1;
        public static final int group_7f0302c9_7f0302e9 = 2;
        public static final int[] group_7f0300a6 = {2130903206, 2130903410, 2130903411, 2130903819, 2130903820, 2130903821,
                2130903822};
        public static final int group_7f0300a6_7f0300a6 = 0;
        public static final int group_7f0300a6_7f030172 = 1;
        public static final int group_7f0300a6_7f030173 = 2;
        public static final int group_7f0300a6_7f03030b = 3;
        public static final int group_7f0300a6_7f03030c = 4;
        public static final int group_7f0300a6_7f03030d = 5;
        public static final int group_7f0300a6_7f03030e = 6;
        public static final int[] group_7f0302bb = {2130903739, 2130903819, 2130903820, 2130903821, 2130903822};
        public static final int group_7f0302bb_7f0302bb = 0;
        public static final int group_7f0302bb_7f03030b = 1;
        public static final int group_7f0302bb_7f03030c = 2;
        public static final int group_7f0302bb_7f03030d = 3;
        public static final int group_7f0302bb_7f03030e = 4;
    }
}
