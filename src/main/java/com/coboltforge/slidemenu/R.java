package com.coboltforge.slidemenu;

/** Automatically generated file. DO NOT MODIFY
 * 
 */
public final class R {
    public static final class drawable {
        public static final int barra_urban=0x7f020007;
        public static final int barramenu=0x7f020008;
    }
    public static final class id {
        public static final int menu_header=0x7f05003c;
        public static final int menu_icon=0x7f05003f;
        public static final int menu_label=0x7f050040;
        public static final int menu_listview=0x7f05003d;
        public static final int overlay=0x7f05003e;
    }
    public static final class layout {
        public static final int slidemenu=0x7f030015;
        public static final int slidemenu_listitem=0x7f030016;
    }
}
