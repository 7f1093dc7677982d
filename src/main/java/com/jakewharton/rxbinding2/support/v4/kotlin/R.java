package com.jakewharton.rxbinding2.support.v4.kotlin;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886518;
        public static final int TextAppearance_Compat_Notification_Info = 2131886519;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886521;
        public static final int TextAppearance_Compat_Notification_Time = 2131886524;
        public static final int TextAppearance_Compat_Notification_Title = 2131886526;
        public static final int Widget_Compat_NotificationActionContainer = 2131886760;
        public static final int Widget_Compat_NotificationActionText = 2131886761;

        private style() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131821503;

        private string() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, 2130968954, R.attr.fontWeight, 2130969479};

        private styleable() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131493195;
        public static final int notification_action_tombstone = 2131493196;
        public static final int notification_template_custom_big = 2131493203;
        public static final int notification_template_icon_group = 2131493204;
        public static final int notification_template_part_chronometer = 2131493208;
        public static final int notification_template_part_time = 2131493209;

        private layout() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361822;

        private integer() {
        }
    }

    public static final class id {
        public static final int action_container = 2131296312;
        public static final int action_divider = 2131296314;
        public static final int action_image = 2131296315;
        public static final int action_text = 2131296321;
        public static final int actions = 2131296322;
        public static final int async = 2131296343;
        public static final int blocking = 2131296369;
        public static final int chronometer = 2131296458;
        public static final int forever = 2131296635;
        public static final int icon = 2131296675;
        public static final int icon_group = 2131296677;
        public static final int info = 2131296706;
        public static final int italic = 2131296784;
        public static final int line1 = 2131297067;
        public static final int line3 = 2131297068;
        public static final int normal = 2131297290;
        public static final int notification_background = 2131297296;
        public static final int notification_main_column = 2131297297;
        public static final int notification_main_column_container = 2131297298;
        public static final int right_icon = 2131297413;
        public static final int right_side = 2131297414;
        public static final int tag_transition_group = 2131297579;
        public static final int text = 2131297589;
        public static final int text2 = 2131297590;
        public static final int time = 2131297606;
        public static final int title = 2131297608;

        private id() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231455;
        public static final int notification_bg = 2131231456;
        public static final int notification_bg_low = 2131231457;
        public static final int notification_bg_low_normal = 2131231458;
        public static final int notification_bg_low_pressed = 2131231459;
        public static final int notification_bg_normal = 2131231460;
        public static final int notification_bg_normal_pressed = 2131231461;
        public static final int notification_icon_background = 2131231462;
        public static final int notification_template_icon_bg = 2131231463;
        public static final int notification_template_icon_low_bg = 2131231464;
        public static final int notification_tile_bg = 2131231465;
        public static final int notify_panel_notification_icon_bg = 2131231466;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165287;
        public static final int compat_button_inset_vertical_material = 2131165288;
        public static final int compat_button_padding_horizontal_material = 2131165289;
        public static final int compat_button_padding_vertical_material = 2131165290;
        public static final int compat_control_corner_material = 2131165291;
        public static final int notification_action_icon_size = 2131165690;
        public static final int notification_action_text_size = 2131165691;
        public static final int notification_big_circle_margin = 2131165692;
        public static final int notification_content_margin_start = 2131165693;
        public static final int notification_large_icon_height = 2131165694;
        public static final int notification_large_icon_width = 2131165695;
        public static final int notification_main_column_padding_top = 2131165696;
        public static final int notification_media_narrow_margin = 2131165697;
        public static final int notification_right_icon_size = 2131165698;
        public static final int notification_right_side_padding_top = 2131165699;
        public static final int notification_small_icon_background_padding = 2131165700;
        public static final int notification_small_icon_size_as_large = 2131165701;
        public static final int notification_subtext_size = 2131165702;
        public static final int notification_top_pad = 2131165703;
        public static final int notification_top_pad_large_text = 2131165704;

        private dimen() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099984;
        public static final int notification_icon_bg_color = 2131099985;
        public static final int ripple_material_light = 2131100367;
        public static final int secondary_text_default_material_light = 2131100369;

        private color() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class attr {
        public static final int font = 2130968945;
        public static final int fontProviderAuthority = 2130968947;
        public static final int fontProviderCerts = 2130968948;
        public static final int fontProviderFetchStrategy = 2130968949;
        public static final int fontProviderFetchTimeout = 2130968950;
        public static final int fontProviderPackage = 2130968951;
        public static final int fontProviderQuery = 2130968952;
        public static final int fontStyle = 2130968953;
        public static final int fontWeight = 2130968955;

        private attr() {
        }
    }
}
