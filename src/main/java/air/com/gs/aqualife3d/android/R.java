package air.com.gs.aqualife3d.android;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int air_72px_mobile_eula = 2131034115;
        public static int aq_splash = 2131034116;
        public static int aqua_logo = 2131034117;
        public static int banner = 2131034118;
        public static int home = 2131034119;
        public static int ic_adobe_logo = 2131034120;
        public static int ic_adobe_tm_logo = 2131034121;
        public static int ic_harman_logo = 2131034122;
        public static int icon = 2131034123;
        public static int mp_warning_32x32_n = 2131034124;
        public static int ouya_icon = 2131034137;
        public static int splash_landscape = 2131034138;
        public static int splash_portrait = 2131034139;

        private drawable() {
        }
    }

    public static final class color {
        public static int opaque_blue = 2130903044;

        private color() {
        }
    }

    public static final class id {
        public static int CertDetailsScrollView = 2131099648;
        public static int CertificateDetails = 2131099649;
        public static int Footer = 2131099650;
        public static int Header = 2131099651;
        public static int Line1 = 2131099652;
        public static int Line2 = 2131099653;
        public static int NegativeButton = 2131099654;
        public static int NeutralButton = 2131099655;
        public static int PositiveButton = 2131099656;
        public static int ROW1 = 2131099657;
        public static int ROW2 = 2131099658;
        public static int ServerName = 2131099659;
        public static int TrustQuestion = 2131099660;
        public static int WarningImage = 2131099661;
        public static int adview = 2131099700;
        public static int button_cancel = 2131099703;
        public static int button_ok = 2131099704;
        public static int empty = 2131099707;
        public static int file_save_button = 2131099708;
        public static int file_save_label = 2131099709;
        public static int file_save_name = 2131099710;
        public static int file_save_panel = 2131099711;
        public static int filecheck = 2131099712;
        public static int filename = 2131099713;
        public static int filepath = 2131099714;
        public static int list = 2131099726;

        private id() {
        }
    }

    public static final class integer {
        public static int com_vk_sdk_AppId = 2131165184;

        private integer() {
        }
    }

    public static final class layout {
        public static int activity_static_page = 2131230720;
        public static int expandable_chooser_row = 2131230722;
        public static int expandable_multiple_chooser_row = 2131230723;
        public static int main = 2131230724;
        public static int multiple_file_selection_panel = 2131230725;
        public static int splash_screen_layout = 2131230732;
        public static int ssl_certificate_warning = 2131230733;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int icon = 2131361792;
        public static int icon_background = 2131361793;
        public static int icon_foreground = 2131361794;
        public static int icon_round = 2131361795;
        public static int ouya_icon = 2131361796;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int adobelogo = 2131427328;
        public static int debugger = 2131427329;
        public static int debuginfo = 2131427330;
        public static int icon = 2131427331;
        public static int mms_cfg = 2131427332;
        public static int rgba8888 = 2131427333;
        public static int ss_cfg = 2131427334;
        public static int ss_sgn = 2131427335;
        public static int startga = 2131427336;

        private raw() {
        }
    }

    public static final class string {
        public static int IDA_CERTIFICATE_DETAILS = 2131492864;
        public static int IDA_CURL_INTERFACE_ALLSESS = 2131492865;
        public static int IDA_CURL_INTERFACE_CERTIFICATE_DETAILS_TITLE = 2131492866;
        public static int IDA_CURL_INTERFACE_CNAME_MSG = 2131492867;
        public static int IDA_CURL_INTERFACE_NOSESS = 2131492868;
        public static int IDA_CURL_INTERFACE_OK = 2131492869;
        public static int IDA_CURL_INTERFACE_SERVER = 2131492870;
        public static int IDA_CURL_INTERFACE_THISSESS = 2131492871;
        public static int IDA_CURL_INTERFACE_TRUSTSER = 2131492872;
        public static int IDA_CURL_INTERFACE_UNVERSER_2 = 2131492873;
        public static int IDA_CURL_INTERFACE_VIEW_CERT = 2131492874;
        public static int IDA_CURL_SSL_SECURITY_WARNING = 2131492875;
        public static int app_name = 2131492876;
        public static int app_version = 2131492877;
        public static int audio_files = 2131492878;
        public static int button_cancel = 2131492879;
        public static int button_exit = 2131492880;
        public static int button_install = 2131492881;
        public static int button_install_air_from_playstore = 2131492882;
        public static int button_ok = 2131492883;
        public static int empty_file_list = 2131492884;
        public static int facebook_app_id = 2131492885;
        public static int facebook_app_name = 2131492886;
        public static int facebook_client_token = 2131492887;
        public static int file_download = 2131492888;
        public static int file_save_as = 2131492889;
        public static int file_upload = 2131492890;
        public static int google_play_services_app_id = 2131492891;
        public static int image_files = 2131492892;
        public static int text_air_missing_header = 2131492894;
        public static int text_air_missing_text = 2131492895;
        public static int text_dont_show_again = 2131492896;
        public static int text_gamepreview_loading = 2131492897;
        public static int text_gamepreview_loading_error = 2131492898;
        public static int text_install_gamepreview_app = 2131492899;
        public static int text_install_runtime = 2131492900;
        public static int text_runtime_on_external_storage = 2131492901;
        public static int text_runtime_required = 2131492902;
        public static int title_adobe_air = 2131492903;
        public static int video_files = 2131492904;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_NoShadow = 2131558406;

        private style() {
        }
    }

    public static final class xml {
        public static int net_config = 2131689472;
        public static int provider_paths = 2131689473;

        private xml() {
        }
    }
}
