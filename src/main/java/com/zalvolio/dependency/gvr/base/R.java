package com.zalvolio.dependency.gvr.base;

public final class R
{
	public final class anim
	{
		public static final int richwebview_slide_in_left = 2131034112;
		public static final int richwebview_slide_in_right = 2131034113;
		public static final int richwebview_slide_out_left = 2131034114;
		public static final int richwebview_slide_out_right = 2131034115;
	}
	
	public final class attr
	{
		public static final int buttonSize = 2130771971;
		public static final int circleCrop = 2130771970;
		public static final int colorScheme = 2130771972;
		public static final int coordinatorLayoutStyle = 2130771974;
		public static final int font = 2130771990;
		public static final int fontProviderAuthority = 2130771983;
		public static final int fontProviderCerts = 2130771986;
		public static final int fontProviderFetchStrategy = 2130771987;
		public static final int fontProviderFetchTimeout = 2130771988;
		public static final int fontProviderPackage = 2130771984;
		public static final int fontProviderQuery = 2130771985;
		public static final int fontStyle = 2130771989;
		public static final int fontWeight = 2130771991;
		public static final int imageAspectRatio = 2130771969;
		public static final int imageAspectRatioAdjust = 2130771968;
		public static final int keylines = 2130771975;
		public static final int layout_anchor = 2130771978;
		public static final int layout_anchorGravity = 2130771980;
		public static final int layout_behavior = 2130771977;
		public static final int layout_dodgeInsetEdges = 2130771982;
		public static final int layout_insetEdge = 2130771981;
		public static final int layout_keyline = 2130771979;
		public static final int scopeUris = 2130771973;
		public static final int statusBarBackground = 2130771976;
	}
	
	public final class bool
	{
		public static final int abc_action_bar_embed_tabs = 2131623936;
	}
	
	public final class color
	{
		public static final int alignment_marker_color = 2131296275;
		public static final int browser_actions_bg_grey = 2131296267;
		public static final int browser_actions_divider_color = 2131296268;
		public static final int browser_actions_text_color = 2131296269;
		public static final int browser_actions_title_color = 2131296270;
		public static final int common_google_signin_btn_text_dark = 2131296278;
		public static final int common_google_signin_btn_text_dark_default = 2131296259;
		public static final int common_google_signin_btn_text_dark_disabled = 2131296260;
		public static final int common_google_signin_btn_text_dark_focused = 2131296261;
		public static final int common_google_signin_btn_text_dark_pressed = 2131296262;
		public static final int common_google_signin_btn_text_light = 2131296279;
		public static final int common_google_signin_btn_text_light_default = 2131296263;
		public static final int common_google_signin_btn_text_light_disabled = 2131296264;
		public static final int common_google_signin_btn_text_light_focused = 2131296265;
		public static final int common_google_signin_btn_text_light_pressed = 2131296266;
		public static final int common_google_signin_btn_tint = 2131296280;
		public static final int notification_action_color_filter = 2131296271;
		public static final int notification_icon_bg_color = 2131296272;
		public static final int notification_material_background_media_default_color = 2131296256;
		public static final int opaque_blue = 2131296277;
		public static final int primary_text_default_material_dark = 2131296257;
		public static final int ripple_material_light = 2131296273;
		public static final int secondary_text_default_material_dark = 2131296258;
		public static final int secondary_text_default_material_light = 2131296274;
		public static final int white_transparent = 2131296276;
	}
	
	public final class dimen
	{
		public static final int alignment_marker_height = 2131492887;
		public static final int alignment_marker_thickness = 2131492888;
		public static final int browser_actions_context_menu_max_width = 2131492865;
		public static final int browser_actions_context_menu_min_padding = 2131492866;
		public static final int button_padding = 2131492864;
		public static final int compat_button_inset_horizontal_material = 2131492871;
		public static final int compat_button_inset_vertical_material = 2131492872;
		public static final int compat_button_padding_horizontal_material = 2131492873;
		public static final int compat_button_padding_vertical_material = 2131492874;
		public static final int compat_control_corner_material = 2131492875;
		public static final int notification_action_icon_size = 2131492876;
		public static final int notification_action_text_size = 2131492877;
		public static final int notification_big_circle_margin = 2131492878;
		public static final int notification_content_margin_start = 2131492868;
		public static final int notification_large_icon_height = 2131492879;
		public static final int notification_large_icon_width = 2131492880;
		public static final int notification_main_column_padding_top = 2131492869;
		public static final int notification_media_narrow_margin = 2131492870;
		public static final int notification_right_icon_size = 2131492881;
		public static final int notification_right_side_padding_top = 2131492867;
		public static final int notification_small_icon_background_padding = 2131492882;
		public static final int notification_small_icon_size_as_large = 2131492883;
		public static final int notification_subtext_size = 2131492884;
		public static final int notification_top_pad = 2131492885;
		public static final int notification_top_pad_large_text = 2131492886;
		public static final int transition_bottom_bar_height = 2131492889;
	}
	
	public final class drawable
	{
		public static final int air_72px_mobile_eula = 2130837504;
		public static final int back_button = 2130837505;
		public static final int banner = 2130837506;
		public static final int close_button = 2130837507;
		public static final int com_zalvolio_blue_scrubber_control = 2130837508;
		public static final int com_zalvolio_blue_scrubber_control_disabled_holo = 2130837509;
		public static final int com_zalvolio_blue_scrubber_control_focused_holo = 2130837510;
		public static final int com_zalvolio_blue_scrubber_control_normal_holo = 2130837511;
		public static final int com_zalvolio_blue_scrubber_control_pressed_holo = 2130837512;
		public static final int com_zalvolio_blue_scrubber_primary_holo = 2130837513;
		public static final int com_zalvolio_blue_scrubber_progress = 2130837514;
		public static final int com_zalvolio_blue_scrubber_secondary_holo = 2130837515;
		public static final int com_zalvolio_blue_scrubber_track_holo_light = 2130837516;
		public static final int common_full_open_on_phone = 2130837517;
		public static final int common_google_signin_btn_icon_dark = 2130837518;
		public static final int common_google_signin_btn_icon_dark_focused = 2130837519;
		public static final int common_google_signin_btn_icon_dark_normal = 2130837520;
		public static final int common_google_signin_btn_icon_dark_normal_background = 2130837521;
		public static final int common_google_signin_btn_icon_disabled = 2130837522;
		public static final int common_google_signin_btn_icon_light = 2130837523;
		public static final int common_google_signin_btn_icon_light_focused = 2130837524;
		public static final int common_google_signin_btn_icon_light_normal = 2130837525;
		public static final int common_google_signin_btn_icon_light_normal_background = 2130837526;
		public static final int common_google_signin_btn_text_dark = 2130837527;
		public static final int common_google_signin_btn_text_dark_focused = 2130837528;
		public static final int common_google_signin_btn_text_dark_normal = 2130837529;
		public static final int common_google_signin_btn_text_dark_normal_background = 2130837530;
		public static final int common_google_signin_btn_text_disabled = 2130837531;
		public static final int common_google_signin_btn_text_light = 2130837532;
		public static final int common_google_signin_btn_text_light_focused = 2130837533;
		public static final int common_google_signin_btn_text_light_normal = 2130837534;
		public static final int common_google_signin_btn_text_light_normal_background = 2130837535;
		public static final int googleg_disabled_color_18 = 2130837536;
		public static final int googleg_standard_color_18 = 2130837537;
		public static final int home = 2130837538;
		public static final int ic_action_back_down = 2130837539;
		public static final int ic_action_back_normal = 2130837540;
		public static final int ic_action_close_down = 2130837541;
		public static final int ic_action_close_normal = 2130837542;
		public static final int ic_action_close_over = 2130837543;
		public static final int ic_default_action_btn_for_custom_tab = 2130837544;
		public static final int ic_default_close_btn_for_custom_tab = 2130837545;
		public static final int ic_onesignal_large_icon_default = 2130837546;
		public static final int ic_stat_onesignal_default = 2130837547;
		public static final int icon = 2130837548;
		public static final int mp_warning_32x32_n = 2130837549;
		public static final int notification_action_background = 2130837550;
		public static final int notification_bg = 2130837551;
		public static final int notification_bg_low = 2130837552;
		public static final int notification_bg_low_normal = 2130837553;
		public static final int notification_bg_low_pressed = 2130837554;
		public static final int notification_bg_normal = 2130837555;
		public static final int notification_bg_normal_pressed = 2130837556;
		public static final int notification_icon_background = 2130837557;
		public static final int notification_template_icon_bg = 2130837568;
		public static final int notification_template_icon_low_bg = 2130837569;
		public static final int notification_tile_bg = 2130837558;
		public static final int notify_panel_notification_icon_bg = 2130837559;
		public static final int ouya_icon = 2130837560;
		public static final int quantum_ic_cardboard_white_24 = 2130837561;
		public static final int quantum_ic_close_white_24 = 2130837562;
		public static final int quantum_ic_fullscreen_white_24 = 2130837563;
		public static final int quantum_ic_info_white_24 = 2130837564;
		public static final int quantum_ic_settings_white_24 = 2130837565;
		public static final int rippleable = 2130837566;
		public static final int transition = 2130837567;
	}
	
	public final class id
	{
		public static final int CertificateDetails = 2131558494;
		public static final int Footer = 2131558493;
		public static final int Header = 2131558487;
		public static final int Line1 = 2131558492;
		public static final int Line2 = 2131558495;
		public static final int NegativeButton = 2131558498;
		public static final int NeutralButton = 2131558497;
		public static final int PositiveButton = 2131558499;
		public static final int ROW1 = 2131558488;
		public static final int ROW2 = 2131558490;
		public static final int ServerName = 2131558491;
		public static final int TrustQuestion = 2131558496;
		public static final int WarningImage = 2131558489;
		public static final int action0 = 2131558465;
		public static final int action_container = 2131558462;
		public static final int action_divider = 2131558469;
		public static final int action_image = 2131558463;
		public static final int action_text = 2131558464;
		public static final int actions = 2131558479;
		public static final int adjust_height = 2131558407;
		public static final int adjust_width = 2131558408;
		public static final int adview = 2131558436;
		public static final int all = 2131558430;
		public static final int async = 2131558431;
		public static final int auto = 2131558413;
		public static final int back_button = 2131558501;
		public static final int blocking = 2131558432;
		public static final int bottom = 2131558416;
		public static final int browser_actions_header_text = 2131558438;
		public static final int browser_actions_menu_item_icon = 2131558440;
		public static final int browser_actions_menu_item_text = 2131558441;
		public static final int browser_actions_menu_items = 2131558439;
		public static final int browser_actions_menu_view = 2131558437;
		public static final int button_cancel = 2131558461;
		public static final int button_ok = 2131558460;
		public static final int cancel_action = 2131558466;
		public static final int center = 2131558417;
		public static final int center_horizontal = 2131558418;
		public static final int center_vertical = 2131558419;
		public static final int chronometer = 2131558474;
		public static final int clip_horizontal = 2131558420;
		public static final int clip_vertical = 2131558421;
		public static final int control_layout = 2131558514;
		public static final int dark = 2131558414;
		public static final int divider = 2131558507;
		public static final int empty = 2131558459;
		public static final int end = 2131558422;
		public static final int end_padder = 2131558481;
		public static final int exitButton = 2131558443;
		public static final int exitButtonVideo = 2131558446;
		public static final int file_save_button = 2131558456;
		public static final int file_save_label = 2131558455;
		public static final int file_save_name = 2131558457;
		public static final int file_save_panel = 2131558454;
		public static final int filecheck = 2131558453;
		public static final int filename = 2131558451;
		public static final int filepath = 2131558452;
		public static final int fill = 2131558423;
		public static final int fill_horizontal = 2131558424;
		public static final int fill_vertical = 2131558425;
		public static final int forever = 2131558433;
		public static final int fullscreen_back_button = 2131558512;
		public static final int fullscreen_button = 2131558516;
		public static final int icon = 2131558476;
		public static final int icon_group = 2131558480;
		public static final int icon_only = 2131558410;
		public static final int info = 2131558475;
		public static final int info_button = 2131558513;
		public static final int italic = 2131558434;
		public static final int layout_root = 2131558448;
		public static final int left = 2131558426;
		public static final int light = 2131558415;
		public static final int line1 = 2131558401;
		public static final int line3 = 2131558402;
		public static final int linearLayout = 2131558445;
		public static final int list = 2131558458;
		public static final int media_actions = 2131558468;
		public static final int none = 2131558409;
		public static final int normal = 2131558435;
		public static final int notification_background = 2131558478;
		public static final int notification_main_column = 2131558471;
		public static final int notification_main_column_container = 2131558470;
		public static final int os_bgimage_notif_bgimage = 2131558483;
		public static final int os_bgimage_notif_bgimage_align_layout = 2131558482;
		public static final int os_bgimage_notif_bgimage_right_aligned = 2131558484;
		public static final int os_bgimage_notif_body = 2131558486;
		public static final int os_bgimage_notif_title = 2131558485;
		public static final int passInput = 2131558450;
		public static final int right = 2131558427;
		public static final int right_icon = 2131558477;
		public static final int right_side = 2131558472;
		public static final int standard = 2131558411;
		public static final int start = 2131558428;
		public static final int status_bar_latest_event_content = 2131558467;
		public static final int tag_transition_group = 2131558403;
		public static final int text = 2131558404;
		public static final int text2 = 2131558405;
		public static final int time = 2131558473;
		public static final int title = 2131558406;
		public static final int top = 2131558429;
		public static final int transition_bottom_frame = 2131558505;
		public static final int transition_frame = 2131558500;
		public static final int transition_icon = 2131558503;
		public static final int transition_question_text = 2131558506;
		public static final int transition_switch_action = 2131558508;
		public static final int transition_text = 2131558504;
		public static final int transition_top_frame = 2131558502;
		public static final int ui_alignment_marker = 2131558510;
		public static final int ui_back_button = 2131558509;
		public static final int ui_settings_button = 2131558511;
		public static final int userInput = 2131558449;
		public static final int vr_image_view = 2131558442;
		public static final int vr_mode_button = 2131558515;
		public static final int vr_seek_bar = 2131558447;
		public static final int vr_video_view = 2131558444;
		public static final int vrwidget_inner_view = 2131558400;
		public static final int wide = 2131558412;
	}
	
	public final class integer
	{
		public static final int cancel_button_image_alpha = 2131361792;
		public static final int google_play_services_version = 2131361793;
		public static final int status_bar_notification_info_maxnum = 2131361794;
	}
	
	public final class layout
	{
		public static final int activity_static_page = 2130968576;
		public static final int back_button = 2130968577;
		public static final int browser_actions_context_menu_page = 2130968578;
		public static final int browser_actions_context_menu_row = 2130968579;
		public static final int com_zalvolio_gvr_image_view = 2130968580;
		public static final int com_zalvolio_gvr_video_view = 2130968581;
		public static final int credalert = 2130968582;
		public static final int expandable_chooser_row = 2130968583;
		public static final int expandable_multiple_chooser_row = 2130968584;
		public static final int inputalert = 2130968585;
		public static final int main = 2130968586;
		public static final int multiple_file_selection_panel = 2130968587;
		public static final int notification_action = 2130968588;
		public static final int notification_action_tombstone = 2130968589;
		public static final int notification_media_action = 2130968590;
		public static final int notification_media_cancel_action = 2130968591;
		public static final int notification_template_big_media = 2130968592;
		public static final int notification_template_big_media_custom = 2130968593;
		public static final int notification_template_big_media_narrow = 2130968594;
		public static final int notification_template_big_media_narrow_custom = 2130968595;
		public static final int notification_template_custom_big = 2130968596;
		public static final int notification_template_icon_group = 2130968597;
		public static final int notification_template_lines_media = 2130968598;
		public static final int notification_template_media = 2130968599;
		public static final int notification_template_media_custom = 2130968600;
		public static final int notification_template_part_chronometer = 2130968601;
		public static final int notification_template_part_time = 2130968602;
		public static final int onesignal_bgimage_notif_layout = 2130968603;
		public static final int settings_button = 2130968604;
		public static final int ssl_certificate_warning = 2130968605;
		public static final int transition_view = 2130968606;
		public static final int ui_layer = 2130968607;
		public static final int ui_layer_with_portrait_support = 2130968608;
		public static final int ui_view_embed = 2130968609;
	}
	
	public final class mipmap
	{
		public static final int icon = 2130903040;
	}
	
	public final class raw
	{
		public static final int adobelogo = 2131165184;
		public static final int debugger = 2131165185;
		public static final int debuginfo = 2131165186;
		public static final int icon = 2131165187;
		public static final int mms_cfg = 2131165188;
		public static final int rgba8888 = 2131165189;
		public static final int ss_cfg = 2131165190;
		public static final int ss_sgn = 2131165191;
		public static final int startga = 2131165192;
	}
	
	public final class string
	{
		public static final int IDA_APP_DEBUGGER_TIMEOUT_INFO = 2131427382;
		public static final int IDA_APP_UNABLE_LISTEN_ERROR = 2131427380;
		public static final int IDA_APP_WAITING_DEBUGGER_TITLE = 2131427379;
		public static final int IDA_APP_WAITING_DEBUGGER_WARNING = 2131427381;
		public static final int IDA_CERTIFICATE_DETAILS = 2131427416;
		public static final int IDA_CURL_INTERFACE_ALLSESS = 2131427410;
		public static final int IDA_CURL_INTERFACE_CERTIFICATE_DETAILS_TITLE = 2131427415;
		public static final int IDA_CURL_INTERFACE_CNAME_MSG = 2131427413;
		public static final int IDA_CURL_INTERFACE_NOSESS = 2131427407;
		public static final int IDA_CURL_INTERFACE_OK = 2131427408;
		public static final int IDA_CURL_INTERFACE_SERVER = 2131427411;
		public static final int IDA_CURL_INTERFACE_THISSESS = 2131427406;
		public static final int IDA_CURL_INTERFACE_TRUSTSER = 2131427412;
		public static final int IDA_CURL_INTERFACE_UNVERSER_2 = 2131427409;
		public static final int IDA_CURL_INTERFACE_VIEW_CERT = 2131427414;
		public static final int IDA_CURL_SSL_SECURITY_WARNING = 2131427405;
		public static final int app_name = 2131427378;
		public static final int app_version = 2131427383;
		public static final int application_name = 2131427372;
		public static final int audio_files = 2131427389;
		public static final int back_button_content_description = 2131427349;
		public static final int button_cancel = 2131427374;
		public static final int button_continue = 2131427375;
		public static final int button_exit = 2131427385;
		public static final int button_install = 2131427384;
		public static final int button_install_air_from_playstore = 2131427403;
		public static final int button_no = 2131427377;
		public static final int button_ok = 2131427392;
		public static final int button_yes = 2131427376;
		public static final int cancel_button = 2131427350;
		public static final int common_google_play_services_enable_button = 2131427329;
		public static final int common_google_play_services_enable_text = 2131427330;
		public static final int common_google_play_services_enable_title = 2131427331;
		public static final int common_google_play_services_install_button = 2131427332;
		public static final int common_google_play_services_install_text = 2131427333;
		public static final int common_google_play_services_install_title = 2131427334;
		public static final int common_google_play_services_notification_channel_name = 2131427335;
		public static final int common_google_play_services_notification_ticker = 2131427336;
		public static final int common_google_play_services_unknown_issue = 2131427328;
		public static final int common_google_play_services_unsupported_text = 2131427337;
		public static final int common_google_play_services_update_button = 2131427338;
		public static final int common_google_play_services_update_text = 2131427339;
		public static final int common_google_play_services_update_title = 2131427340;
		public static final int common_google_play_services_updating_text = 2131427341;
		public static final int common_google_play_services_wear_update_text = 2131427342;
		public static final int common_open_on_phone = 2131427343;
		public static final int common_signin_button_text = 2131427344;
		public static final int common_signin_button_text_long = 2131427345;
		public static final int dialog_button_got_it = 2131427351;
		public static final int dialog_button_open_help_center = 2131427352;
		public static final int dialog_message_incompatible_phone = 2131427353;
		public static final int dialog_message_no_cardboard = 2131427354;
		public static final int dialog_title = 2131427355;
		public static final int dialog_title_incompatible_phone = 2131427356;
		public static final int dialog_title_vr_core_not_enabled = 2131427357;
		public static final int dialog_title_vr_core_not_installed = 2131427358;
		public static final int dialog_title_warning = 2131427359;
		public static final int dialog_vr_core_not_enabled = 2131427360;
		public static final int dialog_vr_core_not_installed = 2131427361;
		public static final int empty_file_list = 2131427393;
		public static final int file_download = 2131427387;
		public static final int file_save_as = 2131427386;
		public static final int file_upload = 2131427388;
		public static final int flash_browser_plugin = 2131427373;
		public static final int go_to_playstore_button = 2131427362;
		public static final int go_to_vr_listeners_settings_button = 2131427363;
		public static final int gvr_vr_mode_component = 2131427364;
		public static final int image_files = 2131427390;
		public static final int no_browser_text = 2131427365;
		public static final int os_text_view_medium_text = 2131427347;
		public static final int os_text_view_small_text = 2131427348;
		public static final int place_your_phone_into_cardboard = 2131427366;
		public static final int place_your_viewer_into_viewer_format = 2131427367;
		public static final int settings_button_content_description = 2131427368;
		public static final int setup_button = 2131427369;
		public static final int status_bar_notification_info_overflow = 2131427346;
		public static final int switch_viewer_action = 2131427370;
		public static final int switch_viewer_prompt = 2131427371;
		public static final int text_air_missing_header = 2131427401;
		public static final int text_air_missing_text = 2131427402;
		public static final int text_dont_show_again = 2131427404;
		public static final int text_gamepreview_loading = 2131427398;
		public static final int text_gamepreview_loading_error = 2131427399;
		public static final int text_install_gamepreview_app = 2131427400;
		public static final int text_install_runtime = 2131427396;
		public static final int text_runtime_on_external_storage = 2131427397;
		public static final int text_runtime_required = 2131427395;
		public static final int title_adobe_air = 2131427394;
		public static final int video_files = 2131427391;
	}
	
	public final class style
	{
		public static final int ControlButton = 2131230726;
		public static final int GvrDialogTheme = 2131230736;
		public static final int NoSystemUI = 2131230737;
		public static final int TextAppearance_Compat_Notification = 2131230728;
		public static final int TextAppearance_Compat_Notification_Info = 2131230729;
		public static final int TextAppearance_Compat_Notification_Info_Media = 2131230721;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131230734;
		public static final int TextAppearance_Compat_Notification_Line2_Media = 2131230725;
		public static final int TextAppearance_Compat_Notification_Media = 2131230722;
		public static final int TextAppearance_Compat_Notification_Time = 2131230730;
		public static final int TextAppearance_Compat_Notification_Time_Media = 2131230723;
		public static final int TextAppearance_Compat_Notification_Title = 2131230731;
		public static final int TextAppearance_Compat_Notification_Title_Media = 2131230724;
		public static final int Theme_FullScreen = 2131230735;
		public static final int Theme_NoShadow = 2131230740;
		public static final int Theme_Transparent = 2131230720;
		public static final int UiButton = 2131230738;
		public static final int VrActivityTheme = 2131230739;
		public static final int Widget_Compat_NotificationActionContainer = 2131230732;
		public static final int Widget_Compat_NotificationActionText = 2131230733;
		public static final int Widget_Support_CoordinatorLayout = 2131230727;
	}
	
	public final class styleable
	{
	}
	
	public final class xml
	{
		public static final int provider_paths = 2131099648;
	}
}
