package com.google.vr.widgets.video;

public final class R {

    public static final class style {
        public static final int ControlButton = 2131558574;

        public static final int GvrDialogTheme = 2131558580;

        public static final int NoSystemUI = 2131558581;

        public static final int UiButton = 2131558761;

        public static final int VrActivityTheme = 2131558762;
    }

    public static final class string {
        public static final int dialog_title = 2131492907;

        public static final int place_your_viewer_into_viewer_format = 2131492937;

        public static final int place_your_phone_into_cardboard = 2131492936;

        public static final int no_browser_text = 2131492926;

        public static final int dialog_title_vr_core_not_enabled = 2131492909;

        public static final int dialog_vr_core_not_enabled = 2131492912;

        public static final int dialog_title_vr_core_not_installed = 2131492910;

        public static final int dialog_vr_core_not_installed = 2131492913;

        public static final int back_button_content_description = 2131492896;

        public static final int settings_button_content_description = 2131492955;

        public static final int dialog_title_warning = 2131492911;

        public static final int cancel_button = 2131492898;

        public static final int setup_button = 2131492956;

        public static final int switch_viewer_action = 2131492959;

        public static final int dialog_title_incompatible_phone = 2131492908;

        public static final int dialog_message_incompatible_phone = 2131492905;

        public static final int go_to_playstore_button = 2131492922;

        public static final int dialog_button_open_help_center = 2131492904;

        public static final int go_to_vr_listeners_settings_button = 2131492923;

        public static final int switch_viewer_prompt = 2131492960;

        public static final int dialog_button_got_it = 2131492903;

        public static final int dialog_message_no_cardboard = 2131492906;

        public static final int gvr_vr_mode_component = 2131492924;
    }

    public static final class layout {
        public static final int back_button = 2131361835;

        public static final int settings_button = 2131361875;

        public static final int transition_view = 2131361878;

        public static final int ui_layer = 2131361879;

        public static final int ui_layer_with_portrait_support = 2131361880;
        public static final int ui_view_embed = 2131361881;
    }

    public static final class id {
        public static final int divider = 2131230819;
        public static final int info_button = 2131230853;
        public static final int control_layout = 2131230804;
        public static final int back_button = 2131230770;

        public static final int vrwidget_inner_view = 2131231002;

        public static final int vr_mode_button = 2131231001;

        public static final int fullscreen_button = 2131230842;
        public static final int fullscreen_back_button = 2131230841;

        public static final int transition_bottom_frame = 2131230977;

        public static final int transition_frame = 2131230979;

        public static final int transition_icon = 2131230980;

        public static final int transition_question_text = 2131230983;

        public static final int transition_switch_action = 2131230985;

        public static final int transition_text = 2131230986;

        public static final int transition_top_frame = 2131230987;

        public static final int ui_alignment_marker = 2131230989;

        public static final int ui_back_button = 2131230990;

        public static final int ui_settings_button = 2131230991;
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

        /** Settings icon. */
        public static final int quantum_ic_settings_white_24 = 2131165342;

        public static final int rippleable = 2131165343;
        public static final int transition = 2131165346;
    }

    public static final class dimen {
        public static final int alignment_marker_height = 2131099724;

        public static final int alignment_marker_thickness = 2131099725;

        public static final int button_padding = 2131099726;

        public static final int transition_bottom_bar_height = 2131099819;
    }

    public static final class color {
        public static final int alignment_marker_color = 2131034138;

        public static final int white_transparent = 2131034218;
    }
}
