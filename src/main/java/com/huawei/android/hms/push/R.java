package com.huawei.android.hms.push;

/** 
 *  Class containing all of the Push resource IDs
 *  */
public final class R {

	/**
	 *  The type of color for APK resource IDs
	 *  */
	public static final class color {

		private color() {
		}

		/**
		 *  Indicates the color value id of black upsdk
		 *  */
		public static final int upsdk_black = 2131100331;
		/**
		 *  Indicates the color value id of blue text 007dff upsdk
		 *  */
		public static final int upsdk_blue_text_007dff = 2131100332;

		/**
		 *  Indicates the color value id of category button select pressed upsdk
		 *  */
		public static final int upsdk_category_button_select_pressed = 2131100333;
		/**
		 *  Indicates the color value id of white upsdk
		 *  */
		public static final int upsdk_white = 2131100334;
	}

	/**
	 *  The type of dimen for APK resource IDs
	 *  */
	public static final class dimen {

		private dimen() {
		}

		/**
		 *  Indicates the dimen value id of content size upsdk
		 *  */
		public static final int upsdk_dialog_content_size = 2131165853;

		/**
		 *  Indicates the dimen value id of subtitle size upsdk
		 *  */
		public static final int upsdk_dialog_subtitle_size = 2131165854;

	}

	/**
	 *  The type of drawable for APK resource IDs
	 *  */
	public static final class drawable {

		private drawable() {
		}

		/**
		 *  Indicates the id of the emphasis normal layer upsdk
		 *  */
		public static final int upsdk_btn_emphasis_normal_layer = 2131232487;

		/**
		 *  Indicates the id of the cancel normal upsdk
		 *  */
		public static final int upsdk_cancel_normal = 2131232488;

		/**
		 *  Indicates the id of the cancel pressed upsdk
		 *  */
		public static final int upsdk_cancel_pressed = 2131232489;

		/**
		 *  Indicates the id of the third download bg upsdk
		 *  */
		public static final int upsdk_third_download_bg = 2131232490;

		/**
		 *  Indicates the id of the update all button upsdk
		 *  */
		public static final int upsdk_update_all_button = 2131232491;
	}

	/**
	 *  The type of id for APK resource IDs
	 *  */
	public static final class id {
		private id() {
		}

		/** 
		 *  The action
		 *  */
		public static final int action = 2131296329;
		/** 
		 *  The app size of textview
		 *  */
		public static final int appsize_textview = 2131296378;
		/** 
		 *  The big picture
		 *  */
		public static final int big_pic = 2131296441;
		/** 
		 *  The cancel of imageview
		 *  */
		public static final int cancel_imageview = 2131296632;
		/** 
		 *  The layout of content
		 *  */
		public static final int content_layout = 2131296767;
		/** 
		 *  The content of textview
		 *  */
		public static final int content_textview = 2131296769;
		/** 
		 *  The divider line
		 *  */
		public static final int divider = 2131296832;
		/** 
		 *  The progress of download info
		 *  */
		public static final int download_info_progress = 2131296850;
		/** 
		 *  The text of hms message
		 *  */
		public static final int hms_message_text = 2131297109;
		/** 
		 *  The progressBar of hms download
		 *  */
		public static final int hms_progress_bar = 2131297110;
		/** 
		 *  The text of hms progress
		 *  */
		public static final int hms_progress_text = 2131297111;
		/** 
		 *  The icon
		 *  */
		public static final int icon = 2131297155;
		/** 
		 *  The line 1
		 *  */
		public static final int line1 = 2131297531;
		/** 
		 *  The line 3
		 *  */
		public static final int line3 = 2131297533;
		/** 
		 * 	The button list
		 *  */
		public static final int linear_buttons = 2131297541;
		/** 
		 *  The icons list
		 *  */
		public static final int linear_icons = 2131297542;
		/** 
		 *  The name
		 *  */
		public static final int name = 2131298147;
		/** 
		 *  The layout of name
		 *  */
		public static final int name_layout = 2131298148;
		/** 
		 *  The name of textview
		 *  */
		public static final int name_textview = 2131298149;
		/** 
		 *  The button in the right side
		 *  */
		public static final int right_btn = 2131298370;
		/** 
		 *  The size
		 *  */
		public static final int size = 2131298626;
		/** 
		 *  The layout of size
		 *  */
		public static final int size_layout = 2131298627;
		/** 
		 *  The small button
		 *  */
		public static final int small_btn = 2131298639;
		/** 
		 *  The small icon
		 *  */
		public static final int smallicon = 2131298640;
		/** 
		 * Indicates the id of status bar latest event content
		 *  */
		public static final int status_bar_latest_event_content = 2131298691;
		/** 
		 *  The text
		 *  */
		public static final int text = 2131298760;
		/** 
		 *  The progress text of download for third app
		 *  */
		public static final int third_app_dl_progress_text = 2131298852;
		/** 
		 *  The progress bar of download for third app
		 *  */
		public static final int third_app_dl_progressbar = 2131298853;
		/** 
		 *  The warning text for third app
		 *  */
		public static final int third_app_warn_text = 2131298854;
		/** 
		 *  The title
		 *  */
		public static final int title = 2131298864;
		/** 
		 *  The version
		 */
		public static final int version = 2131299729;
		/** 
		 *  The layout of version
		 *  */
		public static final int version_layout = 2131299730;
		/** 
		 *  The version of textview
		 *  */
		public static final int version_textview = 2131299731;
	}

	/**
	 *  The type of layout for APK resource IDs
	 *  */
	public static final class layout {
		private layout() {
		}

		/** 
		 *  The value of id layout of download progress 
		 *  */
		public static final int hms_download_progress = 2131493304;
		/** 
		 *  The value of id layout of hwpush buttons 
		 * */
		public static final int hwpush_buttons_layout = 2131493305;
		/** 
		 *  The value of id layout of hwpush icons 
		 * */
		public static final int hwpush_icons_layout = 2131493306;
		/** 
		 *  The value of id layout of hwpush layout2 
		 * */
		public static final int hwpush_layout2 = 2131493307;
		/** 
		 *  The value of id layout of hwpush layout4 
		 * */
		public static final int hwpush_layout4 = 2131493308;
		/** 
		 *  The value of id layout of hwpush layout7 
		 * */
		public static final int hwpush_layout7 = 2131493309;
		/** 
		 *  The value of id layout of hwpush layout8 
		 * */
		public static final int hwpush_layout8 = 2131493310;
		/** 
		 *  The value of id layout of upsdk app dl progress dialog 
		 * */
		public static final int upsdk_app_dl_progress_dialog = 2131493940;
		/** 
		 *  The value of id layout of upsdk ota update view 
		 * */
		public static final int upsdk_ota_update_view = 2131493941;
	}

	/**
	 *  The type of string for APK resource IDs
	 *  */
	public static final class string {

		private string() {
		}

		/**
		 *  Indicates the string value id of connect server fail prompt toast 
		 *  */
		public static final int connect_server_fail_prompt_toast = 2131886287;
		/**
		 *  Indicates the string value id of getting message fail prompt toast 
		 *  */
		public static final int getting_message_fail_prompt_toast = 2131886388;
		/**
		 *  Indicates the string value id of abort for hms 
		 *  */
		public static final int hms_abort = 2131886397;
		/**
		 *  Indicates the string value id of abort for hms message 
		 *  */
		public static final int hms_abort_message = 2131886398;
		/**
		 *  Indicates the string value id of message for hms bind failure 
		 *  */
		public static final int hms_bindfaildlg_message = 2131886399;
		/**
		 *  Indicates the string value id of title for hms bind failure 
		 *  */
		public static final int hms_bindfaildlg_title = 2131886400;
		/**
		 *  Indicates the string value id of cancel for hms 
		 *  */
		public static final int hms_cancel = 2131886401;
		/**
		 *  Indicates the string value id of check failure for hms 
		 *  */
		public static final int hms_check_failure = 2131886402;
		/**
		 *  Indicates the string value id of no update for hms 
		 *  */
		public static final int hms_check_no_update = 2131886403;
		/**
		 *  Indicates the string value id of checking for hms 
		 *  */
		public static final int hms_checking = 2131886404;
		/**
		 *  Indicates the string value id of confirm for hms 
		 *  */
		public static final int hms_confirm = 2131886405;
		/**
		 *  Indicates the string value id of download failure for hms 
		 *  */
		public static final int hms_download_failure = 2131886406;
		/**
		 *  Indicates the string value id of download no space for hms
		 *  */
		public static final int hms_download_no_space = 2131886407;
		/**
		 *  Indicates the string value id of download retry for hms 
		 *  */
		public static final int hms_download_retry = 2131886408;
		/**
		 *  Indicates the string value id of downloading for hms 
		 *  */
		public static final int hms_downloading = 2131886409;
		/**
		 *  Indicates the string value id of downloading loading for hms 
		 *  */
		public static final int hms_downloading_loading = 2131886410;
		/**
		 *  Indicates the string value id of downloading for hms new 
		 *  */
		public static final int hms_downloading_new = 2131886411;
		/**
		 *  Indicates the string value id of game box name for hms 
		 *  */
		public static final int hms_gamebox_name = 2131886412;
		/**
		 *  Indicates the string value id of install for hms 
		 *  */
		public static final int hms_install = 2131886413;
		/**
		 *  Indicates the string value id of message for hms install 
		 *  */
		public static final int hms_install_message = 2131886414;
		/**
		 *  Indicates the string value id of push channel for hms 
		 *  */
		public static final int hms_push_channel = 2131886415;
		/**
		 *  Indicates the string value id of retry for hms
		 *  */
		public static final int hms_retry = 2131886416;
		/**
		 *  Indicates the string value id of update for hms 
		 *  */
		public static final int hms_update = 2131886417;
		/**
		 *  Indicates the string value id of message for hms update 
		 *  */
		public static final int hms_update_message = 2131886418;
		/**
		 *  Indicates the string value id of message for hms update new 
		 *  */
		public static final int hms_update_message_new = 2131886419;

		/**
		 *  Indicates the string value id of title for hms update 
		 *  */
		public static final int hms_update_title = 2131886420;
		/**
		 *  Indicates the string value id of no available network prompt toast
		 *  */
		public static final int no_available_network_prompt_toast = 2131887000;
		/**
		 *  Indicates the string value id of cancel download prompt ex
		 *  */
		public static final int third_app_dl_cancel_download_prompt_ex = 2131887407;
		/**
		 *  Indicates the string value id of install failed for third app 
		 *  */
		public static final int third_app_dl_install_failed = 2131887408;
		/**
		 *  Indicates the string value id of sure cancel download for third app 
		 *  */
		public static final int third_app_dl_sure_cancel_download = 2131887409;
		/**
		 *  Indicates the string value id of installing for upsdk
		 *  */
		public static final int upsdk_app_dl_installing = 2131887435;
		/**
		 *  Indicates the string value id of download info for app new
		 *  */
		public static final int upsdk_app_download_info_new = 2131887436;
		/**
		 *  Indicates the string value id of size for app
		 *  */
		public static final int upsdk_app_size = 2131887437;
		/**
		 *  Indicates the string value id of version for app 
		 *  */
		public static final int upsdk_app_version = 2131887438;
		/**
		 *  Indicates the string value id of cancel for upsdk
		 *  */
		public static final int upsdk_cancel = 2131887439;
		/**
		 *  Indicates the string value id of checking update prompt for upsdk 
		 *  */
		public static final int upsdk_checking_update_prompt = 2131887440;
		/**
		 *  Indicates the string value id of choice update for upsdk
		 *  */
		public static final int upsdk_choice_update = 2131887441;
		/**
		 *  Indicates the string value id of detail for upsdk
		 *  */
		public static final int upsdk_detail = 2131887442;
		/**
		 *  Indicates the string value id of install for upsdk 
		 *  */
		public static final int upsdk_install = 2131887443;
		/**
		 *  Indicates the string value id of app name for ota upsdk
		 *  */
		public static final int upsdk_ota_app_name = 2131887444;
		/**
		 *  Indicates the string value id of ota cancel for upsdk
		 *  */
		public static final int upsdk_ota_cancel = 2131887445;
		/**
		 *  Indicates the string value id of ota force cancel new for upsdk
		 *  */
		public static final int upsdk_ota_force_cancel_new = 2131887446;
		/**
		 *  Indicates the string value id of notify update button for upsdk
		 *  */
		public static final int upsdk_ota_notify_updatebtn = 2131887447;
		/**
		 *  Indicates the string value id of ota title for upsdk
		 *  */
		public static final int upsdk_ota_title = 2131887448;
		/**
		 *  Indicates the string value id of check no new version for upsdk 
		 *  */
		public static final int upsdk_update_check_no_new_version = 2131887449;
		/**
		 *  Indicates the string value id of updating for upsdk 
		 *  */
		public static final int upsdk_updating = 2131887450;
	}

	/**
	 *  The type of style for APK resource IDs
	 *  */
	public static final class style {
		private style() {
		}

		/**
		 *  Indicates the style id of dialog for upsdk
		 *  */
		public static final int upsdkDlDialog = 2131952491;
	}

	private R() {
	}
}
