package androidx.core;

public final class R {
    private R() {
    }

    public static final class id {
        public static int accessibility_custom_action_0 = 2131099754;
        public static int accessibility_custom_action_1 = 2131099755;
        public static int accessibility_custom_action_10 = 2131099756;
        public static int accessibility_custom_action_11 = 2131099757;
        public static int accessibility_custom_action_12 = 2131099758;
        public static int accessibility_custom_action_13 = 2131099759;
        public static int accessibility_custom_action_14 = 2131099760;
        public static int accessibility_custom_action_15 = 2131099761;
        public static int accessibility_custom_action_16 = 2131099762;
        public static int accessibility_custom_action_17 = 2131099763;
        public static int accessibility_custom_action_18 = 2131099764;
        public static int accessibility_custom_action_19 = 2131099765;
        public static int accessibility_custom_action_2 = 2131099766;
        public static int accessibility_custom_action_20 = 2131099767;
        public static int accessibility_custom_action_21 = 2131099768;
        public static int accessibility_custom_action_22 = 2131099769;
        public static int accessibility_custom_action_23 = 2131099770;
        public static int accessibility_custom_action_24 = 2131099771;
        public static int accessibility_custom_action_25 = 2131099772;
        public static int accessibility_custom_action_26 = 2131099773;
        public static int accessibility_custom_action_27 = 2131099774;
        public static int accessibility_custom_action_28 = 2131099775;
        public static int accessibility_custom_action_29 = 2131099776;
        public static int accessibility_custom_action_3 = 2131099777;
        public static int accessibility_custom_action_30 = 2131099778;
        public static int accessibility_custom_action_31 = 2131099779;
        public static int accessibility_custom_action_4 = 2131099780;
        public static int accessibility_custom_action_5 = 2131099781;
        public static int accessibility_custom_action_6 = 2131099782;
        public static int accessibility_custom_action_7 = 2131099783;
        public static int accessibility_custom_action_8 = 2131099784;
        public static int accessibility_custom_action_9 = 2131099785;
        public static int tag_accessibility_actions = 2131099786;
        public static int tag_accessibility_heading = 2131099787;
        public static int tag_accessibility_pane_title = 2131099788;
        public static int tag_screen_reader_focusable = 2131099789;
        public static int tag_unhandled_key_event_manager = 2131099790;
        public static int tag_unhandled_key_listeners = 2131099791;

        private id() {
        }
    }
}
