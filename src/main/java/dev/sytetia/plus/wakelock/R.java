package dev.sytetia.plus.wakelock;

public final class R {
  public static final class attr {
    public static final int attr_7f03018b = 0x7f03018b;
    public static final int attr_7f030024 = 0x7f030024;
    public static final int attr_7f030026 = 0x7f030026;
    public static final int attr_7f03002c = 0x7f03002c;
    public static final int attr_7f03002f = 0x7f03002f;
    public static final int attr_7f030172 = 0x7f030172;
    public static final int attr_7f0300a6 = 0x7f0300a6;
    public static final int attr_7f030173 = 0x7f030173;
    public static final int attr_7f030189 = 0x7f030189;
    public static final int attr_7f03018c = 0x7f03018c;
    public static final int attr_7f03018d = 0x7f03018d;
    public static final int attr_7f03018e = 0x7f03018e;
    public static final int attr_7f030190 = 0x7f030190;
    public static final int attr_7f03018f = 0x7f03018f;
    public static final int attr_7f030191 = 0x7f030191;
    public static final int attr_7f030192 = 0x7f030192;
    public static final int attr_7f030194 = 0x7f030194;
    public static final int attr_7f030193 = 0x7f030193;
    public static final int attr_7f030296 = 0x7f030296;
    public static final int attr_7f0302e9 = 0x7f0302e9;
    public static final int attr_7f0302c9 = 0x7f0302c9;
    public static final int attr_7f0302bb = 0x7f0302bb;
    public static final int attr_7f0302ce = 0x7f0302ce;
    public static final int attr_7f0302e8 = 0x7f0302e8;
    public static final int attr_7f03030b = 0x7f03030b;
    public static final int attr_7f0302f4 = 0x7f0302f4;
    public static final int attr_7f03030c = 0x7f03030c;
    public static final int attr_7f03030e = 0x7f03030e;
    public static final int attr_7f03030d = 0x7f03030d;
    public static final int attr_7f0303b3 = 0x7f0303b3;
  }

  public static final class color {
    public static final int color_7f05001b = 0x7f05001b;
    public static final int color_7f05001c = 0x7f05001c;
    public static final int color_7f050109 = 0x7f050109;
    public static final int color_7f05010a = 0x7f05010a;
    public static final int color_7f05011e = 0x7f05011e;
    public static final int color_7f05011c = 0x7f05011c;
  }

  public static final class dimen {
    public static final int dimen_7f0601c9 = 0x7f0601c9;
    public static final int dimen_7f06005c = 0x7f06005c;
    public static final int dimen_7f06005d = 0x7f06005d;
    public static final int dimen_7f06005e = 0x7f06005e;
    public static final int dimen_7f06005f = 0x7f06005f;
    public static final int dimen_7f060061 = 0x7f060061;
    public static final int dimen_7f060060 = 0x7f060060;
    public static final int dimen_7f060062 = 0x7f060062;
    public static final int dimen_7f0601c8 = 0x7f0601c8;
    public static final int dimen_7f0601ca = 0x7f0601ca;
    public static final int dimen_7f0601cb = 0x7f0601cb;
    public static final int dimen_7f0601cc = 0x7f0601cc;
    public static final int dimen_7f0601ce = 0x7f0601ce;
    public static final int dimen_7f0601cd = 0x7f0601cd;
    public static final int dimen_7f0601cf = 0x7f0601cf;
    public static final int dimen_7f0601d0 = 0x7f0601d0;
    public static final int dimen_7f0601d2 = 0x7f0601d2;
    public static final int dimen_7f0601d1 = 0x7f0601d1;
    public static final int dimen_7f0601d3 = 0x7f0601d3;
    public static final int dimen_7f0601d5 = 0x7f0601d5;
    public static final int dimen_7f0601d4 = 0x7f0601d4;
    public static final int dimen_7f0601d6 = 0x7f0601d6;
  }

  public static final class drawable {
    public static final int drawable_7f0700b9 = 0x7f0700b9;
    public static final int drawable_7f0700b1 = 0x7f0700b1;
    public static final int drawable_7f0700b2 = 0x7f0700b2;
    public static final int drawable_7f0700b3 = 0x7f0700b3;
    public static final int drawable_7f0700b4 = 0x7f0700b4;
    public static final int drawable_7f0700b6 = 0x7f0700b6;
    public static final int drawable_7f0700b5 = 0x7f0700b5;
    public static final int drawable_7f0700b7 = 0x7f0700b7;
    public static final int drawable_7f0700b8 = 0x7f0700b8;
    public static final int drawable_7f0700ba = 0x7f0700ba;
    public static final int drawable_7f0700bb = 0x7f0700bb;
    public static final int drawable_7f0700bc = 0x7f0700bc;
  }

  public static final class id {
    public static final int id_7f080017 = 0x7f080017;
    public static final int id_7f08000f = 0x7f08000f;
    public static final int id_7f080010 = 0x7f080010;
    public static final int id_7f080011 = 0x7f080011;
    public static final int id_7f080012 = 0x7f080012;
    public static final int id_7f080014 = 0x7f080014;
    public static final int id_7f080013 = 0x7f080013;
    public static final int id_7f080015 = 0x7f080015;
    public static final int id_7f080016 = 0x7f080016;
    public static final int id_7f080018 = 0x7f080018;
    public static final int id_7f080019 = 0x7f080019;
    public static final int id_7f08001a = 0x7f08001a;
    public static final int id_7f08001c = 0x7f08001c;
    public static final int id_7f08001b = 0x7f08001b;
    public static final int id_7f08001d = 0x7f08001d;
    public static final int id_7f08001e = 0x7f08001e;
    public static final int id_7f080020 = 0x7f080020;
    public static final int id_7f08001f = 0x7f08001f;
    public static final int id_7f080021 = 0x7f080021;
    public static final int id_7f080026 = 0x7f080026;
    public static final int id_7f080023 = 0x7f080023;
    public static final int id_7f080022 = 0x7f080022;
    public static final int id_7f080024 = 0x7f080024;
    public static final int id_7f080025 = 0x7f080025;
    public static final int id_7f080028 = 0x7f080028;
    public static final int id_7f080027 = 0x7f080027;
    public static final int id_7f080029 = 0x7f080029;
    public static final int id_7f08002b = 0x7f08002b;
    public static final int id_7f08002a = 0x7f08002a;
    public static final int id_7f08002c = 0x7f08002c;
    public static final int id_7f08002d = 0x7f08002d;
    public static final int id_7f080073 = 0x7f080073;
    public static final int id_7f08003a = 0x7f08003a;
    public static final int id_7f08002e = 0x7f08002e;
    public static final int id_7f08002f = 0x7f08002f;
    public static final int id_7f080038 = 0x7f080038;
    public static final int id_7f08003b = 0x7f08003b;
    public static final int id_7f080041 = 0x7f080041;
    public static final int id_7f080049 = 0x7f080049;
    public static final int id_7f080042 = 0x7f080042;
    public static final int id_7f08004e = 0x7f08004e;
    public static final int id_7f080057 = 0x7f080057;
    public static final int id_7f080101 = 0x7f080101;
    public static final int id_7f0800f0 = 0x7f0800f0;
    public static final int id_7f0800a7 = 0x7f0800a7;
    public static final int id_7f080100 = 0x7f080100;
    public static final int id_7f080106 = 0x7f080106;
    public static final int id_7f08011a = 0x7f08011a;
    public static final int id_7f08011c = 0x7f08011c;
    public static final int id_7f080124 = 0x7f080124;
    public static final int id_7f080125 = 0x7f080125;
    public static final int id_7f080168 = 0x7f080168;
    public static final int id_7f080169 = 0x7f080169;
    public static final int id_7f08016a = 0x7f08016a;
    public static final int id_7f08016b = 0x7f08016b;
    public static final int id_7f080194 = 0x7f080194;
    public static final int id_7f080195 = 0x7f080195;
    public static final int id_7f0801d5 = 0x7f0801d5;
    public static final int id_7f08019a = 0x7f08019a;
    public static final int id_7f0801d6 = 0x7f0801d6;
    public static final int id_7f0801d7 = 0x7f0801d7;
    public static final int id_7f080109 = 0x7f080109;
    public static final int id_7f0801da = 0x7f0801da;
    public static final int id_7f0801db = 0x7f0801db;
    public static final int id_7f0801dc = 0x7f0801dc;
    public static final int id_7f0801dd = 0x7f0801dd;
    public static final int id_7f0801e1 = 0x7f0801e1;
    public static final int id_7f0801e0 = 0x7f0801e0;
    public static final int id_7f0801de = 0x7f0801de;
    public static final int id_7f0801f9 = 0x7f0801f9;
    public static final int id_7f0801d8 = 0x7f0801d8;
    public static final int id_7f0801e6 = 0x7f0801e6;
    public static final int id_7f0801e7 = 0x7f0801e7;
    public static final int id_7f0801f6 = 0x7f0801f6;
    public static final int id_7f0801df = 0x7f0801df;
    public static final int id_7f0801d9 = 0x7f0801d9;
  }

  public static final class integer {
    public static final int integer_7f09001b = 0x7f09001b;
  }

  public static final class layout {
    public static final int layout_7f0b0022 = 0x7f0b0022;
    public static final int layout_7f0b0067 = 0x7f0b0067;
    public static final int layout_7f0b0068 = 0x7f0b0068;
    public static final int layout_7f0b006f = 0x7f0b006f;
    public static final int layout_7f0b0074 = 0x7f0b0074;
    public static final int layout_7f0b0070 = 0x7f0b0070;
    public static final int layout_7f0b0075 = 0x7f0b0075;
  }

  public static final class string {
    public static final int string_7f0f0270 = 0x7f0f0270;
  }

  public static final class style {
    public static final int style_7f100180 = 0x7f100180;
    public static final int style_7f100181 = 0x7f100181;
    public static final int style_7f100183 = 0x7f100183;
    public static final int style_7f100186 = 0x7f100186;
    public static final int style_7f100273 = 0x7f100273;
    public static final int style_7f100188 = 0x7f100188;
    public static final int style_7f100274 = 0x7f100274;
  }

  public static final class styleable {
    public static final int styleable_7f030024_0 = 0;
    public static final int styleable_7f030024_1 = 1;
    public static final int styleable_7f03002f_0 = 0;
    public static final int styleable_7f0302ce_0 = 0;
    public static final int styleable_7f0302ce_1 = 1;
    public static final int styleable_7f03002c_0 = 0;
    public static final int styleable_7f03002c_1 = 1;
    public static final int styleable_7f03002c_2 = 2;
    public static final int styleable_7f03002c_4 = 4;
    public static final int styleable_7f03002c_3 = 3;
    public static final int styleable_7f03018b_0 = 0;
    public static final int styleable_7f03018b_2 = 2;
    public static final int styleable_7f03018b_1 = 1;
    public static final int styleable_7f03018b_3 = 3;
    public static final int styleable_7f030189_0 = 0;
    public static final int styleable_7f03018b_5 = 5;
    public static final int styleable_7f03018b_4 = 4;
    public static final int styleable_7f03018b_6 = 6;
    public static final int styleable_7f030189_2 = 2;
    public static final int styleable_7f030189_1 = 1;
    public static final int styleable_7f030189_3 = 3;
    public static final int styleable_7f030189_5 = 5;
    public static final int styleable_7f030189_4 = 4;
    public static final int styleable_7f030189_6 = 6;
    public static final int styleable_7f030189_7 = 7;
    public static final int styleable_0101019d_7 = 7;
    public static final int styleable_0101019d_0 = 0;
    public static final int styleable_7f030189_8 = 8;
    public static final int styleable_7f030189_9 = 9;
    public static final int styleable_0101019d_1 = 1;
    public static final int styleable_0101019d_2 = 2;
    public static final int styleable_0101019d_4 = 4;
    public static final int styleable_0101019d_3 = 3;
    public static final int styleable_0101019d_5 = 5;
    public static final int styleable_0101019d_6 = 6;
    public static final int styleable_0101019d_11 = 11;
    public static final int styleable_0101019d_9 = 9;
    public static final int styleable_0101019d_8 = 8;
    public static final int styleable_0101019d_10 = 10;
    public static final int styleable_010101a5_1 = 1;
    public static final int styleable_7f0302c9_0 = 0;
    public static final int styleable_7f0302c9_1 = 1;
    public static final int styleable_7f0302c9_2 = 2;
    public static final int styleable_7f0300a6_0 = 0;
    public static final int styleable_7f0300a6_1 = 1;
    public static final int styleable_7f0300a6_2 = 2;
    public static final int styleable_7f0300a6_3 = 3;
    public static final int styleable_7f0300a6_5 = 5;
    public static final int styleable_7f0300a6_4 = 4;
    public static final int styleable_7f0300a6_6 = 6;
    public static final int styleable_010101a5_0 = 0;
    public static final int styleable_7f0302bb_2 = 2;
    public static final int styleable_7f0302bb_3 = 3;
    public static final int styleable_7f0302bb_4 = 4;
    public static final int styleable_7f0302bb_0 = 0;
    public static final int styleable_7f0302bb_1 = 1;

    public static final int[] styleable_7f030024 = new int[] {
      0x7f030024, 0x7f030026
    };
    public static final int[] styleable_7f03002f = new int[] {
      0x7f03002f
    };
    public static final int[] styleable_7f0302ce = new int[] {
      0x7f0302ce, 0x7f0302f4
    };
    public static final int[] styleable_7f03002c = new int[] {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f03002c, 0x7f0301e5
    };
    public static final int[] styleable_7f03018b = new int[] {
      0x7f03018b, 0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f, 0x7f030190, 0x7f030191
    };
    public static final int[] styleable_7f030189 = new int[] {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f030189, 0x7f030192, 0x7f030193, 0x7f030194, 0x7f0303b3
    };
    public static final int[] styleable_0101019d = new int[] {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static final int[] styleable_010101a5 = new int[] {
      0x010101a5, 0x01010514
    };
    public static final int[] styleable_7f0302c9 = new int[] {
      0x7f0302c9, 0x7f0302e8, 0x7f0302e9
    };
    public static final int[] styleable_7f0300a6 = new int[] {
      0x7f0300a6, 0x7f030172, 0x7f030173, 0x7f03030b, 0x7f03030c, 0x7f03030d, 0x7f03030e
    };
    public static final int[] styleable_7f0302bb = new int[] {
      0x7f0302bb, 0x7f03030b, 0x7f03030c, 0x7f03030d, 0x7f03030e
    };
  }
}
