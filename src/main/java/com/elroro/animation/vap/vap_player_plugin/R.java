package com.elroro.animation.vap.vap_player_plugin;

/** Generated resource identifiers. */
public final class R {
    public static final class attr {
        public static final int attrIndex01 = 0x7f03018b;
        public static final int attrIndex02 = 0x7f030024;
        public static final int attrIndex03 = 0x7f030026;
        public static final int attrIndex04 = 0x7f03002c;
        public static final int attrIndex05 = 0x7f03002f;
        public static final int attrIndex06 = 0x7f030172;
        public static final int attrIndex07 = 0x7f0300a6;
        public static final int attrIndex08 = 0x7f030173;
        public static final int attrIndex09 = 0x7f030189;
        public static final int attrIndex10 = 0x7f03018c;
        public static final int attrIndex11 = 0x7f03018d;
        public static final int attrIndex12 = 0x7f03018e;
        public static final int attrIndex13 = 0x7f030190;
        public static final int attrIndex14 = 0x7f03018f;
        public static final int attrIndex15 = 0x7f030191;
        public static final int attrIndex16 = 0x7f030192;
        public static final int attrIndex17 = 0x7f030194;
        public static final int attrIndex18 = 0x7f030193;
        public static final int attrIndex19 = 0x7f030296;
        public static final int attrIndex20 = 0x7f0302e9;
        public static final int attrIndex21 = 0x7f0302c9;
        public static final int attrIndex22 = 0x7f0302bb;
        public static final int attrIndex23 = 0x7f0302ce;
        public static final int attrIndex24 = 0x7f0302e8;
        public static final int attrIndex25 = 0x7f03030b;
        public static final int attrIndex26 = 0x7f0302f4;
        public static final int attrIndex27 = 0x7f03030c;
        public static final int attrIndex28 = 0x7f03030e;
        public static final int attrIndex29 = 0x7f03030d;
        public static final int attrIndex30 = 0x7f0303b3;
    }
    public static final class color {
        public static final int colorIndex01 = 0x7f05001b;
        public static final int colorIndex02 = 0x7f05001c;
        public static final int colorIndex03 = 0x7f050109;
        public static final int colorIndex04 = 0x7f05010a;
        public static final int colorIndex05 = 0x7f05011e;
        public static final int colorIndex06 = 0x7f05011c;
    }
    public static final class dimen {
        public static final int dimenIndex01 = 0x7f0601c9;
        public static final int dimenIndex02 = 0x7f06005c;
        public static final int dimenIndex03 = 0x7f06005d;
        public static final int dimenIndex04 = 0x7f06005e;
        public static final int dimenIndex05 = 0x7f06005f;
        public static final int dimenIndex06 = 0x7f060061;
        public static final int dimenIndex07 = 0x7f060060;
        public static final int dimenIndex08 = 0x7f060062;
        public static final int dimenIndex09 = 0x7f0601c8;
        public static final int dimenIndex10 = 0x7f0601ca;
        public static final int dimenIndex11 = 0x7f0601cb;
        public static final int dimenIndex12 = 0x7f0601cc;
        public static final int dimenIndex13 = 0x7f0601ce;
        public static final int dimenIndex14 = 0x7f0601cd;
        public static final int dimenIndex15 = 0x7f0601cf;
        public static final int dimenIndex16 = 0x7f0601d0;
        public static final int dimenIndex17 = 0x7f0601d2;
        public static final int dimenIndex18 = 0x7f0601d1;
        public static final int dimenIndex19 = 0x7f0601d3;
        public static final int dimenIndex20 = 0x7f0601d5;
        public static final int dimenIndex21 = 0x7f0601d4;
        public static final int dimenIndex22 = 0x7f0601d6;
    }
    public static final class drawable {
        public static final int drawableIndex01 = 0x7f0700b9;
        public static final int drawableIndex02 = 0x7f0700b1;
        public static final int drawableIndex03 = 0x7f0700b2;
        public static final int drawableIndex04 = 0x7f0700b3;
        public static final int drawableIndex05 = 0x7f0700b4;
        public static final int drawableIndex06 = 0x7f0700b6;
        public static final int drawableIndex07 = 0x7f0700b5;
        public static final int drawableIndex08 = 0x7f0700b7;
        public static final int drawableIndex09 = 0x7f0700b8;
        public static final int drawableIndex10 = 0x7f0700ba;
        public static final int drawableIndex11 = 0x7f0700bb;
        public static final int drawableIndex12 = 0x7f0700bc;
    }
    public static final class id {
        public static final int idIndex01 = 0x7f080017;
        public static final int idIndex02 = 0x7f08000f;
        public static final int idIndex03 = 0x7f080010;
        public static final int idIndex04 = 0x7f080011;
        public static final int idIndex05 = 0x7f080012;
        public static final int idIndex06 = 0x7f080014;
        public static final int idIndex07 = 0x7f080013;
        public static final int idIndex08 = 0x7f080015;
        public static final int idIndex09 = 0x7f080016;
        public static final int idIndex10 = 0x7f080018;
        public static final int idIndex11 = 0x7f080019;
        public static final int idIndex12 = 0x7f08001a;
        public static final int idIndex13 = 0x7f08001c;
        public static final int idIndex14 = 0x7f08001b;
        public static final int idIndex15 = 0x7f08001d;
        public static final int idIndex16 = 0x7f08001e;
        public static final int idIndex17 = 0x7f080020;
        public static final int idIndex18 = 0x7f08001f;
        public static final int idIndex19 = 0x7f080021;
        public static final int idIndex20 = 0x7f080026;
        public static final int idIndex21 = 0x7f080023;
        public static final int idIndex22 = 0x7f080022;
        public static final int idIndex23 = 0x7f080024;
        public static final int idIndex24 = 0x7f080025;
        public static final int idIndex25 = 0x7f080028;
        public static final int idIndex26 = 0x7f080027;
        public static final int idIndex27 = 0x7f080029;
        public static final int idIndex28 = 0x7f08002b;
        public static final int idIndex29 = 0x7f08002a;
        public static final int idIndex30 = 0x7f08002c;
        public static final int idIndex31 = 0x7f08002d;
        public static final int idIndex32 = 0x7f080073;
        public static final int idIndex33 = 0x7f08003a;
        public static final int idIndex34 = 0x7f08002e;
        public static final int idIndex35 = 0x7f08002f;
        public static final int idIndex36 = 0x7f080038;
        public static final int idIndex37 = 0x7f08003b;
        public static final int idIndex38 = 0x7f080041;
        public static final int idIndex39 = 0x7f080049;
        public static final int idIndex40 = 0x7f080042;
        public static final int idIndex41 = 0x7f08004e;
        public static final int idIndex42 = 0x7f080057;
        public static final int idIndex43 = 0x7f080101;
        public static final int idIndex44 = 0x7f0800f0;
        public static final int idIndex45 = 0x7f0800a7;
        public static final int idIndex46 = 0x7f080100;
        public static final int idIndex47 = 0x7f080106;
        public static final int idIndex48 = 0x7f08011a;
        public static final int idIndex49 = 0x7f08011c;
        public static final int idIndex50 = 0x7f080124;
        public static final int idIndex51 = 0x7f080125;
        public static final int idIndex52 = 0x7f080168;
        public static final int idIndex53 = 0x7f080169;
        public static final int idIndex54 = 0x7f08016a;
        public static final int idIndex55 = 0x7f08016b;
        public static final int idIndex56 = 0x7f080194;
        public static final int idIndex57 = 0x7f080195;
        public static final int idIndex58 = 0x7f0801d5;
        public static final int idIndex59 = 0x7f08019a;
        public static final int idIndex60 = 0x7f0801d6;
        public static final int idIndex61 = 0x7f0801d7;
        public static final int idIndex62 = 0x7f080109;
        public static final int idIndex63 = 0x7f0801da;
        public static final int idIndex64 = 0x7f0801db;
        public static final int idIndex65 = 0x7f0801dc;
        public static final int idIndex66 = 0x7f0801dd;
        public static final int idIndex67 = 0x7f0801e1;
        public static final int idIndex68 = 0x7f0801e0;
        public static final int idIndex69 = 0x7f0801de;
        public static final int idIndex70 = 0x7f0801f9;
        public static final int idIndex71 = 0x7f0801d8;
        public static final int idIndex72 = 0x7f0801e6;
        public static final int idIndex73 = 0x7f0801e7;
        public static final int idIndex74 = 0x7f0801f6;
        public static final int idIndex75 = 0x7f0801df;
        public static final int idIndex76 = 0x7f0801d9;
    }
    public static final class integer {
        public static final int integerIndex01 = 0x7f09001b;
    }
    public static final class layout {
        public static final int layoutIndex01 = 0x7f0b0022;
        public static final int layoutIndex02 = 0x7f0b0067;
        public static final int layoutIndex03 = 0x7f0b0068;
        public static final int layoutIndex04 = 0x7f0b006f;
        public static final int layoutIndex05 = 0x7f0b0074;
        public static final int layoutIndex06 = 0x7f0b0070;
        public static final int layoutIndex07 = 0x7f0b0075;
    }
    public static final class string {
        public static final int stringIndex01 = 0x7f0f0143;
        public static final int stringIndex02 = 0x7f0f0270;
    }
    public static final class style {
        public static final int styleIndex01 = 0x7f100180;
        public static final int styleIndex02 = 0x7f100181;
        public static final int styleIndex03 = 0x7f100183;
        public static final int styleIndex04 = 0x7f100186;
        public static final int styleIndex05 = 0x7f100273;
        public static final int styleIndex06 = 0x7f100188;
        public static final int styleIndex07 = 0x7f100274;
    }
    public static final class styleable {
        public static final int styleableIndex01 = 0x00;
        public static final int styleableIndex02 = 0x01;
        public static final int styleableIndex03 = 0x00;
        public static final int styleableIndex04 = 0x00;
        public static final int styleableIndex05 = 0x01;
        public static final int styleableIndex06 = 0x00;
        public static final int styleableIndex07 = 0x01;
        public static final int styleableIndex08 = 0x02;
        public static final int styleableIndex09 = 0x04;
        public static final int styleableIndex10 = 0x03;
        public static final int styleableIndex11 = 0x00;
        public static final int styleableIndex12 = 0x02;
        public static final int styleableIndex13 = 0x01;
        public static final int styleableIndex14 = 0x03;
        public static final int styleableIndex15 = 0x00;
        public static final int styleableIndex16 = 0x05;
        public static final int styleableIndex17 = 0x04;
        public static final int styleableIndex18 = 0x06;
        public static final int styleableIndex19 = 0x02;
        public static final int styleableIndex20 = 0x01;
        public static final int styleableIndex21 = 0x03;
        public static final int styleableIndex22 = 0x05;
        public static final int styleableIndex23 = 0x04;
        public static final int styleableIndex24 = 0x06;
        public static final int styleableIndex25 = 0x07;
        public static final int styleableIndex26 = 0x07;
        public static final int styleableIndex27 = 0x00;
        public static final int styleableIndex28 = 0x08;
        public static final int styleableIndex29 = 0x09;
        public static final int styleableIndex30 = 0x01;
        public static final int styleableIndex31 = 0x02;
        public static final int styleableIndex32 = 0x04;
        public static final int styleableIndex33 = 0x03;
        public static final int styleableIndex34 = 0x05;
        public static final int styleableIndex35 = 0x06;
        public static final int styleableIndex36 = 0x0b;
        public static final int styleableIndex37 = 0x09;
        public static final int styleableIndex38 = 0x08;
        public static final int styleableIndex39 = 0x0a;
        public static final int styleableIndex40 = 0x01;
        public static final int styleableIndex41 = 0x00;
        public static final int styleableIndex42 = 0x01;
        public static final int styleableIndex43 = 0x02;
        public static final int styleableIndex44 = 0x00;
        public static final int styleableIndex45 = 0x01;
        public static final int styleableIndex46 = 0x02;
        public static final int styleableIndex47 = 0x03;
        public static final int styleableIndex48 = 0x05;
        public static final int styleableIndex49 = 0x04;
        public static final int styleableIndex50 = 0x06;
        public static final int styleableIndex51 = 0x00;
        public static final int styleableIndex52 = 0x02;
        public static final int styleableIndex53 = 0x03;
        public static final int styleableIndex54 = 0x04;
        public static final int styleableIndex55 = 0x00;
        public static final int styleableIndex56 = 0x01;
        public static final int[] styleableArray01 = { 0x7f030024, 0x7f030026 };
        public static final int[] styleableArray02 = { 0x7f03002f };
        public static final int[] styleableArray03 = { 0x7f0302ce, 0x7f0302f4 };
        public static final int[] styleableArray04 = { 0x10101a5, 0x101031f, 0x1010647, 0x7f03002c, 0x7f0301e5 };
        public static final int[] styleableArray05 = { 0x7f03018b, 0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f, 0x7f030190,
                0x7f030191 };
        public static final int[] styleableArray06 = { 0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f030189,
                0x7f030192, 0x7f030193, 0x7f030194, 0x7f0303b3 };
        public static final int[] styleableArray07 = { 0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4,
                0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513 };
        public static final int[] styleableArray08 = { 0x10101a5, 0x1010514 };
        public static final int[] styleableArray09 = { 0x7f0302c9, 0x7f0302e8, 0x7f0302e9 };
        public static final int[] styleableArray10 = { 0x7f0300a6, 0x7f030172, 0x7f030173, 0x7f03030b, 0x7f03030c, 0x7f03030d,
                0x7f03030e };
        public static final int[] styleableArray11 = { 0x7f0302bb, 0x7f03030b, 0x7f03030c, 0x7f03030d, 0x7f03030e };
    }
}
