package dev.sytetia.plus.connectivity;

public final class R {
    public static final class attr {
        public static final int attrRes01 = 2130903435;
        public static final int attrRes02 = 2130903076;
        public static final int attrRes03 = 2130903078;
        public static final int attrRes04 = 2130903084;
        public static final int attrRes05 = 2130903087;
        public static final int attrRes06 = 2130903410;
        public static final int attrRes07 = 2130903206;
        public static final int attrRes08 = 2130903411;
        public static final int attrRes09 = 2130903433;
        public static final int attrRes10 = 2130903436;
        public static final int attrRes11 = 2130903437;
        public static final int attrRes12 = 2130903438;
        public static final int attrRes13 = 2130903440;
        public static final int attrRes14 = 2130903439;
        public static final int attrRes15 = 2130903441;
        public static final int attrRes16 = 2130903442;
        public static final int attrRes17 = 2130903444;
        public static final int attrRes18 = 2130903443;
        public static final int attrRes19 = 2130903702;
        public static final int attrRes20 = 2130903785;
        public static final int attrRes21 = 2130903753;
        public static final int attrRes22 = 2130903739;
        public static final int attrRes23 = 2130903758;
        public static final int attrRes24 = 2130903784;
        public static final int attrRes25 = 2130903819;
        public static final int attrRes26 = 2130903796;
        public static final int attrRes27 = 2130903820;
        public static final int attrRes28 = 2130903822;
        public static final int attrRes29 = 2130903821;
        public static final int attrRes30 = 2130903987;
    }

    public static final class color {
        public static final int colorRes01 = 2131034139;
        public static final int colorRes02 = 2131034140;
        public static final int colorRes03 = 2131034377;
        public static final int colorRes04 = 2131034378;
        public static final int colorRes05 = 2131034398;
        public static final int colorRes06 = 2131034396;
    }

    public static final class dimen {
        public static final int dimenRes01 = 2131100105;
        public static final int dimenRes02 = 2131099740;
        public static final int dimenRes03 = 2131099741;
        public static final int dimenRes04 = 2131099742;
        public static final int dimenRes05 = 2131099743;
        public static final int dimenRes06 = 2131099745;
        public static final int dimenRes07 = 2131099744;
        public static final int dimenRes08 = 2131099746;
        public static final int dimenRes09 = 2131100104;
        public static final int dimenRes10 = 2131100106;
        public static final int dimenRes11 = 2131100107;
        public static final int dimenRes12 = 2131100108;
        public static final int dimenRes13 = 2131100110;
        public static final int dimenRes14 = 2131100109;
        public static final int dimenRes15 = 2131100111;
        public static final int dimenRes16 = 2131100112;
        public static final int dimenRes17 = 2131100114;
        public static final int dimenRes18 = 2131100113;
        public static final int dimenRes19 = 2131100115;
        public static final int dimenRes20 = 2131100117;
        public static final int dimenRes21 = 2131100116;
        public static final int dimenRes22 = 2131100118;
    }

    public static final class drawable {
        public static final int drawableRes01 = 2131165369;
        public static final int drawableRes02 = 2131165361;
        public static final int drawableRes03 = 2131165362;
        public static final int drawableRes04 = 2131165363;
        public static final int drawableRes05 = 2131165364;
        public static final int drawableRes06 = 2131165366;
        public static final int drawableRes07 = 2131165365;
        public static final int drawableRes08 = 2131165367;
        public static final int drawableRes09 = 2131165368;
        public static final int drawableRes10 = 2131165370;
        public static final int drawableRes11 = 2131165371;
        public static final int drawableRes12 = 2131165372;
    }

    public static final class id {
        public static final int idRes01 = 2131230743;
        public static final int idRes02 = 2131230735;
        public static final int idRes03 = 2131230736;
        public static final int idRes04 = 2131230737;
        public static final int idRes05 = 2131230738;
        public static final int idRes06 = 2131230740;
        public static final int idRes07 = 2131230739;
        public static final int idRes08 = 2131230741;
        public static final int idRes09 = 2131230742;
        public static final int idRes10 = 2131230744;
        public static final int idRes11 = 2131230745;
        public static final int idRes12 = 2131230746;
        public static final int idRes13 = 2131230748;
        public static final int idRes14 = 2131230747;
        public static final int idRes15 = 2131230749;
        public static final int idRes16 = 2131230750;
        public static final int idRes17 = 2131230752;
        public static final int idRes18 = 2131230751;
        public static final int idRes19 = 2131230753;
        public static final int idRes20 = 2131230758;
        public static final int idRes21 = 2131230755;
        public static final int idRes22 = 2131230754;
        public static final int idRes23 = 2131230756;
        public static final int idRes24 = 2131230757;
        public static final int idRes25 = 2131230760;
        public static final int idRes26 = 2131230759;
        public static final int idRes27 = 2131230761;
        public static final int idRes28 = 2131230763;
        public static final int idRes29 = 2131230762;
        public static final int idRes30 = 2131230764;
        public static final int idRes31 = 2131230765;
        public static final int idRes32 = 2131230835;
        public static final int idRes33 = 2131230778;
        public static final int idRes34 = 2131230766;
        public static final int idRes35 = 2131230767;
        public static final int idRes36 = 2131230776;
        public static final int idRes37 = 2131230779;
        public static final int idRes38 = 2131230785;
        public static final int idRes39 = 2131230793;
        public static final int idRes40 = 2131230786;
        public static final int idRes41 = 2131230798;
        public static final int idRes42 = 2131230807;
        public static final int idRes43 = 2131230977;
        public static final int idRes44 = 2131230960;
        public static final int idRes45 = 2131230887;
        public static final int idRes46 = 2131230976;
        public static final int idRes47 = 2131230982;
        public static final int idRes48 = 2131231002;
        public static final int idRes49 = 2131231004;
        public static final int idRes50 = 2131231012;
        public static final int idRes51 = 2131231013;
        public static final int idRes52 = 2131231080;
        public static final int idRes53 = 2131231081;
        public static final int idRes54 = 2131231082;
        public static final int idRes55 = 2131231083;
        public static final int idRes56 = 2131231124;
        public static final int idRes57 = 2131231125;
        public static final int idRes58 = 2131231189;
        public static final int idRes59 = 2131231130;
        public static final int idRes60 = 2131231190;
        public static final int idRes61 = 2131231191;
        public static final int idRes62 = 2131230985;
        public static final int idRes63 = 2131231194;
        public static final int idRes64 = 2131231195;
        public static final int idRes65 = 2131231196;
        public static final int idRes66 = 2131231197;
        public static final int idRes67 = 2131231201;
        public static final int idRes68 = 2131231200;
        public static final int idRes69 = 2131231198;
        public static final int idRes70 = 2131231225;
        public static final int idRes71 = 2131231192;
        public static final int idRes72 = 2131231206;
        public static final int idRes73 = 2131231207;
        public static final int idRes74 = 2131231222;
        public static final int idRes75 = 2131231199;
        public static final int idRes76 = 2131231193;
    }

    public static final class integer {
        public static final int integerRes01 = 2131296283;
    }

    public static final class layout {
        public static final int layoutRes01 = 2131427362;
        public static final int layoutRes02 = 2131427431;
        public static final int layoutRes03 = 2131427432;
        public static final int layoutRes04 = 2131427439;
        public static final int layoutRes05 = 2131427444;
        public static final int layoutRes06 = 2131427440;
        public static final int layoutRes07 = 2131427445;
    }

    public static final class string {
        public static final int stringRes01 = 2131690096;
    }

    public static final class style {
        public static final int styleRes01 = 2131755392;
        public static final int styleRes02 = 2131755393;
        public static final int styleRes03 = 2131755395;
        public static final int styleRes04 = 2131755398;
        public static final int styleRes05 = 2131755635;
        public static final int styleRes06 = 2131755400;
        public static final int styleRes07 = 2131755636;
    }

    public static final class styleable {
        public static final int styleableIndex01 = 0;
        public static final int styleableIndex02 = 1;
        public static final int styleableIndex03 = 0;
        public static final int styleableIndex04 = 0;
        public static final int styleableIndex05 = 1;
        public static final int styleableIndex06 = 0;
        public static final int styleableIndex07 = 1;
        public static final int styleableIndex08 = 2;
        public static final int styleableIndex09 = 4;
        public static final int styleableIndex10 = 3;
        public static final int styleableIndex11 = 0;
        public static final int styleableIndex12 = 2;
        public static final int styleableIndex13 = 1;
        public static final int styleableIndex14 = 3;
        public static final int styleableIndex15 = 0;
        public static final int styleableIndex16 = 5;
        public static final int styleableIndex17 = 4;
        public static final int styleableIndex18 = 6;
        public static final int styleableIndex19 = 2;
        public static final int styleableIndex20 = 1;
        public static final int styleableIndex21 = 3;
        public static final int styleableIndex22 = 5;
        public static final int styleableIndex23 = 4;
        public static final int styleableIndex24 = 6;
        public static final int styleableIndex25 = 7;
        public static final int styleableIndex26 = 7;
        public static final int styleableIndex27 = 0;
        public static final int styleableIndex28 = 8;
        public static final int styleableIndex29 = 9;
        public static final int styleableIndex30 = 1;
        public static final int styleableIndex31 = 2;
        public static final int styleableIndex32 = 4;
        public static final int styleableIndex33 = 3;
        public static final int styleableIndex34 = 5;
        public static final int styleableIndex35 = 6;
        public static final int styleableIndex36 = 11;
        public static final int styleableIndex37 = 9;
        public static final int styleableIndex38 = 8;
        public static final int styleableIndex39 = 10;
        public static final int styleableIndex40 = 1;
        public static final int styleableIndex41 = 0;
        public static final int styleableIndex42 = 1;
        public static final int styleableIndex43 = 2;
        public static final int styleableIndex44 = 0;
        public static final int styleableIndex45 = 1;
        public static final int styleableIndex46 = 2;
        public static final int styleableIndex47 = 3;
        public static final int styleableIndex48 = 5;
        public static final int styleableIndex49 = 4;
        public static final int styleableIndex50 = 6;
        public static final int styleableIndex51 = 0;
        public static final int styleableIndex52 = 2;
        public static final int styleableIndex53 = 3;
        public static final int styleableIndex54 = 4;
        public static final int styleableIndex55 = 0;
        public static final int styleableIndex56 = 1;
        public static final int[] styleableArray01 = {
                2130903076,
                2130903078
        };
        public static final int[] styleableArray02 = {
                2130903087
        };
        public static final int[] styleableArray03 = {
                2130903758,
                2130903796
        };
        public static final int[] styleableArray04 = {
                16843173,
                16843551,
                16844359,
                2130903084,
                2130903525
        };
        public static final int[] styleableArray05 = {
                2130903435,
                2130903436,
                2130903437,
                2130903438,
                2130903439,
                2130903440,
                2130903441
        };
        public static final int[] styleableArray06 = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130903433,
                2130903442,
                2130903443,
                2130903444,
                2130903987
        };
        public static final int[] styleableArray07 = {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        public static final int[] styleableArray08 = {
                16843173,
                16844052
        };
        public static final int[] styleableArray09 = {
                2130903753,
                2130903784,
                2130903785
        };
        public static final int[] styleableArray10 = {
                2130903206,
                2130903410,
                2130903411,
                2130903819,
                2130903820,
                2130903821,
                2130903822
        };
        public static final int[] styleableArray11 = {
                2130903739,
                2130903819,
                2130903820,
                2130903821,
                2130903822
        };
    }
}
