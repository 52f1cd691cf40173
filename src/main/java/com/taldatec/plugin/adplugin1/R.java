package com.taldatec.plugin.adplugin1;

public final class R {
    public static final class layout {
        public static final int ad_mini_ad_action_bar = 0x7f030000;
        public static final int ad_mini_native_card_ad_large = 0x7f030001;
        public static final int ad_mini_native_card_ad_simple = 0x7f030002;
        public static final int ad_mini_photo_recommend_ad_item = 0x7f030003;
    }

    public static final class drawable {

        public static final int ad_mini_button_link_shape = 0x7f020000;
        public static final int ad_mini_button_shape = 0x7f020001;
        public static final int ad_mini_comment_icon = 0x7f020002;
        public static final int ad_mini_common_list_item_bg = 0x7f020003;
        public static final int ad_mini_mobo_ad_icon = 0x7f020004;
        public static final int ad_mini_news_default = 0x7f020005;
        public static final int ad_mini_pic_default_topic = 0x7f020006;
        public static final int ad_mini_tsa_ad_logo = 0x7f020007;
    }

    public static final class color {
        public static final int ad_mini_android_white = 0x7f040003;
        /**
         * 背景色
         */
        public static final int ad_mini_common_background = 0x7f040000;
        public static final int ad_mini_common_text_new_color = 0x7f040001;
        public static final int ad_mini_discover_time_gray = 0x7f040002;
        public static final int ad_mini_common_discover_image = 0x7f040004;
        public static final int ad_mini_common_item_press = 0x7f040005;

        public static final int ad_mini_common_list = 0x7f040006;

        public static final int ad_mini_common_list_pressed = 0x7f040007;
        public static final int ad_mini_custom_black = 0x7f040008;
        public static final int ad_mini_custom_white = 0x7f040009;
        public static final int ad_mini_transparent_full = 0x7f04000a;
        public static final int ad_mini_view_bg = 0x7f04000b;
    }

    public static final class string {

        public static final int ad_mini_countdown_3 = 0x7f050000;
    }

    public static final class id {

        public static final int ad_mini_action_bar = 0x7f06000f;
        /**
         * sdk 广告的 图标
         */
        public static final int ad_mini_ad_icon = 0x7f06000c;
        /**
         * "广告标识"
         */
        public static final int ad_mini_ad_logo = 0x7f06000b;
        public static final int ad_mini_ad_name = 0x7f06000e;
        public static final int ad_mini_ad_pic = 0x7f06000a;
        public static final int ad_mini_ad_text = 0x7f060008;
        /**
         * 图片容器layout
         */
        public static final int ad_mini_image_layout = 0x7f060009;
        public static final int ad_mini_news_action_bar = 0x7f060010;
        /**
         * 评论icon
         */
        public static final int ad_mini_comment_icon = 0x7f060001;
        public static final int ad_mini_news_comment = 0x7f060002;
        public static final int ad_mini_hot_num = 0x7f060004;
        public static final int ad_mini_news_time = 0x7f060003;
        public static final int ad_mini_column_img = 0x7f060011;
        public static final int ad_mini_column_tv = 0x7f060012;
        public static final int ad_mini_news_link = 0x7f060006;
        public static final int ad_mini_news_source = 0x7f060000;
        public static final int ad_mini_news_tag = 0x7f060005;
        public static final int ad_mini_rly_single_item = 0x7f06000d;
        public static final int ad_mini_title_layout = 0x7f060007;
    }

    public static final class attr {
    }
}
