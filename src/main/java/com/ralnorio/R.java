package com.ralnorio;

public final class R {
    public static final class anim {
        public static final int rota_left=0x7f040000;
        public static final int rota_right=0x7f040001;
    }
    public static final class array {
        public static final int memsize_entries=0x7f060004;
        public static final int memsize_entryvalues=0x7f060001;
        public static final int scaling_mode_entries=0x7f060002;
        public static final int scaling_mode_entryvalues=0x7f060000;
        public static final int screensize_entries=0x7f060003;
    }
    public static final class color {
        public static final int bg=0x7f070001;
        public static final int bg_press=0x7f070002;
        public static final int blue=0x7f070005;
        public static final int fg=0x7f070003;
        public static final int fg_focus=0x7f070004;
        public static final int holo_black=0x7f070000;
        public static final int holo_blue_bright=0x7f070009;
        public static final int holo_blue_dark=0x7f070007;
        public static final int holo_blue_light=0x7f070008;
        public static final int steelblue=0x7f070006;
    }
    public static final class dimen {
        public static final int text_size=0x7f080000;
    }
    public static final class drawable {
        public static final int bg_control=0x7f020004;
        public static final int bg_control_bar_raw=0x7f020005;
        public static final int bg_list_item_dark=0x7f020006;
        public static final int bg_list_item_dark_selected=0x7f020007;
        public static final int bg_list_item_dark_trans=0x7f020008;
        public static final int bg_list_item_light=0x7f020009;
        public static final int bg_list_item_light_selected=0x7f02000a;
        public static final int bg_list_item_light_trans=0x7f02000b;
        public static final int bg_topbar=0x7f02000f;
        public static final int bg_topbar_raw=0x7f020010;
        public static final int btn_bg=0x7f020011;
        public static final int btn_bg_n=0x7f020012;
        public static final int btn_bg_p=0x7f020013;
        public static final int btn_focused=0x7f020014;
        public static final int btn_normal=0x7f020015;
        public static final int btn_pressed=0x7f020016;
        public static final int btn_text=0x7f020020;
        public static final int dpad_n=0x7f020021;
        public static final int dpad_p=0x7f020022;
        public static final int float_menu=0x7f020023;
        public static final int float_menu_press=0x7f020024;
        public static final int ic_action_search=0x7f020025;
        public static final int ic_dir=0x7f020026;
        public static final int ic_file=0x7f020027;
        public static final int ic_launcher=0x7f020028;
        public static final int ic_menu=0x7f020029;
        public static final int ic_menu_dark=0x7f02002a;
        public static final int ic_refresh=0x7f02002b;
        public static final int ic_refresh_drak=0x7f02002c;
        public static final int ic_theme=0x7f02002d;
        public static final int ic_theme_drak=0x7f02002e;
        public static final int ind=0x7f02002f;
        public static final int ind_bg=0x7f020030;
        public static final int line=0x7f020032;
        public static final int mm_title_btn_right=0x7f020033;
        public static final int tszylogo=0x7f020043;
    }
    public static final class id {
        public static final int btn_cancel=0x7f090009;
        public static final int btn_down=0x7f090004;
        public static final int btn_home=0x7f090007;
        public static final int btn_left=0x7f090002;
        public static final int btn_ok=0x7f090008;
        public static final int btn_right=0x7f090003;
        public static final int btn_select=0x7f090006;
        public static final int btn_softleft=0x7f090000;
        public static final int btn_softright=0x7f090001;
        public static final int btn_up=0x7f090005;
        public static final int button1=0x7f09002f;
        public static final int checkBox1=0x7f09002d;
        public static final int checkBox2=0x7f09002e;
        public static final int contener=0x7f090028;
        public static final int editText1=0x7f090027;
        public static final int edit_path=0x7f09000a;
        public static final int imageView1=0x7f090032;
        public static final int linerLayout1=0x7f09002a;
        public static final int mi_about=0x7f09000d;
        public static final int mi_close=0x7f09000e;
        public static final int mi_color=0x7f09001e;
        public static final int mi_exit=0x7f09001b;
        public static final int mi_feedback=0x7f090022;
        public static final int mi_foce_close=0x7f09000f;
        public static final int mi_help=0x7f090013;
        public static final int mi_image=0x7f09001f;
        public static final int mi_include_dir=0x7f090017;
        public static final int mi_keypad_opacity=0x7f090020;
        public static final int mi_linux=0x7f090018;
        public static final int mi_login=0x7f09001c;
        public static final int mi_menu=0x7f090016;
        public static final int mi_pref=0x7f090010;
        public static final int mi_refresh=0x7f090012;
        public static final int mi_remove=0x7f090011;
        public static final int mi_scale_mode=0x7f09001a;
        public static final int mi_scnshot=0x7f090014;
        public static final int mi_set=0x7f090019;
        public static final int mi_set_background=0x7f09001d;
        public static final int mi_switch_keypad=0x7f090021;
        public static final int mi_theme=0x7f090015;
        public static final int mi_theme_black=0x7f090023;
        public static final int mi_theme_light=0x7f090024;
        public static final int root=0x7f090029;
        public static final int seekBar1=0x7f09002b;
        public static final int seekBar2=0x7f09002c;
        public static final int seekbar=0x7f090040;
        public static final int textView1=0x7f090030;
        public static final int togBtn=0x7f090031;
        public static final int tv_count=0x7f09000c;
        public static final int tv_title=0x7f09000b;
        public static final int value=0x7f09003f;
    }
    public static final class layout {
        public static final int activity_edit=0x7f030001;
        public static final int activity_emulator=0x7f030002;
        public static final int activity_keypad=0x7f030003;
        public static final int dialog_about=0x7f030006;
        public static final int dialog_input=0x7f030007;
        public static final int seekbar_dialog=0x7f03000d;
        public static final int title_style0=0x7f03000e;
    }
    public static final class menu {
        public static final int ctx_fileex=0x7f0c0000;
        public static final int fileex=0x7f0c0001;
    }
    public static final class string {
        public static final int about=0x7f0a0017;
        public static final int accept=0x7f0a0012;
        public static final int app_name=0x7f0a0000;
        public static final int auto_update=0x7f0a002c;
        public static final int auto_update_sum=0x7f0a002d;
        public static final int cancel=0x7f0a0016;
        public static final int catch_volumekey=0x7f0a0056;
        public static final int catch_volumekey_sum=0x7f0a0057;
        public static final int changelog=0x7f0a004a;
        public static final int check_update=0x7f0a002e;
        public static final int check_update_sum=0x7f0a002f;
        public static final int close=0x7f0a0002;
        public static final int color=0x7f0a001a;
        public static final int cpoy_right=0x7f0a0026;
        public static final int dark=0x7f0a0025;
        public static final int dpad_at_left=0x7f0a005e;
        public static final int enableAntiAtial=0x7f0a0043;
        public static final int enableAntiAtial_summery=0x7f0a0044;
        public static final int enable_exram=0x7f0a0058;
        public static final int enable_exram_sum=0x7f0a0059;
        public static final int enable_vkeypad=0x7f0a0030;
        public static final int error0=0x7f0a0027;
        public static final int exit=0x7f0a0015;
        public static final int feedback=0x7f0a0003;
        public static final int foce_close=0x7f0a0004;
        public static final int fullscn_editor=0x7f0a0055;
        public static final int help=0x7f0a001d;
        public static final int hide=0x7f0a001f;
        public static final int hint=0x7f0a0023;
        public static final int hint_again_to_exit=0x7f0a004b;
        public static final int hint_click_to_back=0x7f0a0054;
        public static final int home=0x7f0a000e;
        public static final int image=0x7f0a001b;
        public static final int include_dir=0x7f0a0014;
        public static final int input_settings=0x7f0a0031;
        public static final int keypad_layout=0x7f0a0005;
        public static final int light=0x7f0a0022;
        public static final int log_file=0x7f0a0039;
        public static final int log_filter=0x7f0a0036;
        public static final int log_filter_sum=0x7f0a0037;
        public static final int log_fw=0x7f0a003d;
        public static final int log_input=0x7f0a0038;
        public static final int log_mrplat=0x7f0a003b;
        public static final int log_mrprintf=0x7f0a003e;
        public static final int log_net=0x7f0a003a;
        public static final int log_settings=0x7f0a0033;
        public static final int log_timer=0x7f0a003c;
        public static final int login=0x7f0a001c;
        public static final int mem_size=0x7f0a000d;
        public static final int menu=0x7f0a0020;
        public static final int mythroad_path=0x7f0a004c;
        public static final int no_key=0x7f0a0050;
        public static final int no_key_sum=0x7f0a0052;
        public static final int ok=0x7f0a0011;
        public static final int option=0x7f0a0008;
        public static final int orientation=0x7f0a0045;
        public static final int other_settings=0x7f0a0032;
        public static final int pad_opacity=0x7f0a0018;
        public static final int platdrawchar=0x7f0a0041;
        public static final int platdrawchar_summery=0x7f0a0042;
        public static final int platform=0x7f0a005a;
        public static final int platform_sum=0x7f0a005b;
        public static final int platscreenbuf=0x7f0a003f;
        public static final int platscreenbuf_summery=0x7f0a0040;
        public static final int refresh=0x7f0a0009;
        public static final int refused=0x7f0a0013;
        public static final int remove=0x7f0a0006;
        public static final int remove_fail=0x7f0a0007;
        public static final int run_under_multi_path=0x7f0a0061;
        public static final int run_under_multi_path_sum=0x7f0a0062;
        public static final int scaling_mode=0x7f0a0029;
        public static final int scaling_mode_summery=0x7f0a002a;
        public static final int scnshot=0x7f0a000a;
        public static final int screensize=0x7f0a0046;
        public static final int screensize_summery=0x7f0a0047;
        public static final int sdpath=0x7f0a004d;
        public static final int sdpath_msg=0x7f0a004e;
        public static final int set_background=0x7f0a0010;
        public static final int settings=0x7f0a0001;
        public static final int show=0x7f0a001e;
        public static final int show_log=0x7f0a0034;
        public static final int show_log_sum=0x7f0a0035;
        public static final int show_mem_info=0x7f0a0051;
        public static final int show_statusbar=0x7f0a004f;
        public static final int show_statusbar_sum=0x7f0a0053;
        public static final int size=0x7f0a000b;
        public static final int switch_keypad=0x7f0a0019;
        public static final int theme=0x7f0a0021;
        public static final int thread=0x7f0a005c;
        public static final int thread_sum=0x7f0a005d;
        public static final int title_activity_filex=0x7f0a000c;
        public static final int title_memory=0x7f0a005f;
        public static final int title_paths=0x7f0a0060;
        public static final int up=0x7f0a000f;
        public static final int update_settings=0x7f0a002b;
        public static final int version=0x7f0a0048;
        public static final int version_summery=0x7f0a0049;
        public static final int video_settings=0x7f0a0028;
        public static final int warn=0x7f0a0024;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
    }
    public static final class xml {
        public static final int preferences_new=0x7f050000;
    }
}
