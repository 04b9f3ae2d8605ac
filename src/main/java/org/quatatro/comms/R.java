package org.quatatro.comms;

public final class R {

    private R() {
    }

    public static final class layout {
        public static final int c_buoycircle_download_progress = 2131427367;
        public static final int c_buoycircle_hide_guide_dialog = 2131427368;
        public static final int c_buoycircle_hide_notice = 2131427369;
        public static final int c_buoycircle_window_small = 2131427370;
        public static final int hms_download_progress = 2131427386;
        public static final int hms_game_top_async_login = 2131427387;
        public static final int tip_permission = 2131427409;
        public static final int upsdk_app_dl_progress_dialog = 2131427410;
        public static final int upsdk_ota_update_view = 2131427411;

        private layout() {
        }
    }

    public static final class id {
        public static final int action = 2131230726;
        public static final int allsize_textview = 2131230758;
        public static final int appsize_textview = 2131230761;

        public static final int cancel_bg = 2131230771;
        public static final int cancel_imageview = 2131230772;
        public static final int content_layout = 2131230785;
        public static final int content_textview = 2131230786;
        public static final int divider = 2131230800;
        public static final int download_info_progress = 2131230801;
        public static final int game_id_buoy_hide_guide_checklayout = 2131230817;
        public static final int game_id_buoy_hide_guide_gif = 2131230818;
        public static final int game_id_buoy_hide_guide_remind = 2131230819;
        public static final int game_id_buoy_hide_guide_text = 2131230820;
        public static final int game_id_buoy_hide_notice_bg = 2131230821;
        public static final int game_id_buoy_hide_notice_view = 2131230822;
        public static final int half_hide_small_icon = 2131230827;
        public static final int hms_message_text = 2131230829;
        public static final int hms_progress_bar = 2131230830;
        public static final int hms_progress_text = 2131230831;

        public static final int img_agreement = 2131230850;
        public static final int img_agreement2 = 2131230851;
        public static final int img_close = 2131230852;
        public static final int img_ok = 2131230853;

        public static final int lin_all = 2131230865;
        public static final int login_notice_view = 2131230870;
        public static final int message_text = 2131230874;
        public static final int name_layout = 2131230880;
        public static final int name_textview = 2131230881;
        public static final int progress_bar = 2131230899;
        public static final int progress_text = 2131230902;
        public static final int scroll_layout = 2131230916;
        public static final int size_layout = 2131230935;
        public static final int small_icon = 2131230938;
        public static final int small_window_layout = 2131230939;
        public static final int third_app_dl_progress_text = 2131230978;
        public static final int third_app_dl_progressbar = 2131230979;
        public static final int third_app_warn_text = 2131230980;
        public static final int top_notice_bg = 2131230988;
        public static final int top_notice_text = 2131230989;
        public static final int version_layout = 2131231001;
        public static final int version_textview = 2131231002;

        private id() {
        }
    }

    public static final class drawable {
        public static final int c_buoycircle_hide_float_eye_off_gray = 2131165283;
        public static final int c_buoycircle_hide_float_top = 2131165284;
        public static final int c_buoycircle_hide_guide = 2131165285;
        public static final int c_buoycircle_hide_shape = 2131165286;
        public static final int c_buoycircle_hide_shape_red = 2131165287;
        public static final int c_buoycircle_icon = 2131165288;
        public static final int c_buoycircle_icon_normal = 2131165289;
        public static final int c_buoycircle_red_dot = 2131165290;
        public static final int get_a1 = 2131165325;
        public static final int get_a2 = 2131165326;
        public static final int get_a3 = 2131165327;
        public static final int get_a4 = 2131165328;
        public static final int get_agree = 2131165329;
        public static final int get_agree1 = 2131165330;
        public static final int get_button1 = 2131165331;
        public static final int get_button2 = 2131165332;
        public static final int upsdk_btn_emphasis_normal_layer = 2131165379;
        public static final int upsdk_cancel_bg = 2131165380;
        public static final int upsdk_cancel_normal = 2131165381;
        public static final int upsdk_cancel_pressed_bg = 2131165382;
        public static final int upsdk_third_download_bg = 2131165383;
        public static final int upsdk_update_all_button = 2131165384;

        private drawable() {
        }
    }

    public static final class string {
        public static final int c_buoycircle_abort = 2131492913;
        public static final int c_buoycircle_abort_message = 2131492914;
        public static final int c_buoycircle_appmarket_name = 2131492915;
        public static final int c_buoycircle_auto_hide_notice = 2131492916;
        public static final int c_buoycircle_cancel = 2131492917;
        public static final int c_buoycircle_check_failure = 2131492918;
        public static final int c_buoycircle_checking = 2131492919;
        public static final int c_buoycircle_confirm = 2131492920;
        public static final int c_buoycircle_download_failure = 2131492921;
        public static final int c_buoycircle_download_no_space = 2131492922;
        public static final int c_buoycircle_download_retry = 2131492923;
        public static final int c_buoycircle_downloading_loading = 2131492924;
        public static final int c_buoycircle_floatwindow_click_fail_toast = 2131492925;
        public static final int c_buoycircle_hide_guide_btn_cancel = 2131492926;
        public static final int c_buoycircle_hide_guide_btn_confirm = 2131492927;
        public static final int c_buoycircle_hide_guide_content_nosensor = 2131492928;
        public static final int c_buoycircle_hide_guide_content_sensor = 2131492929;
        public static final int c_buoycircle_hide_guide_noremind = 2131492930;
        public static final int c_buoycircle_hide_guide_title = 2131492931;
        public static final int c_buoycircle_install = 2131492932;
        public static final int c_buoycircle_no = 2131492933;
        public static final int c_buoycircle_retry = 2131492934;
        public static final int c_buoycircle_update_message_new = 2131492935;
        public static final int hms_abort = 2131492949;
        public static final int hms_abort_message = 2131492950;
        public static final int hms_bindfaildlg_message = 2131492951;
        public static final int hms_bindfaildlg_title = 2131492952;
        public static final int hms_cancel = 2131492953;
        public static final int hms_check_failure = 2131492954;
        public static final int hms_check_no_update = 2131492955;
        public static final int hms_checking = 2131492956;
        public static final int hms_confirm = 2131492957;
        public static final int hms_download_failure = 2131492958;
        public static final int hms_download_no_space = 2131492959;
        public static final int hms_download_retry = 2131492960;
        public static final int hms_downloading = 2131492961;
        public static final int hms_downloading_loading = 2131492962;
        public static final int hms_downloading_new = 2131492963;
        public static final int hms_game_login_notice = 2131492964;
        public static final int hms_gamebox_name = 2131492965;
        public static final int hms_install = 2131492966;
        public static final int hms_install_message = 2131492967;
        public static final int hms_retry = 2131492968;
        public static final int hms_update = 2131492969;
        public static final int hms_update_message = 2131492970;
        public static final int hms_update_message_new = 2131492971;
        public static final int hms_update_title = 2131492972;
        public static final int upsdk_app_dl_installing = 2131492990;
        public static final int upsdk_app_download_info_new = 2131492991;
        public static final int upsdk_app_size = 2131492992;
        public static final int upsdk_app_version = 2131492993;
        public static final int upsdk_cancel = 2131492994;
        public static final int upsdk_checking_update_prompt = 2131492995;
        public static final int upsdk_choice_update = 2131492996;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131492997;
        public static final int upsdk_detail = 2131492998;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131492999;
        public static final int upsdk_install = 2131493000;
        public static final int upsdk_no_available_network_prompt_toast = 2131493001;
        public static final int upsdk_ota_app_name = 2131493002;
        public static final int upsdk_ota_cancel = 2131493003;
        public static final int upsdk_ota_force_cancel_new = 2131493004;
        public static final int upsdk_ota_notify_updatebtn = 2131493005;
        public static final int upsdk_ota_title = 2131493006;
        public static final int upsdk_storage_utils = 2131493007;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131493008;
        public static final int upsdk_third_app_dl_install_failed = 2131493009;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131493010;
        public static final int upsdk_update_check_no_new_version = 2131493011;
        public static final int upsdk_updating = 2131493012;

        private string() {
        }
    }

    public static final class color {

        public static final int emui_color_gray_1 = 2131034172;
        public static final int emui_color_gray_10 = 2131034173;
        public static final int emui_color_gray_7 = 2131034174;
        public static final int upsdk_blue_text_007dff = 2131034257;
        public static final int upsdk_category_button_select_pressed = 2131034258;
        public static final int upsdk_white = 2131034259;

        private color() {
        }
    }

    public static final class style {

        public static final int upsdkDlDialog = 2131558908;

        private style() {
        }
    }

    public static final class dimen {

        public static final int emui_master_body_2 = 2131099781;
        public static final int emui_master_subtitle = 2131099782;
        public static final int margin_l = 2131099797;
        public static final int margin_m = 2131099798;
        public static final int margin_xs = 2131099799;

        private dimen() {
        }
    }
}
