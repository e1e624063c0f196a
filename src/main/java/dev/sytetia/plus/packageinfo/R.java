package dev.sytetia.plus.packageinfo;

public final class R {
  public static final class attr {
    public static final int attr1 = 2130903435;
    public static final int attr2 = 2130903076;
    public static final int attr3 = 2130903078;
    public static final int attr4 = 2130903084;
    public static final int attr5 = 2130903087;
    public static final int attr6 = 2130903410;
    public static final int attr7 = 2130903206;
    public static final int attr8 = 2130903411;
    public static final int attr9 = 2130903433;
    public static final int attr10 = 2130903436;
    public static final int attr11 = 2130903437;
    public static final int attr12 = 2130903438;
    public static final int attr13 = 2130903440;
    public static final int attr14 = 2130903439;
    public static final int attr15 = 2130903441;
    public static final int attr16 = 2130903442;
    public static final int attr17 = 2130903444;
    public static final int attr18 = 2130903443;
    public static final int attr19 = 2130903702;
    public static final int attr20 = 2130903785;
    public static final int attr21 = 2130903753;
    public static final int attr22 = 2130903739;
    public static final int attr23 = 2130903758;
    public static final int attr24 = 2130903784;
    public static final int attr25 = 2130903819;
    public static final int attr26 = 2130903796;
    public static final int attr27 = 2130903820;
    public static final int attr28 = 2130903822;
    public static final int attr29 = 2130903821;
    public static final int attr30 = 2130903987;
  }

  public static final class color {
    public static final int color1 = 2131034139;
    public static final int color2 = 2131034140;
    public static final int color3 = 2131034377;
    public static final int color4 = 2131034378;
    public static final int color5 = 2131034398;
    public static final int color6 = 2131034396;
  }

  public static final class dimen {
    public static final int dimen1 = 2131100105;
    public static final int dimen2 = 2131099740;
    public static final int dimen3 = 2131099741;
    public static final int dimen4 = 2131099742;
    public static final int dimen5 = 2131099743;
    public static final int dimen6 = 2131099745;
    public static final int dimen7 = 2131099744;
    public static final int dimen8 = 2131099746;
    public static final int dimen9 = 2131100104;
    public static final int dimen10 = 2131100106;
    public static final int dimen11 = 2131100107;
    public static final int dimen12 = 2131100108;
    public static final int dimen13 = 2131100110;
    public static final int dimen14 = 2131100109;
    public static final int dimen15 = 2131100111;
    public static final int dimen16 = 2131100112;
    public static final int dimen17 = 2131100114;
    public static final int dimen18 = 2131100113;
    public static final int dimen19 = 2131100115;
    public static final int dimen20 = 2131100117;
    public static final int dimen21 = 2131100116;
    public static final int dimen22 = 2131100118;
  }

  public static final class drawable {
    public static final int drawable1 = 2131165369;
    public static final int drawable2 = 2131165361;
    public static final int drawable3 = 2131165362;
    public static final int drawable4 = 2131165363;
    public static final int drawable5 = 2131165364;
    public static final int drawable6 = 2131165366;
    public static final int drawable7 = 2131165365;
    public static final int drawable8 = 2131165367;
    public static final int drawable9 = 2131165368;
    public static final int drawable10 = 2131165370;
    public static final int drawable11 = 2131165371;
    public static final int drawable12 = 2131165372;
  }

  public static final class id {
    public static final int id1 = 2131230743;
    public static final int id2 = 2131230735;
    public static final int id3 = 2131230736;
    public static final int id4 = 2131230737;
    public static final int id5 = 2131230738;
    public static final int id6 = 2131230740;
    public static final int id7 = 2131230739;
    public static final int id8 = 2131230741;
    public static final int id9 = 2131230742;
    public static final int id10 = 2131230744;
    public static final int id11 = 2131230745;
    public static final int id12 = 2131230746;
    public static final int id13 = 2131230748;
    public static final int id14 = 2131230747;
    public static final int id15 = 2131230749;
    public static final int id16 = 2131230750;
    public static final int id17 = 2131230752;
    public static final int id18 = 2131230751;
    public static final int id19 = 2131230753;
    public static final int id20 = 2131230758;
    public static final int id21 = 2131230755;
    public static final int id22 = 2131230754;
    public static final int id23 = 2131230756;
    public static final int id24 = 2131230757;
    public static final int id25 = 2131230760;
    public static final int id26 = 2131230759;
    public static final int id27 = 2131230761;
    public static final int id28 = 2131230763;
    public static final int id29 = 2131230762;
    public static final int id30 = 2131230764;
    public static final int id31 = 2131230765;
    public static final int id32 = 2131230835;
    public static final int id33 = 2131230778;
    public static final int id34 = 2131230766;
    public static final int id35 = 2131230767;
    public static final int id36 = 2131230776;
    public static final int id37 = 2131230779;
    public static final int id38 = 2131230785;
    public static final int id39 = 2131230793;
    public static final int id40 = 2131230786;
    public static final int id41 = 2131230798;
    public static final int id42 = 2131230807;
    public static final int id43 = 2131230977;
    public static final int id44 = 2131230960;
    public static final int id45 = 2131230887;
    public static final int id46 = 2131230976;
    public static final int id47 = 2131230982;
    public static final int id48 = 2131231002;
    public static final int id49 = 2131231004;
    public static final int id50 = 2131231012;
    public static final int id51 = 2131231013;
    public static final int id52 = 2131231080;
    public static final int id53 = 2131231081;
    public static final int id54 = 2131231082;
    public static final int id55 = 2131231083;
    public static final int id56 = 2131231124;
    public static final int id57 = 2131231125;
    public static final int id58 = 2131231189;
    public static final int id59 = 2131231130;
    public static final int id60 = 2131231190;
    public static final int id61 = 2131231191;
    public static final int id62 = 2131230985;
    public static final int id63 = 2131231194;
    public static final int id64 = 2131231195;
    public static final int id65 = 2131231196;
    public static final int id66 = 2131231197;
    public static final int id67 = 2131231201;
    public static final int id68 = 2131231200;
    public static final int id69 = 2131231198;
    public static final int id70 = 2131231225;
    public static final int id71 = 2131231192;
    public static final int id72 = 2131231206;
    public static final int id73 = 2131231207;
    public static final int id74 = 2131231222;
    public static final int id75 = 2131231199;
    public static final int id76 = 2131231193;
  }

  public static final class integer {
    public static final int integer1 = 2131296283;
  }

  public static final class layout {
    public static final int layout1 = 2131427362;
    public static final int layout2 = 2131427431;
    public static final int layout3 = 2131427432;
    public static final int layout4 = 2131427439;
    public static final int layout5 = 2131427444;
    public static final int layout6 = 2131427440;
    public static final int layout7 = 2131427445;
  }

  public static final class string {
    public static final int string1 = 2131690096;
  }

  public static final class style {
    public static final int style1 = 2131755392;
    public static final int style2 = 2131755393;
    public static final int style3 = 2131755395;
    public static final int style4 = 2131755398;
    public static final int style5 = 2131755635;
    public static final int style6 = 2131755400;
    public static final int style7 = 2131755636;
  }

  public static final class styleable {
    public static final int styleableIndex1 = 0x00000000;
    public static final int styleableIndex2 = 0x00000001;
    public static final int styleableIndex3 = 0x00000000;
    public static final int styleableIndex4 = 0x00000000;
    public static final int styleableIndex5 = 0x00000001;
    public static final int styleableIndex6 = 0x00000000;
    public static final int styleableIndex7 = 0x00000001;
    public static final int styleableIndex8 = 0x00000002;
    public static final int styleableIndex9 = 0x00000004;
    public static final int styleableIndex10 = 0x00000003;
    public static final int styleableIndex11 = 0x00000000;
    public static final int styleableIndex12 = 0x00000002;
    public static final int styleableIndex13 = 0x00000001;
    public static final int styleableIndex14 = 0x00000003;
    public static final int styleableIndex15 = 0x00000000;
    public static final int styleableIndex16 = 0x00000005;
    public static final int styleableIndex17 = 0x00000004;
    public static final int styleableIndex18 = 0x00000006;
    public static final int styleableIndex19 = 0x00000002;
    public static final int styleableIndex20 = 0x00000001;
    public static final int styleableIndex21 = 0x00000003;
    public static final int styleableIndex22 = 0x00000005;
    public static final int styleableIndex23 = 0x00000004;
    public static final int styleableIndex24 = 0x00000006;
    public static final int styleableIndex25 = 0x00000007;
    public static final int styleableIndex26 = 0x00000007;
    public static final int styleableIndex27 = 0x00000000;
    public static final int styleableIndex28 = 0x00000008;
    public static final int styleableIndex29 = 0x00000009;
    public static final int styleableIndex30 = 0x00000001;
    public static final int styleableIndex31 = 0x00000002;
    public static final int styleableIndex32 = 0x00000004;
    public static final int styleableIndex33 = 0x00000003;
    public static final int styleableIndex34 = 0x00000005;
    public static final int styleableIndex35 = 0x00000006;
    public static final int styleableIndex36 = 0x0000000b;
    public static final int styleableIndex37 = 0x00000009;
    public static final int styleableIndex38 = 0x00000008;
    public static final int styleableIndex39 = 0x0000000a;
    public static final int styleableIndex40 = 0x00000001;
    public static final int styleableIndex41 = 0x00000000;
    public static final int styleableIndex42 = 0x00000001;
    public static final int styleableIndex43 = 0x00000002;
    public static final int styleableIndex44 = 0x00000000;
    public static final int styleableIndex45 = 0x00000001;
    public static final int styleableIndex46 = 0x00000002;
    public static final int styleableIndex47 = 0x00000003;
    public static final int styleableIndex48 = 0x00000005;
    public static final int styleableIndex49 = 0x00000004;
    public static final int styleableIndex50 = 0x00000006;
    public static final int styleableIndex51 = 0x00000000;
    public static final int styleableIndex52 = 0x00000002;
    public static final int styleableIndex53 = 0x00000003;
    public static final int styleableIndex54 = 0x00000004;
    public static final int styleableIndex55 = 0x00000000;
    public static final int styleableIndex56 = 0x00000001;
    public static final int[] styleableArray1 =
        new int[] {
          2130903076, 2130903078,
        };
    public static final int[] styleableArray2 =
        new int[] {
          2130903087,
        };
    public static final int[] styleableArray3 =
        new int[] {
          2130903758, 2130903796,
        };
    public static final int[] styleableArray4 =
        new int[] {
          16843173,
          16843551,
          16844359,
          2130903084,
          2130903525,
        };
    public static final int[] styleableArray5 =
        new int[] {
          2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441,
        };
    public static final int[] styleableArray6 =
        new int[] {
          16844082,
          16844083,
          16844095,
          16844143,
          16844144,
          2130903433,
          2130903442,
          2130903443,
          2130903444,
          2130903987,
        };
    public static final int[] styleableArray7 =
        new int[] {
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
          16844051,
        };
    public static final int[] styleableArray8 =
        new int[] {
          16843173, 16844052,
        };
    public static final int[] styleableArray9 =
        new int[] {
          2130903753, 2130903784, 2130903785,
        };
    public static final int[] styleableArray10 =
        new int[] {
          2130903206, 2130903410, 2130903411, 2130903819, 2130903820, 2130903821, 2130903822,
        };
    public static final int[] styleableArray11 =
        new int[] {
          2130903739, 2130903819, 2130903820, 2130903821, 2130903822,
        };
  }
}
