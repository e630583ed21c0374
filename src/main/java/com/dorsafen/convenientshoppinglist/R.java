package com.dorsafen.convenientshoppinglist;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131100089;
        public static int no_text = 2131100972;
        public static int theme_color = 2131101009;
        public static int theme_color_no = 2131101010;
        public static int white = 2131101028;
        public static int yes_text = 2131101029;
        private color() {}
    }

    public static final class drawable {
        public static int arrow = 2131231140;
        public static int back = 2131231143;
        public static int checked = 2131231297;
        public static int ic_add = 2131231393;
        public static int ic_delete = 2131231403;
        public static int ic_drag_handle = 2131231404;
        public static int ic_feed = 2131231405;
        public static int ic_gift = 2131231406;
        public static int ic_launcher_background = 2131231409;
        public static int ic_launcher_foreground = 2131231410;
        public static int ic_no_data = 2131231419;
        public static int ic_set = 2131231421;
        public static int ic_share = 2131231422;
        public static int ic_trash_can = 2131231423;
        public static int privacy = 2131231781;
        public static int service = 2131231784;
        public static int shape = 2131231785;
        public static int unchecked = 2131231932;
        public static int version = 2131231934;
        private drawable() {}
    }

    public static final class id {
        public static int Privacy = 2131361802;
        public static int Terms = 2131361811;
        public static int back = 2131362334;
        public static int btn_add = 2131362424;
        public static int btn_delete = 2131362426;
        public static int btn_delete_all = 2131362427;
        public static int edit_text_item = 2131362569;
        public static int feedback = 2131362591;
        public static int feedback_edit = 2131362592;
        public static int feedback_submit = 2131362593;
        public static int gift = 2131362614;
        public static int handle = 2131362624;
        public static int iv_status = 2131362941;
        public static int main = 2131362989;
        public static int no_data = 2131363269;
        public static int recycler_view = 2131363351;
        public static int settings = 2131363392;
        public static int share = 2131363393;
        public static int text_view = 2131363505;
        public static int version = 2131363566;
        public static int web = 2131363590;
        private id() {}
    }

    public static final class layout {
        public static int activity_feed_back = 2131558446;
        public static int activity_main = 2131558447;
        public static int activity_privacy_policy_service_terms = 2131558448;
        public static int activity_settings = 2131558449;
        public static int shopping_item = 2131558992;
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755009;
        public static int ic_launcher_round = 2131755010;
        public static int icon = 2131755011;
        private mipmap() {}
    }

    public static final class string {
        public static int Privacy_Policy = 2131951617;
        public static int Shopping_list = 2131951618;
        public static int Submit_feedback_and_exit = 2131951619;
        public static int Terms = 2131951620;
        public static int User_Feedback = 2131951621;
        public static int Version = 2131951622;
        public static int app_name = 2131951846;
        public static int enter_shopping_list = 2131952005;
        public static int facebook_app_id = 2131952020;
        public static int facebook_client_token = 2131952021;
        public static int idea = 2131952042;
        public static int no_data = 2131952235;
        public static int settings = 2131952252;
        private string() {}
    }

    public static final class style {
        public static int Base_Theme_ConvenientShoppingList = 2132017244;
        public static int Theme_ConvenientShoppingList = 2132017759;
        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148225;
        public static int data_extraction_rules = 2132148226;
        private xml() {}
    }
}
