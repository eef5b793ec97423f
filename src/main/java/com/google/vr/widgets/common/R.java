package com.google.vr.widgets.common;

public final class R  {

    public static final class style {
        public static final int ControlButton = 2131558574;
    }

    public static final class layout {
        public static final int ui_view_embed = 2131361881;
    }

    public static final class id {
        public static final int vrwidget_inner_view = 2131231002;

        public static final int vr_mode_button = 2131231001;

        public static final int info_button = 2131230853;

        public static final int control_layout = 2131230804;

        public static final int fullscreen_button = 2131230842;
        public static final int fullscreen_back_button = 2131230841;
    }

    public static final class drawable {

        /** Cardboard icon. */
        public static final int quantum_ic_cardboard_white_24 = 2131165338;

        /** Close icon. */
        public static final int quantum_ic_close_white_24 = 2131165339;

        /** Fullscreen icon. */
        public static final int quantum_ic_fullscreen_white_24 = 2131165340;

        /** Information icon. */
        public static final int quantum_ic_info_white_24 = 2131165341;
    }

    public static final class dimen {
        public static final int button_padding = 2131099726;
    }
}
