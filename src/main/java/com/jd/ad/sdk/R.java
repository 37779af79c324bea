package com.jd.ad.sdk;

public final class R {

    public static final class color {
        public static final int jad_color_accent = 2131100058;
        public static final int jad_color_primary = 2131100059;
        public static final int jad_color_primary_dark = 2131100060;
        public static final int jad_common_half_alpha = 2131100061;
        public static final int jad_common_white = 2131100062;
        public static final int jad_default_window_bg = 2131100063;
        public static final int jad_white = 2131100064;
    }

    public static final class drawable {
        public static final int jad_back_close = 2131232321;
        public static final int jad_back_ic = 2131232322;
        public static final int jad_border_download_btn = 2131232323;
        public static final int jad_border_view = 2131232324;
        public static final int jad_btn1 = 2131232325;
        public static final int jad_btn_skip_background = 2131232326;
        public static final int jad_close_view = 2131232327;
        public static final int jad_ic_ad = 2131232328;
        public static final int jad_ic_ad_text = 2131232329;
        public static final int jad_ic_close = 2131232330;
        public static final int jad_ic_download_blue = 2131232331;
        public static final int jad_ic_download_font_blue = 2131232332;
        public static final int jad_ic_express_close = 2131232333;
        public static final int jad_jzt_ic = 2131232334;
        public static final int jad_logo_default = 2131232335;
        public static final int jad_logo_no_ic = 2131232336;
        public static final int jad_logo_normal = 2131232337;
        public static final int jad_shape_point_normal = 2131232338;
        public static final int jad_shape_point_select = 2131232339;
        public static final int jad_splash_click_area_arrow = 2131232340;
        public static final int jad_white_close = 2131232341;
    }

    public static final class style {
        public static final int JadWebTheme = 2131886393;
        public static final int jad_native_insert_dialog = 2131887021;
    }

    public static final class string {
        public static final int jad_ad_txt = 2131821562;
        public static final int jad_download_now = 2131821563;
        public static final int jad_logo_txt = 2131821564;
        public static final int jad_sdk_name = 2131821565;
    }

    public static final class layout {
        public static final int jad_activity_webview = 2131559369;
        public static final int jad_ad1 = 2131559370;
        public static final int jad_banner_layout = 2131559371;
        public static final int jad_feed_layout_tmp0 = 2131559372;
        public static final int jad_feed_layout_tmp1 = 2131559373;
        public static final int jad_feed_layout_tmp2 = 2131559374;
        public static final int jad_feed_layout_tmp3 = 2131559375;
        public static final int jad_feed_layout_tmp4 = 2131559376;
        public static final int jad_feed_layout_tmp5 = 2131559377;
        public static final int jad_interstitial_layout = 2131559378;
        public static final int jad_skip_btn = 2131559379;
        public static final int jad_splash_click_area_type1 = 2131559380;
        public static final int jad_splash_click_area_type2 = 2131559381;
        public static final int jad_splash_layout = 2131559382;
    }

    public static final class id {
        public static final int jad_banner_pointId = 2131362948;
        public static final int jad_close = 2131362949;
        public static final int jad_download = 2131362951;
        public static final int jad_glide_custom_view_target_tag = 2131362957;
        public static final int jad_image = 2131362959;
        public static final int jad_logo = 2131362960;
        public static final int jad_native_insert_ad_img = 2131362961;
        public static final int jad_native_insert_ad_root = 2131362962;
        public static final int jad_source = 2131362964;
        public static final int jad_splash_click_area_container = 2131362965;
        public static final int jad_splash_image = 2131362966;
        public static final int jad_splash_skip_btn = 2131362967;
        public static final int jad_src = 2131362968;
        public static final int jad_title = 2131362969;
        public static final int jad_toolbar_back = 2131362970;
        public static final int jad_toolbar_back_1 = 2131362971;
        public static final int jad_toolbar_title = 2131362972;
        public static final int jad_webView = 2131362973;
        public static final int rl_ad_image = 2131364098;
        public static final int tv_count = 2131364675;
    }
}
