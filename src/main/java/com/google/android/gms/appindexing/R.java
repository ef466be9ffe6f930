package com.google.android.gms.appindexing;

public final class R {

    public static final class attr {
        public static final int adSize = 0x7f010006;
        public static final int adSizes = 0x7f010007;
        public static final int adUnitId = 0x7f010008;
        public static final int circleCrop = 0x7f01000b;
        public static final int imageAspectRatio = 0x7f01000a;
        public static final int imageAspectRatioAdjust = 0x7f010009;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 0x7f090006;
        public static final int common_signin_btn_dark_text_default = 0x7f090007;
        public static final int common_signin_btn_dark_text_disabled = 0x7f090008;
        public static final int common_signin_btn_dark_text_focused = 0x7f090009;
        public static final int common_signin_btn_dark_text_pressed = 0x7f09000a;
        public static final int common_signin_btn_default_background = 0x7f09000b;
        public static final int common_signin_btn_light_text_default = 0x7f09000c;
        public static final int common_signin_btn_light_text_disabled = 0x7f09000d;
        public static final int common_signin_btn_light_text_focused = 0x7f09000e;
        public static final int common_signin_btn_light_text_pressed = 0x7f09000f;
        public static final int common_signin_btn_text_dark = 0x7f090015;
        public static final int common_signin_btn_text_light = 0x7f090016;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f02007c;
        public static final int common_ic_googleplayservices = 0x7f02007d;
    }

    public static final class id {
        public static final int adjust_height = 0x7f0a0006;
        public static final int adjust_width = 0x7f0a0007;
        public static final int none = 0x7f0a0008;
        public static final int normal = 0x7f0a000a;
        public static final int wrap_content = 0x7f0a0012;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f070001;
    }

    public static final class string {
        public static final int accept = 0x7f04002b;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f04002d;
        public static final int auth_google_play_services_client_google_display_name = 0x7f04002e;
        public static final int common_android_wear_notification_needs_update_text = 0x7f040000;
        public static final int common_android_wear_update_text = 0x7f040001;
        public static final int common_android_wear_update_title = 0x7f040002;
        public static final int common_google_play_services_api_unavailable_text = 0x7f040003;
        public static final int common_google_play_services_enable_button = 0x7f040004;
        public static final int common_google_play_services_enable_text = 0x7f040005;
        public static final int common_google_play_services_enable_title = 0x7f040006;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f040007;
        public static final int common_google_play_services_install_button = 0x7f040008;
        public static final int common_google_play_services_install_text_phone = 0x7f040009;
        public static final int common_google_play_services_install_text_tablet = 0x7f04000a;
        public static final int common_google_play_services_install_title = 0x7f04000b;
        public static final int common_google_play_services_invalid_account_text = 0x7f04000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f04000d;
        public static final int common_google_play_services_needs_enabling_title = 0x7f04000e;
        public static final int common_google_play_services_network_error_text = 0x7f04000f;
        public static final int common_google_play_services_network_error_title = 0x7f040010;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f040011;
        public static final int common_google_play_services_notification_ticker = 0x7f040012;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f040013;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f040014;
        public static final int common_google_play_services_unknown_issue = 0x7f040015;
        public static final int common_google_play_services_unsupported_text = 0x7f040016;
        public static final int common_google_play_services_unsupported_title = 0x7f040017;
        public static final int common_google_play_services_update_button = 0x7f040018;
        public static final int common_google_play_services_update_text = 0x7f040019;
        public static final int common_google_play_services_update_title = 0x7f04001a;
        public static final int common_google_play_services_updating_text = 0x7f04001b;
        public static final int common_google_play_services_updating_title = 0x7f04001c;
        public static final int common_open_on_phone = 0x7f04001d;
        public static final int create_calendar_message = 0x7f040031;
        public static final int create_calendar_title = 0x7f040032;
        public static final int decline = 0x7f040033;
        public static final int store_picture_message = 0x7f040046;
        public static final int store_picture_title = 0x7f040047;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 0x7f080056;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771974, 2130771975, 2130771976};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130771977, 2130771978, 2130771979};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
