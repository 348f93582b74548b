package com.galtalix.libserver;

public final class R {
    public static final class attr {
        public static int extra_fields=0x7f010001;
        public static int show_pictures=0x7f010000;
        public static int show_title_bar=0x7f010002;
        public static int title_text=0x7f010003;
        public static int done_button_text=0x7f010004;
        public static int title_bar_background=0x7f010005;
        public static int done_button_background=0x7f010006;
        public static int multi_select=0x7f010007;
        public static int radius_in_meters=0x7f010008;
        public static int results_limit=0x7f010009;
        public static int search_text=0x7f01000a;
        public static int show_search_box=0x7f01000b;
        public static int confirm_logout=0x7f01000c;
        public static int fetch_user_info=0x7f01000d;
        public static int login_text=0x7f01000e;
        public static int logout_text=0x7f01000f;
        public static int preset_size=0x7f010010;
        public static int is_cropped=0x7f010011;
    }
    public static final class dimen {
        public static int com_facebook_picker_place_image_size=0x7f060000;
        public static int com_facebook_picker_divider_width=0x7f060001;
        public static int com_facebook_usersettingsfragment_profile_picture_width=0x7f060002;
        public static int com_facebook_usersettingsfragment_profile_picture_height=0x7f060003;
        public static int com_facebook_loginview_padding_left=0x7f060004;
        public static int com_facebook_loginview_padding_right=0x7f060005;
        public static int com_facebook_loginview_padding_top=0x7f060006;
        public static int com_facebook_loginview_padding_bottom=0x7f060007;
        public static int com_facebook_loginview_compound_drawable_padding=0x7f060008;
        public static int com_facebook_loginview_text_size=0x7f060009;
        public static int com_facebook_profilepictureview_preset_size_small=0x7f06000a;
        public static int com_facebook_profilepictureview_preset_size_normal=0x7f06000b;
        public static int com_facebook_profilepictureview_preset_size_large=0x7f06000c;
    }
    public static final class string {
        public static int com_facebook_choose_friends=0x7f08000f;
        public static int com_facebook_nearby=0x7f080010;
        public static int com_facebook_loading=0x7f080011;
        public static int com_facebook_internet_permission_error_title=0x7f080012;
        public static int com_facebook_internet_permission_error_message=0x7f080013;
        public static int com_facebook_requesterror_web_login=0x7f080014;
        public static int com_facebook_requesterror_relogin=0x7f080015;
        public static int com_facebook_requesterror_password_changed=0x7f080016;
        public static int com_facebook_requesterror_reconnect=0x7f080017;
        public static int com_facebook_requesterror_permissions=0x7f080018;
        public static int com_facebook_logo_content_description=0x7f080007;
        public static int com_facebook_loginview_log_out_action=0x7f080005;
        public static int com_facebook_loginview_cancel_action=0x7f080006;
        public static int com_facebook_loginview_log_out_button=0x7f080001;
        public static int com_facebook_loginview_log_in_button=0x7f080002;
        public static int com_facebook_loginview_logged_in_as=0x7f080003;
        public static int com_facebook_loginview_logged_in_using_facebook=0x7f080004;
        public static int q6=0x7f080020;
        public static int q7=0x7f080021;
        public static int q8=0x7f080022;
        public static int description=0x7f08001d;
        public static int get_it=0x7f08001c;
        public static int hello=0x7f080019;
        public static int try_our_new_games=0x7f08001b;
        public static int com_facebook_dialogloginactivity_ok_button=0x7f080000;
        public static int com_facebook_usersettingsfragment_log_in_button=0x7f080008;
        public static int com_facebook_usersettingsfragment_logged_in=0x7f080009;
        public static int com_facebook_usersettingsfragment_not_logged_in=0x7f08000a;
        public static int com_facebook_placepicker_subtitle_format=0x7f08000b;
        public static int com_facebook_placepicker_subtitle_catetory_only_format=0x7f08000c;
        public static int com_facebook_placepicker_subtitle_were_here_only_format=0x7f08000d;
        public static int com_facebook_picker_done_button_text=0x7f08000e;
        public static int more=0x7f08001e;
        public static int screenshots=0x7f08001f;
        public static int app_name=0x7f08001a;
        public static int af_feedback_dialog_title_text=0x7f080023;
        public static int af_feedback_dialog_hint_message=0x7f080024;
        public static int af_feedback_dialog_hint_mail=0x7f080025;
        public static int af_feedback_dialog_btn_send_txt=0x7f080026;
        public static int af_feedback_dialog_toast_succs=0x7f080027;
        public static int af_feedback_dialog_toast_warning=0x7f080028;
        public static int af_leadersboard_dialog_inet_warning=0x7f080029;
        public static int notify_title=0x7f08002a;
        public static int notify_text=0x7f08002b;
        public static int settings=0x7f08002c;
        public static int news_whats_new=0x7f08002d;
        public static int news_skip=0x7f08002e;
        public static int news_later=0x7f08002f;
        public static int news_update=0x7f080030;
        public static int disable_notify=0x7f080032;
        public static int pref_disable_notify=0x7f080031;
        public static int disable_shelf=0x7f080034;
        public static int pref_disable_shelf=0x7f080033;
    }
    public static final class drawable {
        public static int com_facebook_button_check_on=0x7f02001e;
        public static int com_facebook_button_grey_focused=0x7f02001f;
        public static int com_facebook_button_blue=0x7f020018;
        public static int com_facebook_button_check_off=0x7f02001d;
        public static int com_facebook_button_grey_normal=0x7f020020;
        public static int com_facebook_picker_default_separator_color=0x7f020073;
        public static int com_facebook_top_background=0x7f020035;
        public static int com_facebook_picker_list_selector_disabled=0x7f02002e;
        public static int com_facebook_picker_magnifier=0x7f02002f;
        public static int com_facebook_button_blue_normal=0x7f02001a;
        public static int com_facebook_button_blue_pressed=0x7f02001b;
        public static int com_facebook_picker_top_button=0x7f020030;
        public static int com_facebook_picker_list_pressed=0x7f02002b;
        public static int com_facebook_picker_list_focused=0x7f020029;
        public static int com_facebook_profile_picture_blank_portrait=0x7f020033;
        public static int com_facebook_usersettingsfragment_background_gradient=0x7f020037;
        public static int com_facebook_picker_list_selector=0x7f02002c;
        public static int com_facebook_button_grey_pressed=0x7f020021;
        public static int com_facebook_picker_item_background=0x7f020028;
        public static int com_facebook_button_blue_focused=0x7f020019;
        public static int com_facebook_loginbutton_silver=0x7f020026;
        public static int com_facebook_inverse_icon=0x7f020023;
        public static int com_facebook_picker_list_longpressed=0x7f02002a;
        public static int com_facebook_list_section_header_background=0x7f020025;
        public static int com_facebook_profile_picture_blank_square=0x7f020034;
        public static int com_facebook_button_check=0x7f02001c;
        public static int com_facebook_list_divider=0x7f020024;
        public static int com_facebook_top_button=0x7f020036;
        public static int com_facebook_close=0x7f020022;
        public static int com_facebook_logo=0x7f020027;
        public static int com_facebook_place_default_icon=0x7f020031;
        public static int com_facebook_picker_list_selector_background_transition=0x7f02002d;
        public static int com_facebook_profile_default_icon=0x7f020032;
        public static int feedback_1=0x7f020039;
        public static int ads_progress_circle_small=0x7f02000a;
        public static int leaderboard_6_1=0x7f020052;
        public static int leaderboard_6_1_press=0x7f020053;
        public static int selector=0x7f02006f;
        public static int leaderboard_6_press=0x7f020056;
        public static int leaderboard_cross_1=0x7f020061;
        public static int leaderboard_header=0x7f020062;
        public static int ads_button_menu=0x7f020003;
        public static int leaderboard_11_1=0x7f02004a;
        public static int feedback_9=0x7f020043;
        public static int feedback_5=0x7f02003f;
        public static int choice_opened=0x7f020017;
        public static int feedback_7=0x7f020041;
        public static int news_close=0x7f02006b;
        public static int check_btn_checked=0x7f020012;
        public static int ads_button_menu_up=0x7f020005;
        public static int feedback_2_press=0x7f02003c;
        public static int leaderboard_8_1=0x7f02005c;
        public static int news_line=0x7f02006c;
        public static int leadersboard_btn=0x7f020063;
        public static int leaderboard_cross=0x7f020060;
        public static int transparent=0x7f020072;
        public static int news_button_press=0x7f020068;
        public static int choice_closed=0x7f020016;
        public static int ads_moregames=0x7f020008;
        public static int ic_launcher=0x7f020047;
        public static int feedback_4=0x7f02003e;
        public static int ads_progress_circle_dark=0x7f020009;
        public static int server_line=0x7f020071;
        public static int leaderboard_7_1=0x7f020059;
        public static int leaderboard_6_1_press_check=0x7f020054;
        public static int btn_feedback_press=0x7f02000c;
        public static int check_btn_unchecked=0x7f020015;
        public static int ads_karusel=0x7f020006;
        public static int notify_icon=0x7f02006d;
        public static int leaderboard_5=0x7f02004f;
        public static int leaderboard_7=0x7f020058;
        public static int leaderboard_4_1=0x7f02004e;
        public static int lenta=0x7f020064;
        public static int frame=0x7f020046;
        public static int leaderboard_6=0x7f020051;
        public static int feedback_btn_send=0x7f020045;
        public static int leaderboard_9_2=0x7f02005f;
        public static int news_check=0x7f02006a;
        public static int ads_line_left=0x7f020007;
        public static int leaderboard_5_1=0x7f020050;
        public static int news_button=0x7f020067;
        public static int btn_leaderboard_press=0x7f02000e;
        public static int feedback_6=0x7f020040;
        public static int btn_feedback=0x7f02000b;
        public static int leaderboard_6_1_press_state=0x7f020055;
        public static int leaderboard_11_2=0x7f02004b;
        public static int button_feedback=0x7f02000f;
        public static int leaderboard_3=0x7f02004c;
        public static int button_leadersboard=0x7f020010;
        public static int leaderboard_10_2=0x7f020049;
        public static int selector_mg=0x7f020070;
        public static int news_button_up=0x7f020069;
        public static int ads_button_home_up=0x7f020002;
        public static int leaderboard_7_3=0x7f02005b;
        public static int leaderboard_4=0x7f02004d;
        public static int ads_button_home_press=0x7f020001;
        public static int chat_choice_unread=0x7f020011;
        public static int news_background=0x7f020066;
        public static int leaderboard_6_press_check=0x7f020057;
        public static int leaderboard_10_1=0x7f020048;
        public static int ads_button_home=0x7f020000;
        public static int dialog_default_bg=0x7f020038;
        public static int panel=0x7f02006e;
        public static int leaderboard_9_1=0x7f02005e;
        public static int check_btn_leadersboard_green=0x7f020014;
        public static int ads_button_menu_press=0x7f020004;
        public static int leaderboard_8_2=0x7f02005d;
        public static int check_btn_leadersboard=0x7f020013;
        public static int mask=0x7f020065;
        public static int feedback_2=0x7f02003b;
        public static int leaderboard_7_2=0x7f02005a;
        public static int btn_leaderboard=0x7f02000d;
        public static int feedback_1_press=0x7f02003a;
        public static int feedback_3=0x7f02003d;
        public static int feedback_8=0x7f020042;
        public static int feedback_9_press=0x7f020044;
    }
    public static final class id {
        public static int small=0x7f050000;
        public static int normal=0x7f050001;
        public static int large=0x7f050002;
        public static int coverFlow=0x7f050003;
        public static int game_title=0x7f050004;
        public static int button_get=0x7f050005;
        public static int progress_view=0x7f050006;
        public static int description_title=0x7f050007;
        public static int description_line=0x7f050008;
        public static int game_description=0x7f050009;
        public static int button_more=0x7f05000a;
        public static int screenshot_title=0x7f05000b;
        public static int screenshot_line=0x7f05000c;
        public static int screenshots=0x7f05000d;
        public static int debug_extra_info=0x7f05000e;
        public static int debugButtonCrash1=0x7f05000f;
        public static int debugButtonCrash2=0x7f050010;
        public static int ads_disable_auto=0x7f050011;
        public static int button_home=0x7f050012;
        public static int ads_slidingDrawer=0x7f050013;
        public static int ads_content=0x7f050014;
        public static int ads_handle=0x7f050015;
        public static int main_btn_feedback=0x7f050016;
        public static int af_feedback_dialog_btn_close=0x7f050017;
        public static int af_feedback_dialog_edit_message=0x7f050018;
        public static int af_feedback_dialog_edit_email=0x7f050019;
        public static int af_feedback_dialog_btn_send=0x7f05001a;
        public static int leadersboard_btn_close=0x7f05001b;
        public static int leadersboard_radio_today=0x7f05001c;
        public static int leadersboard_radio_week=0x7f05001d;
        public static int leadersboard_radio_alltime=0x7f05001e;
        public static int af_leadersboard_fr_userscore=0x7f05001f;
        public static int af_leadersboard_txt_userplace=0x7f050020;
        public static int af_leadersboard_txt_username=0x7f050021;
        public static int af_leadersboard_txt_userscore=0x7f050022;
        public static int af_leadersboard_main_list=0x7f050023;
        public static int af_leadersboard_pb_main=0x7f050024;
        public static int af_leadersboard_txt_inet_warning=0x7f050025;
        public static int leadersboard_radio_time_group=0x7f050026;
        public static int af_leadersboard_foot_fr_loadmore=0x7f050027;
        public static int af_leadersboard_foot_txt_load=0x7f050028;
        public static int af_leadersboard_foot_fr_progress=0x7f050029;
        public static int af_leadersboard_foot_pb=0x7f05002a;
        public static int af_leadersboard_gallery_item_txt_title=0x7f05002b;
        public static int af_leadersboard_head_txt_title=0x7f05002c;
        public static int af_leadersboard_item_fr_place=0x7f05002d;
        public static int af_leadersboard_item_txt_place=0x7f05002e;
        public static int af_leadersboard_item_fr_name=0x7f05002f;
        public static int af_leadersboard_item_txt_name=0x7f050030;
        public static int af_leadersboard_item_txt_score=0x7f050031;
        public static int com_facebook_picker_list_view=0x7f050032;
        public static int com_facebook_picker_activity_circle=0x7f050033;
        public static int com_facebook_login_activity_progress_bar=0x7f050034;
        public static int com_facebook_picker_row_activity_circle=0x7f050035;
        public static int com_facebook_picker_checkbox=0x7f050036;
        public static int com_facebook_picker_image=0x7f050037;
        public static int com_facebook_picker_profile_pic_stub=0x7f050038;
        public static int com_facebook_picker_title=0x7f050039;
        public static int com_facebook_picker_checkbox_stub=0x7f05003a;
        public static int com_facebook_picker_list_section_header=0x7f05003b;
        public static int com_facebook_picker_top_bar=0x7f05003c;
        public static int com_facebook_picker_done_button=0x7f05003d;
        public static int com_facebook_picker_divider=0x7f05003e;
        public static int com_facebook_picker_title_bar_stub=0x7f05003f;
        public static int com_facebook_picker_title_bar=0x7f050040;
        public static int picker_subtitle=0x7f050041;
        public static int com_facebook_search_bar_view=0x7f050042;
        public static int com_facebook_picker_search_text=0x7f050043;
        public static int com_facebook_usersettingsfragment_logo_image=0x7f050044;
        public static int com_facebook_usersettingsfragment_profile_name=0x7f050045;
        public static int com_facebook_usersettingsfragment_login_button=0x7f050046;
        public static int news_title=0x7f050047;
        public static int news_icon=0x7f050048;
        public static int news_whats_new=0x7f050049;
        public static int news_button_skip=0x7f05004a;
        public static int news_button_later=0x7f05004b;
        public static int news_button_update=0x7f05004c;
        public static int news_button_close=0x7f05004d;
    }
    public static final class layout {
        public static int ads=0x7f030000;
        public static int ads_panel=0x7f030001;
        public static int com_facebook_picker_title_bar_stub=0x7f030018;
        public static int com_facebook_picker_title_bar=0x7f030017;
        public static int com_facebook_usersettingsfragment=0x7f03001c;
        public static int com_facebook_picker_activity_circle_row=0x7f030011;
        public static int com_facebook_picker_image=0x7f030013;
        public static int com_facebook_picker_search_box=0x7f030016;
        public static int com_facebook_picker_list_row=0x7f030014;
        public static int com_facebook_picker_list_section_header=0x7f030015;
        public static int com_facebook_placepickerfragment_list_row=0x7f03001a;
        public static int com_facebook_friendpickerfragment=0x7f03000f;
        public static int com_facebook_login_activity_layout=0x7f030010;
        public static int com_facebook_picker_checkbox=0x7f030012;
        public static int com_facebook_search_bar_layout=0x7f03001b;
        public static int com_facebook_placepickerfragment=0x7f030019;
        public static int af_leadersboard_dialog_kfhd=0x7f030006;
        public static int af_leadersboard_item_kfhd=0x7f03000e;
        public static int af_leadersboard_foot_green=0x7f030008;
        public static int af_leadersboard_item=0x7f03000c;
        public static int af_leadersboard_foot=0x7f030007;
        public static int af_leadersboard_dialog=0x7f030004;
        public static int af_feedback_dialog=0x7f030003;
        public static int af_feedback_button=0x7f030002;
        public static int af_leadersboard_gallery_item=0x7f030009;
        public static int af_leadersboard_dialog_green=0x7f030005;
        public static int af_leadersboard_head_green=0x7f03000b;
        public static int af_leadersboard_item_green=0x7f03000d;
        public static int af_leadersboard_head=0x7f03000a;
        public static int main=0x7f03001d;
        public static int news=0x7f03001e;
    }
    public static final class xml {
        public static int preferences=0x7f040000;
    }
    public static final class style {
        public static int com_facebook_loginview_default_style=0x7f090000;
        public static int com_facebook_loginview_silver_style=0x7f090001;
    }
    public static final class color {
        public static int com_facebook_picker_search_bar_background=0x7f070000;
        public static int com_facebook_picker_search_bar_text=0x7f070001;
        public static int com_facebook_blue=0x7f070002;
        public static int com_facebook_usersettingsfragment_connected_text_color=0x7f070003;
        public static int com_facebook_usersettingsfragment_connected_shadow_color=0x7f070004;
        public static int com_facebook_usersettingsfragment_not_connected_text_color=0x7f070005;
        public static int com_facebook_loginview_text_color=0x7f070006;
    }
    public static final class styleable {
        public static final int[] com_facebook_friend_picker_fragment={
            0x7f010007
        };
        public static final int com_facebook_friend_picker_fragment_multi_select=0;
        public static final int[] com_facebook_login_view={
            0x7f01000c,
            0x7f01000d,
            0x7f01000e,
            0x7f01000f
        };
        public static final int com_facebook_login_view_confirm_logout=0;
        public static final int com_facebook_login_view_fetch_user_info=1;
        public static final int com_facebook_login_view_login_text=2;
        public static final int com_facebook_login_view_logout_text=3;
        public static final int[] com_facebook_picker_fragment={
            0x7f010000,
            0x7f010001,
            0x7f010002,
            0x7f010003,
            0x7f010004,
            0x7f010005,
            0x7f010006
        };
        public static final int com_facebook_picker_fragment_done_button_background=6;
        public static final int com_facebook_picker_fragment_done_button_text=4;
        public static final int com_facebook_picker_fragment_show_pictures=0;
        public static final int com_facebook_picker_fragment_extra_fields=1;
        public static final int com_facebook_picker_fragment_show_title_bar=2;
        public static final int com_facebook_picker_fragment_title_text=3;
        public static final int com_facebook_picker_fragment_title_bar_background=5;
        public static final int[] com_facebook_place_picker_fragment={
            0x7f010008,
            0x7f010009,
            0x7f01000a,
            0x7f01000b
        };
        public static final int com_facebook_place_picker_fragment_radius_in_meters=0;
        public static final int com_facebook_place_picker_fragment_results_limit=1;
        public static final int com_facebook_place_picker_fragment_search_text=2;
        public static final int com_facebook_place_picker_fragment_show_search_box=3;
        public static final int[] com_facebook_profile_picture_view={
            0x7f010010,
            0x7f010011
        };
        public static final int com_facebook_profile_picture_view_preset_size=0;
        public static final int com_facebook_profile_picture_view_is_cropped=1;
    }
}
