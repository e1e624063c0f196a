package com.netease.htp;

public final class R {
    public static final class attr {
        public static final int attr_2130903435 = 2130903435;
        public static final int attr_2130903076 = 2130903076;
        public static final int attr_2130903078 = 2130903078;
        public static final int attr_2130903084 = 2130903084;
        public static final int attr_2130903087 = 2130903087;
        public static final int attr_2130903410 = 2130903410;
        public static final int attr_2130903206 = 2130903206;
        public static final int attr_2130903411 = 2130903411;
        public static final int attr_2130903433 = 2130903433;
        public static final int attr_2130903436 = 2130903436;
        public static final int attr_2130903437 = 2130903437;
        public static final int attr_2130903438 = 2130903438;
        public static final int attr_2130903440 = 2130903440;
        public static final int attr_2130903439 = 2130903439;
        public static final int attr_2130903441 = 2130903441;
        public static final int attr_2130903442 = 2130903442;
        public static final int attr_2130903444 = 2130903444;
        public static final int attr_2130903443 = 2130903443;
        public static final int attr_2130903702 = 2130903702;
        public static final int attr_2130903785 = 2130903785;
        public static final int attr_2130903753 = 2130903753;
        public static final int attr_2130903739 = 2130903739;
        public static final int attr_2130903758 = 2130903758;
        public static final int attr_2130903784 = 2130903784;
        public static final int attr_2130903819 = 2130903819;
        public static final int attr_2130903796 = 2130903796;
        public static final int attr_2130903820 = 2130903820;
        public static final int attr_2130903822 = 2130903822;
        public static final int attr_2130903821 = 2130903821;
        public static final int attr_2130903987 = 2130903987;
    }

    public static final class color {
        public static final int color_2131034139 = 2131034139;
        public static final int color_2131034140 = 2131034140;
        public static final int color_2131034377 = 2131034377;
        public static final int color_2131034378 = 2131034378;
        public static final int color_2131034398 = 2131034398;
        public static final int color_2131034396 = 2131034396;
    }

    public static final class dimen {
        public static final int dimen_2131100105 = 2131100105;
        public static final int dimen_2131099740 = 2131099740;
        public static final int dimen_2131099741 = 2131099741;
        public static final int dimen_2131099742 = 2131099742;
        public static final int dimen_2131099743 = 2131099743;
        public static final int dimen_2131099745 = 2131099745;
        public static final int dimen_2131099744 = 2131099744;
        public static final int dimen_2131099746 = 2131099746;
        public static final int dimen_2131100104 = 2131100104;
        public static final int dimen_2131100106 = 2131100106;
        public static final int dimen_2131100107 = 2131100107;
        public static final int dimen_2131100108 = 2131100108;
        public static final int dimen_2131100110 = 2131100110;
        public static final int dimen_2131100109 = 2131100109;
        public static final int dimen_2131100111 = 2131100111;
        public static final int dimen_2131100112 = 2131100112;
        public static final int dimen_2131100114 = 2131100114;
        public static final int dimen_2131100113 = 2131100113;
        public static final int dimen_2131100115 = 2131100115;
        public static final int dimen_2131100117 = 2131100117;
        public static final int dimen_2131100116 = 2131100116;
        public static final int dimen_2131100118 = 2131100118;
    }

    public static final class drawable {
        public static final int drawable_2131165368 = 2131165368;
        public static final int drawable_2131165284 = 2131165284;
        public static final int drawable_2131165361 = 2131165361;
        public static final int drawable_2131165362 = 2131165362;
        public static final int drawable_2131165363 = 2131165363;
        public static final int drawable_2131165365 = 2131165365;
        public static final int drawable_2131165364 = 2131165364;
        public static final int drawable_2131165366 = 2131165366;
        public static final int drawable_2131165367 = 2131165367;
        public static final int drawable_2131165369 = 2131165369;
        public static final int drawable_2131165370 = 2131165370;
        public static final int drawable_2131165371 = 2131165371;
        public static final int drawable_2131165387 = 2131165387;
        public static final int drawable_2131165372 = 2131165372;
    }

    public static final class id {
        public static final int id_2131230743 = 2131230743;
        public static final int id_2131230735 = 2131230735;
        public static final int id_2131230736 = 2131230736;
        public static final int id_2131230737 = 2131230737;
        public static final int id_2131230738 = 2131230738;
        public static final int id_2131230740 = 2131230740;
        public static final int id_2131230739 = 2131230739;
        public static final int id_2131230741 = 2131230741;
        public static final int id_2131230742 = 2131230742;
        public static final int id_2131230744 = 2131230744;
        public static final int id_2131230745 = 2131230745;
        public static final int id_2131230746 = 2131230746;
        public static final int id_2131230748 = 2131230748;
        public static final int id_2131230747 = 2131230747;
        public static final int id_2131230749 = 2131230749;
        public static final int id_2131230750 = 2131230750;
        public static final int id_2131230752 = 2131230752;
        public static final int id_2131230751 = 2131230751;
        public static final int id_2131230753 = 2131230753;
        public static final int id_2131230758 = 2131230758;
        public static final int id_2131230755 = 2131230755;
        public static final int id_2131230754 = 2131230754;
        public static final int id_2131230756 = 2131230756;
        public static final int id_2131230757 = 2131230757;
        public static final int id_2131230760 = 2131230760;
        public static final int id_2131230759 = 2131230759;
        public static final int id_2131230761 = 2131230761;
        public static final int id_2131230763 = 2131230763;
        public static final int id_2131230762 = 2131230762;
        public static final int id_2131230764 = 2131230764;
        public static final int id_2131230765 = 2131230765;
        public static final int id_2131230835 = 2131230835;
        public static final int id_2131230778 = 2131230778;
        public static final int id_2131230766 = 2131230766;
        public static final int id_2131230767 = 2131230767;
        public static final int id_2131230776 = 2131230776;
        public static final int id_2131230779 = 2131230779;
        public static final int id_2131230785 = 2131230785;
        public static final int id_2131230793 = 2131230793;
        public static final int id_2131230786 = 2131230786;
        public static final int id_2131230798 = 2131230798;
        public static final int id_2131230807 = 2131230807;
        public static final int id_2131230977 = 2131230977;
        public static final int id_2131230960 = 2131230960;
        public static final int id_2131230887 = 2131230887;
        public static final int id_2131230976 = 2131230976;
        public static final int id_2131230982 = 2131230982;
        public static final int id_2131231002 = 2131231002;
        public static final int id_2131231004 = 2131231004;
        public static final int id_2131231012 = 2131231012;
        public static final int id_2131231013 = 2131231013;
        public static final int id_2131231080 = 2131231080;
        public static final int id_2131231081 = 2131231081;
        public static final int id_2131231082 = 2131231082;
        public static final int id_2131231083 = 2131231083;
        public static final int id_2131231124 = 2131231124;
        public static final int id_2131231125 = 2131231125;
        public static final int id_2131231189 = 2131231189;
        public static final int id_2131231130 = 2131231130;
        public static final int id_2131231190 = 2131231190;
        public static final int id_2131231191 = 2131231191;
        public static final int id_2131230985 = 2131230985;
        public static final int id_2131231194 = 2131231194;
        public static final int id_2131231195 = 2131231195;
        public static final int id_2131231196 = 2131231196;
        public static final int id_2131231197 = 2131231197;
        public static final int id_2131231201 = 2131231201;
        public static final int id_2131231200 = 2131231200;
        public static final int id_2131231198 = 2131231198;
        public static final int id_2131231225 = 2131231225;
        public static final int id_2131231192 = 2131231192;
        public static final int id_2131231206 = 2131231206;
        public static final int id_2131231207 = 2131231207;
        public static final int id_2131231222 = 2131231222;
        public static final int id_2131231199 = 2131231199;
        public static final int id_2131231193 = 2131231193;
    }

    public static final class integer {
        public static final int integer_2131296283 = 2131296283;
    }

    public static final class layout {
        public static final int layout_2131427362 = 2131427362;
        public static final int layout_2131427431 = 2131427431;
        public static final int layout_2131427432 = 2131427432;
        public static final int layout_2131427439 = 2131427439;
        public static final int layout_2131427444 = 2131427444;
        public static final int layout_2131427440 = 2131427440;
        public static final int layout_2131427445 = 2131427445;
        public static final int layout_2131427471 = 2131427471;
    }

    public static final class string {
        public static final int string_2131690096 = 2131690096;
    }

    public static final class style {
        public static final int style_2131755392 = 2131755392;
        public static final int style_2131755393 = 2131755393;
        public static final int style_2131755395 = 2131755395;
        public static final int style_2131755398 = 2131755398;
        public static final int style_2131755635 = 2131755635;
        public static final int style_2131755400 = 2131755400;
        public static final int style_2131755636 = 2131755636;
    }

    public static final class styleable {
        // Each index constant is a position within the attribute array named by its prefix.
        public static final int attrs_2130903076_index0 = 0;
        public static final int attrs_2130903076_index1 = 1;
        public static final int attrs_2130903087_index0 = 0;
        public static final int attrs_2130903758_index0 = 0;
        public static final int attrs_2130903758_index1 = 1;
        public static final int attrs_16843173_16843551_index0 = 0;
        public static final int attrs_16843173_16843551_index1 = 1;
        public static final int attrs_16843173_16843551_index2 = 2;
        public static final int attrs_16843173_16843551_index4 = 4;
        public static final int attrs_16843173_16843551_index3 = 3;
        public static final int attrs_2130903435_index0 = 0;
        public static final int attrs_2130903435_index2 = 2;
        public static final int attrs_2130903435_index1 = 1;
        public static final int attrs_2130903435_index3 = 3;
        public static final int attrs_16844082_index0 = 0;
        public static final int attrs_2130903435_index5 = 5;
        public static final int attrs_2130903435_index4 = 4;
        public static final int attrs_2130903435_index6 = 6;
        public static final int attrs_16844082_index2 = 2;
        public static final int attrs_16844082_index1 = 1;
        public static final int attrs_16844082_index3 = 3;
        public static final int attrs_16844082_index5 = 5;
        public static final int attrs_16844082_index4 = 4;
        public static final int attrs_16844082_index6 = 6;
        public static final int attrs_16844082_index7 = 7;
        public static final int attrs_16843165_index7 = 7;
        public static final int attrs_16843165_index0 = 0;
        public static final int attrs_16844082_index8 = 8;
        public static final int attrs_16844082_index9 = 9;
        public static final int attrs_16843165_index1 = 1;
        public static final int attrs_16843165_index2 = 2;
        public static final int attrs_16843165_index4 = 4;
        public static final int attrs_16843165_index3 = 3;
        public static final int attrs_16843165_index5 = 5;
        public static final int attrs_16843165_index6 = 6;
        public static final int attrs_16843165_index11 = 11;
        public static final int attrs_16843165_index9 = 9;
        public static final int attrs_16843165_index8 = 8;
        public static final int attrs_16843165_index10 = 10;
        public static final int attrs_16843173_16844052_index1 = 1;
        public static final int attrs_2130903753_index0 = 0;
        public static final int attrs_2130903753_index1 = 1;
        public static final int attrs_2130903753_index2 = 2;
        public static final int attrs_2130903206_index0 = 0;
        public static final int attrs_2130903206_index1 = 1;
        public static final int attrs_2130903206_index2 = 2;
        public static final int attrs_2130903206_index3 = 3;
        public static final int attrs_2130903206_index5 = 5;
        public static final int attrs_2130903206_index4 = 4;
        public static final int attrs_2130903206_index6 = 6;
        public static final int attrs_16843173_16844052_index0 = 0;
        public static final int attrs_2130903739_index2 = 2;
        public static final int attrs_2130903739_index3 = 3;
        public static final int attrs_2130903739_index4 = 4;
        public static final int attrs_2130903739_index0 = 0;
        public static final int attrs_2130903739_index1 = 1;
        public static final int[] attrs_2130903076 = {2130903076, 2130903078};
        public static final int[] attrs_2130903087 = {2130903087};
        public static final int[] attrs_2130903758 = {2130903758, 2130903796};
        public static final int[] attrs_16843173_16843551 = {16843173, 16843551, 16844359, 2130903084, 2130903525};
        public static final int[] attrs_2130903435 = {2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441};
        public static final int[] attrs_16844082 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903433, 2130903442, 2130903443, 2130903444, 2130903987};
        public static final int[] attrs_16843165 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] attrs_16843173_16844052 = {16843173, 16844052};
        public static final int[] attrs_2130903753 = {2130903753, 2130903784, 2130903785};
        public static final int[] attrs_2130903206 = {2130903206, 2130903410, 2130903411, 2130903819, 2130903820, 2130903821, 2130903822};
        public static final int[] attrs_2130903739 = {2130903739, 2130903819, 2130903820, 2130903821, 2130903822};
    }
}
