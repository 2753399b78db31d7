package cn.mibetia.supersdk.channel;

public final class R {
    public R() {
    }

    //布局文件
    public static final class layout {
        public static final int super_pay_type_list_item = 2130903062;
        public static final int super_loading = 2130903061;
        public static final int super_fragment_convert_set_psw = 2130903059;
        public static final int super_activity_splash = 2130903045;
        public static final int super_fragment_convert_register_account = 2130903057;
        public static final int super_fragment_pay = 2130903060;
        public static final int super_fragment_convert_notice = 2130903056;
        public static final int super_fragment_convert_choose = 2130903055;
        public static final int super_activity_common_web = 2130903041;
        public static final int super_fragment_common_webview_with_title_bar = 2130903053;
        public static final int super_dialog = 2130903049;
        public static final int super_activity_convert = 2130903042;
        public static final int super_cw_loading = 2130903048;
        public static final int super_fragment_convert_register_phone = 2130903058;
        public static final int super_float_item = 2130903051;
        public static final int super_fragment_common_webview = 2130903052;
        public static final int super_pay_type_list_item_land = 2130903063;
        public static final int super_title_bar = 2130903064;
        public static final int super_activity_notice = 2130903043;
        public static final int super_float = 2130903050;
        public static final int super_fragment_convert_bind_phone = 2130903054;
        public static final int super_cw_dialog = 2130903047;
        public static final int super_activity_pay = 2130903044;
        public static final int super_activity_update = 2130903046;
    }

    //图片文件
    public static final class drawable {
        public static final int super_shape_pay_btn_bg_pressed = 2130837540;
        public static final int super_shape_dialog_bg = 2130837536;
        public static final int super_cw_uncheck_iv = 2130837516;
        public static final int super_selector_cw_btn = 2130837525;
        public static final int super_shape_cw_dialog_bg = 2130837533;
        public static final int super_tab_bg_selected = 2130837542;
        public static final int super_weixin_selected = 2130837549;
        public static final int super_title_close = 2130837545;
        public static final int super_float_switch_account = 2130837522;
        public static final int super_shape_cw_loading_bg = 2130837535;
        public static final int super_float_bg_left = 2130837517;
        public static final int super_selector_pay_btn = 2130837528;
        public static final int super_shape_loading_bg = 2130837538;
        public static final int super_cw_back = 2130837507;
        public static final int super_shape_pay_btn_bg_normal = 2130837539;
        public static final int super_cw_hide_password_iv = 2130837511;
        public static final int super_cw_checked_iv = 2130837508;
        public static final int super_float_logo_half_right = 2130837520;
        public static final int super_selector_cw_show_password_btn = 2130837527;
        public static final int super_shape_convert_steps_ring = 2130837531;
        public static final int super_cw_logo = 2130837514;
        public static final int ic_launcher = 2130837504;
        public static final int super_selector_cw_cb = 2130837526;
        public static final int super_cw_delete = 2130837509;
        public static final int super_shape_cw_btn_forbidden = 2130837532;
        public static final int super_title_back = 2130837544;
        public static final int super_cw_loading_bg = 2130837512;
        public static final int super_loading_rotate = 2130837524;
        public static final int super_shape_title_bg = 2130837541;
        public static final int super_float_user_center = 2130837523;
        public static final int super_cw_loading_rotate = 2130837513;
        public static final int super_alipay_selected = 2130837506;
        public static final int super_tab_bg_unselected = 2130837543;
        public static final int super_shape_convert_bg = 2130837529;
        public static final int super_shape_cw_input_bar = 2130837534;
        public static final int super_alipay_normal = 2130837505;
        public static final int super_shape_download_progress_bar = 2130837537;
        public static final int super_weixin_normal = 2130837548;
        public static final int super_cw_show_password_iv = 2130837515;
        public static final int super_cw_edit_account = 2130837510;
        public static final int super_float_logo_normal = 2130837521;
        public static final int super_float_logo_half_left = 2130837519;
        public static final int super_union_pay_selected = 2130837547;
        public static final int super_union_pay_normal = 2130837546;
        public static final int super_float_bg_right = 2130837518;
        public static final int super_shape_convert_steps_line = 2130837530;
    }

    //样式文件
    public static final class style {
        public static final int SuperSDKTranslucentTheme = 2131165187;
        public static final int AppBaseTheme = 2131165192;
        public static final int SuperSDKTheme = 2131165184;
        public static final int SuperSDKThemeDialogAnim = 2131165185;
        public static final int super_auto_size_text_view_style = 2131165188;
        public static final int AppTheme = 2131165193;
        public static final int super_marquee_style = 2131165189;
        public static final int SuperSDKThemeNoAnim = 2131165186;
        public static final int super_style_loading = 2131165191;
        public static final int super_style_dialog = 2131165190;
    }

    //id文件
    public static final class id {
        public static final int super_delete_btn = 2131427387;
        public static final int super_show_psw_cb = 2131427393;
        public static final int super_logo_iv = 2131427363;
        public static final int super_pay_info_bg = 2131427394;
        public static final int super_step_btn = 2131427375;
        public static final int super_edit_btn = 2131427392;
        public static final int super_steps_content_sv = 2131427377;
        public static final int super_line_2 = 2131427381;
        public static final int super_back_btn = 2131427371;
        public static final int super_splash_iv = 2131427350;
        public static final int super_progress_bg = 2131427356;
        public static final int super_step1_tv = 2131427383;
        public static final int super_list_view = 2131427349;
        public static final int super_skip_btn = 2131427366;
        public static final int super_download_size_tv = 2131427352;
        public static final int super_progress_tv = 2131427357;
        public static final int super_count_tv = 2131427397;
        public static final int super_tip_bg = 2131427359;
        public static final int super_code_et = 2131427368;
        public static final int super_right_btn = 2131427361;
        public static final int super_content_title_tv = 2131427354;
        public static final int super_desc_tv = 2131427398;
        public static final int super_notice_tv = 2131427376;
        public static final int super_other_btn = 2131427372;
        public static final int super_title_bar = 2131427348;
        public static final int super_line_1 = 2131427379;
        public static final int super_content_tv = 2131427355;
        public static final int super_title_tv = 2131427362;
        public static final int super_submit_btn = 2131427370;
        public static final int super_ring_1 = 2131427378;
        public static final int super_ring_3 = 2131427382;
        public static final int super_web_view = 2131427365;
        public static final int super_progress_bar = 2131427358;
        public static final int super_download_size_bg = 2131427351;
        public static final int super_name_tv = 2131427364;
        public static final int super_ring_2 = 2131427380;
        public static final int super_phone_et = 2131427367;
        public static final int super_notice_btn = 2131427374;
        public static final int super_step3_tv = 2131427385;
        public static final int super_step2_tv = 2131427384;
        public static final int super_content_bg = 2131427353;
        public static final int super_need_pay_tv = 2131427395;
        public static final int super_user_agreement_tv = 2131427390;
        public static final int super_container = 2131427347;
        public static final int super_price_tv = 2131427396;
        public static final int super_custom_service_tv = 2131427399;
        public static final int super_left_btn = 2131427360;
        public static final int super_psw_et = 2131427388;
        public static final int super_user_agreement_cb = 2131427389;
        public static final int super_switch_account_btn = 2131427373;
        public static final int super_user_agreement_btn = 2131427391;
        public static final int super_account_et = 2131427386;
        public static final int super_get_code_btn = 2131427369;
        public static final int super_title_bar_center_tv = 2131427403;
        public static final int super_title_bar_left_iv = 2131427401;
        public static final int super_title_bar_left_tv = 2131427402;
        public static final int super_title_bar_right_tv = 2131427405;
        public static final int super_title_bar_right_iv = 2131427406;
        public static final int super_title_bar_left_bg = 2131427400;
        public static final int super_title_bar_right_bg = 2131427404;
    }

    //字符文件
    public static final class string {
        public static final int super_string_error_unknown = 2131296345;
        public static final int super_string_error_json_parse = 2131296339;
        public static final int super_enter_game = 2131296275;
        public static final int super_permission_lack_tips_rw = 2131296323;
        public static final int super_string_error_network_disconnected = 2131296340;
        public static final int super_download_interrupt_tip = 2131296272;
        public static final int super_permission_tips_rational_read_phone_state = 2131296332;
        public static final int super_pay_center = 2131296311;
        public static final int super_download_complete_tip = 2131296271;
        public static final int super_custom_service_phone = 2131296266;
        public static final int super_close = 2131296261;
        public static final int super_permission_tips_rational_external_storage = 2131296331;
        public static final int super_string_error_receive_null_data = 2131296342;
        public static final int super_notice = 2131296308;
        public static final int super_download_cancel_and_enter_game = 2131296269;
        public static final int super_wechat_pay_fail = 2131296358;
        public static final int super_cancel = 2131296258;
        public static final int super_pay_desc = 2131296313;
        public static final int super_permission_rational_tips = 2131296325;
        public static final int super_price_error = 2131296333;
        public static final int super_union_login_fail = 2131296351;
        public static final int super_sdk_res_version = 2131296337;
        public static final int super_string_error_order_repeat = 2131296341;
        public static final int super_permission_tips_init = 2131296328;
        public static final int super_choose_pic_cancel = 2131296260;
        public static final int super_permission_tips_missing_read_phone_state = 2131296330;
        public static final int super_back = 2131296256;
        public static final int super_reconnect = 2131296335;
        public static final int super_continue_download = 2131296263;
        public static final int super_price_tip = 2131296334;
        public static final int super_string_error_request_fail = 2131296343;
        public static final int super_download_pause = 2131296273;
        public static final int super_permission_tips_missing_external_storage = 2131296329;
        public static final int super_string_error_request_param = 2131296344;
        public static final int super_retry = 2131296336;
        public static final int app_name = 2131296360;
        public static final int super_new_version_found = 2131296304;
        public static final int super_compressing_pic = 2131296262;
        public static final int super_copy_success = 2131296265;
        public static final int super_get_pay_list_error_tip = 2131296300;
        public static final int super_fetch_pic_fail = 2131296298;
        public static final int super_sure_to_pay = 2131296347;
        public static final int super_pause = 2131296309;
        public static final int super_sure = 2131296346;
        public static final int super_pay_finished = 2131296315;
        public static final int super_download_by_mobile_network = 2131296268;
        public static final int super_install_right_now = 2131296302;
        public static final int super_copy = 2131296264;
        public static final int super_tips = 2131296349;
        public static final int super_pay_fail = 2131296314;
        public static final int super_loading_tip = 2131296303;
        public static final int super_server_id_null = 2131296338;
        public static final int super_exit_pay_msg = 2131296293;
        public static final int super_wrong_pic_format = 2131296359;
        public static final int super_exit_pay_positive = 2131296295;
        public static final int super_exit_pay = 2131296292;
        public static final int super_download_cancel_tip = 2131296270;
        public static final int super_title_alipay = 2131296350;
        public static final int super_break_point_download_support = 2131296257;
        public static final int super_permission_dialog_setting = 2131296321;
        public static final int super_external_storage_unavailable = 2131296297;
        public static final int super_permission_missing_tips = 2131296324;
        public static final int super_exit_tip = 2131296296;
        public static final int super_init_fail_tip = 2131296301;
        public static final int super_cw_limit_account = 2131296267;
        public static final int super_not_init = 2131296306;
        public static final int super_game_size = 2131296299;
        public static final int super_exit_game_tip = 2131296291;
        public static final int super_choose_pic = 2131296259;
        public static final int super_error_login_fail = 2131296279;
        public static final int super_error_pay_cancel = 2131296284;
        public static final int super_exit = 2131296289;
        public static final int super_user_center = 2131296357;
        public static final int super_error_oauth_err = 2131296283;
        public static final int super_error_pay_order_ok = 2131296287;
        public static final int super_error_network_err = 2131296280;
        public static final int super_switch_account = 2131296348;
        public static final int super_error_init_fail = 2131296276;
        public static final int super_error_not_login = 2131296282;
        public static final int super_no_sim = 2131296305;
        public static final int super_not_login = 2131296307;
        public static final int super_error_init_ok = 2131296277;
        public static final int super_error_server_err = 2131296288;
        public static final int super_error_login_cancel = 2131296278;
        public static final int super_pay_channel_unavailable = 2131296312;
        public static final int super_downloading = 2131296274;
        public static final int super_update_content = 2131296353;
        public static final int super_error_pay_ok = 2131296285;
        public static final int super_update_title = 2131296356;
        public static final int super_error_not_init_err = 2131296281;
        public static final int super_pay_info_desc = 2131296317;
        public static final int super_pay_info_need = 2131296318;
        public static final int super_exit_pay_negative = 2131296294;
        public static final int super_exit_game = 2131296290;
        public static final int super_update_later = 2131296354;
        public static final int super_pay_info_count = 2131296316;
        public static final int super_pay_info_price = 2131296319;
        public static final int super_error_pay_order_err = 2131296286;
        public static final int super_update_right_now = 2131296355;
        public static final int super_pay_cancel = 2131296310;
        public static final int super_unknown = 2131296352;
        public static final int super_permission_dialog_request = 2131296320;
        public static final int super_permission_dialog_title = 2131296322;
        public static final int super_permission_tips_before_external_storage = 2131296326;
        public static final int super_permission_tips_before_read_phone_state = 2131296327;
    }

    //动画文件
    public static final class anim {
        public static final int super_anim_fake_progress = 2130968576;
        public static final int super_anim_loading = 2130968577;
        public static final int super_anim_real_progress = 2130968578;
        public static final int super_cw_anim_loading = 2130968579;
    }

    //颜色文件
    public static final class color {
        public static final int super_black = 2131230720;
        public static final int super_black_0f111a = 2131230721;
        public static final int super_black_181a23 = 2131230722;
        public static final int super_black_21232b = 2131230723;
        public static final int super_black_48464c = 2131230724;
        public static final int super_black_7f48464c = 2131230725;
        public static final int super_black_cc48464c = 2131230726;
        public static final int super_color_forbidden = 2131230727;
        public static final int super_color_main = 2131230728;
        public static final int super_color_main_dark = 2131230729;
        public static final int super_color_pressed = 2131230730;
        public static final int super_cw_color_forbidden = 2131230731;
        public static final int super_cw_color_main = 2131230732;
        public static final int super_cw_color_pressed = 2131230733;
        public static final int super_gray_737373 = 2131230734;
        public static final int super_gray_aeaeb0 = 2131230735;
        public static final int super_gray_d0d2db = 2131230736;
        public static final int super_gray_efeff2 = 2131230737;
        public static final int super_red_ff3049 = 2131230738;
        public static final int super_translucent = 2131230739;
        public static final int super_translucent_33 = 2131230740;
        public static final int super_white = 2131230741;
    }

    //尺寸文件
    public static final class dimen {
        public static final int super_dimen_100_00dp = 2131099650;
        public static final int super_dimen_10_00dp = 2131099649;
        public static final int super_dimen_11_00dp = 2131099651;
        public static final int super_dimen_126_00dp = 2131099653;
        public static final int super_dimen_128_00dp = 2131099654;
        public static final int super_dimen_12_00dp = 2131099652;
        public static final int super_dimen_14_00dp = 2131099655;
        public static final int super_dimen_15_00dp = 2131099656;
        public static final int super_dimen_160_00dp = 2131099658;
        public static final int super_dimen_16_00dp = 2131099657;
        public static final int super_dimen_172_00dp = 2131099659;
        public static final int super_dimen_180_00dp = 2131099661;
        public static final int super_dimen_18_00dp = 2131099660;
        public static final int super_dimen_19_00dp = 2131099662;
        public static final int super_dimen_1_00dp = 2131099648;
        public static final int super_dimen_200_00dp = 2131099665;
        public static final int super_dimen_20_00dp = 2131099664;
        public static final int super_dimen_21_00dp = 2131099666;
        public static final int super_dimen_22_00dp = 2131099667;
        public static final int super_dimen_238_00dp = 2131099669;
        public static final int super_dimen_23_00dp = 2131099668;
        public static final int super_dimen_24_00dp = 2131099670;
        public static final int super_dimen_25_00dp = 2131099671;
        public static final int super_dimen_26_00dp = 2131099672;
        public static final int super_dimen_2_00dp = 2131099663;
        public static final int super_dimen_300_00dp = 2131099675;
        public static final int super_dimen_30_00dp = 2131099674;
        public static final int super_dimen_320_00dp = 2131099677;
        public static final int super_dimen_32_00dp = 2131099676;
        public static final int super_dimen_344_00dp = 2131099679;
        public static final int super_dimen_34_00dp = 2131099678;
        public static final int super_dimen_350_00dp = 2131099680;
        public static final int super_dimen_37_00dp = 2131099681;
        public static final int super_dimen_38_00dp = 2131099682;
        public static final int super_dimen_3_00dp = 2131099673;
        public static final int super_dimen_40_00dp = 2131099684;
        public static final int super_dimen_438_00dp = 2131099686;
        public static final int super_dimen_43_00dp = 2131099685;
        public static final int super_dimen_44_00dp = 2131099687;
        public static final int super_dimen_45_00dp = 2131099688;
        public static final int super_dimen_46_00dp = 2131099689;
        public static final int super_dimen_48_00dp = 2131099690;
        public static final int super_dimen_4_00dp = 2131099683;
        public static final int super_dimen_525_00dp = 2131099692;
        public static final int super_dimen_59_00dp = 2131099693;
        public static final int super_dimen_5_00dp = 2131099691;
        public static final int super_dimen_62_00dp = 2131099695;
        public static final int super_dimen_64_00dp = 2131099696;
        public static final int super_dimen_6_00dp = 2131099694;
        public static final int super_dimen_76_00dp = 2131099698;
        public static final int super_dimen_7_00dp = 2131099697;
        public static final int super_dimen_88_00dp = 2131099700;
        public static final int super_dimen_8_00dp = 2131099699;
        public static final int super_dimen_98_00dp = 2131099701;
        public static final int super_dimen__5_00dp = 2131099702;
        public static final int super_dimen__8_00dp = 2131099703;
    }

    //xml文件
    public static final class xml {
        public static final int super_file_path = 2131034112;
        public static final int super_network_security_config = 2131034113;
    }
}
