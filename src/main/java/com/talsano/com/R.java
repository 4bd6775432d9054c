package com.talsano.com;

/**
 * 自定义 R，保证资源引用能够编译通过
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }
        
        public static int qk_img_loading = 0x7f070053;
    }

    public static final class layout {
        private layout() {
        }

        // 自定义的Xml布局的名字为qk_game_view_loading
        public static int qk_game_view_loading = 0x7f090022;
    }

    public static final class drawable {
        private drawable() {
        }
        public static int ic_launcher = 0x7f060055;
        public static int app_banner = 0x7f060054;

        public static int qk_game_load01 = 0x7f060062;
        public static int qk_game_load02 = 0x7f060063;
        public static int qk_game_load03 = 0x7f060064;
        public static int qk_game_load04 = 0x7f060065;
        public static int qk_game_load05 = 0x7f060066;
        public static int qk_game_load06 = 0x7f060067;
        public static int qk_game_load07 = 0x7f060068;
        public static int qk_game_load08 = 0x7f060069;
        public static int qk_game_loading = 0x7f06006b;
        public static int qk_game_loadbg = 0x7f06006a;
    }

    public static final class style {
        private style() {
        }

        public static int qk_game_style_loading = 0x7f0c015d;
    }

    public static final class mipmap {
        private mipmap() {
        }
        public static int app_icon = 0x7f0a0000;
        public static int ic_launcher_background = 0x7f0a0001;
        public static int ic_launcher_foreground = 0x7f0a0002;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 0x7f0b002c;
        public static int game_view_content_description = 0x7f0b002d;
    }
}
