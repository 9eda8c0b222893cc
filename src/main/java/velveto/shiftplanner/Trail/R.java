package velveto.shiftplanner.Trail;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int arrowdown = 0x7f020000;
        public static final int arrowup = 0x7f020001;
        public static final int icon = 0x7f020002;
        public static final int widgetservice1_panbg1_background = 0x7f020003;
        public static final int widgetservice1_panbg2_background = 0x7f020004;
        public static final int widgetservice1_panbg3_background = 0x7f020005;
        public static final int widgetservice1_panbg4_background = 0x7f020006;
        public static final int widgetservice1_panblankscreen_background = 0x7f020007;
        public static final int widgetservice_panbg1_background = 0x7f020008;
        public static final int widgetservice_panbg2_background = 0x7f020009;
        public static final int widgetservice_panbg3_background = 0x7f02000a;
        public static final int widgetservice_panbg4_background = 0x7f02000b;
        public static final int widgetservice_panblankscreen_background = 0x7f02000c;
    }
    public static final class id {
        public static final int widgetservice1_img1 = 0x7f060003;
        public static final int widgetservice1_img2 = 0x7f060009;
        public static final int widgetservice1_img3 = 0x7f06000f;
        public static final int widgetservice1_img4 = 0x7f060015;
        public static final int widgetservice1_lbldatum1 = 0x7f060004;
        public static final int widgetservice1_lbldatum2 = 0x7f06000a;
        public static final int widgetservice1_lbldatum3 = 0x7f060010;
        public static final int widgetservice1_lbldatum4 = 0x7f060016;
        public static final int widgetservice1_lblschicht1 = 0x7f060007;
        public static final int widgetservice1_lblschicht2 = 0x7f06000c;
        public static final int widgetservice1_lblschicht3 = 0x7f060012;
        public static final int widgetservice1_lblschicht4 = 0x7f060018;
        public static final int widgetservice1_lbluhrzeit1 = 0x7f060006;
        public static final int widgetservice1_lbluhrzeit2 = 0x7f06000d;
        public static final int widgetservice1_lbluhrzeit3 = 0x7f060013;
        public static final int widgetservice1_lbluhrzeit4 = 0x7f060019;
        public static final int widgetservice1_lblwochentag1 = 0x7f060005;
        public static final int widgetservice1_lblwochentag2 = 0x7f06000b;
        public static final int widgetservice1_lblwochentag3 = 0x7f060011;
        public static final int widgetservice1_lblwochentag4 = 0x7f060017;
        public static final int widgetservice1_panbg1 = 0x7f060002;
        public static final int widgetservice1_panbg2 = 0x7f060008;
        public static final int widgetservice1_panbg3 = 0x7f06000e;
        public static final int widgetservice1_panbg4 = 0x7f060014;
        public static final int widgetservice1_panblankscreen = 0x7f060001;
        public static final int widgetservice1_panel1 = 0x7f060000;
        public static final int widgetservice_img = 0x7f060040;
        public static final int widgetservice_img1 = 0x7f06001d;
        public static final int widgetservice_img2 = 0x7f060027;
        public static final int widgetservice_img3 = 0x7f06002f;
        public static final int widgetservice_img4 = 0x7f060037;
        public static final int widgetservice_imgdown = 0x7f06003f;
        public static final int widgetservice_imgup = 0x7f060025;
        public static final int widgetservice_lbldatum1 = 0x7f06001e;
        public static final int widgetservice_lbldatum2 = 0x7f060028;
        public static final int widgetservice_lbldatum3 = 0x7f060030;
        public static final int widgetservice_lbldatum4 = 0x7f060038;
        public static final int widgetservice_lblschicht1 = 0x7f060021;
        public static final int widgetservice_lblschicht1a = 0x7f060023;
        public static final int widgetservice_lblschicht2 = 0x7f06002a;
        public static final int widgetservice_lblschicht2a = 0x7f06002c;
        public static final int widgetservice_lblschicht3 = 0x7f060032;
        public static final int widgetservice_lblschicht3a = 0x7f060034;
        public static final int widgetservice_lblschicht4 = 0x7f06003a;
        public static final int widgetservice_lblschicht4a = 0x7f06003c;
        public static final int widgetservice_lbluhrzeit1 = 0x7f060020;
        public static final int widgetservice_lbluhrzeit1a = 0x7f060022;
        public static final int widgetservice_lbluhrzeit2 = 0x7f06002b;
        public static final int widgetservice_lbluhrzeit2a = 0x7f06002d;
        public static final int widgetservice_lbluhrzeit3 = 0x7f060033;
        public static final int widgetservice_lbluhrzeit3a = 0x7f060035;
        public static final int widgetservice_lbluhrzeit4 = 0x7f06003b;
        public static final int widgetservice_lbluhrzeit4a = 0x7f06003d;
        public static final int widgetservice_lblwochentag1 = 0x7f06001f;
        public static final int widgetservice_lblwochentag2 = 0x7f060029;
        public static final int widgetservice_lblwochentag3 = 0x7f060031;
        public static final int widgetservice_lblwochentag4 = 0x7f060039;
        public static final int widgetservice_panbg1 = 0x7f06001c;
        public static final int widgetservice_panbg2 = 0x7f060026;
        public static final int widgetservice_panbg3 = 0x7f06002e;
        public static final int widgetservice_panbg4 = 0x7f060036;
        public static final int widgetservice_panblankscreen = 0x7f06001b;
        public static final int widgetservice_pandown = 0x7f06003e;
        public static final int widgetservice_panel1 = 0x7f06001a;
        public static final int widgetservice_panup = 0x7f060024;
    }
    public static final class layout {
        public static final int widgetservice1_layout = 0x7f030000;
        public static final int widgetservice_layout = 0x7f030001;
    }
    public static final class string {
        public static final int title = 0x7f050000;
    }
    public static final class xml {
        public static final int widgetservice1_info = 0x7f040000;
        public static final int widgetservice_info = 0x7f040001;
    }
}
