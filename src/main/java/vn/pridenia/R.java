package vn.pridenia;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int accessibility_service_config = 2131886080;
        public static final int backup_rules = 2131886081;
        public static final int data_extraction_rules = 2131886082;

        private xml() {
        }
    }

    public static final class style {
        public static final int Theme_PrideNia = 2131755592;

        private style() {
        }
    }

    public static final class string {
        public static final int accessibility_service_description = 2131689499;
        public static final int app_name = 2131689501;

        private string() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;
        public static final int ic_launcher_foreground = 2131558401;
        public static final int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int acticity_splash = 2131427356;
        public static final int activity_bluetooth = 2131427357;
        public static final int activity_form_custom = 2131427358;
        public static final int activity_list_custom = 2131427359;
        public static final int activity_login = 2131427360;
        public static final int activity_main = 2131427361;
        public static final int device_adapter_view = 2131427378;
        public static final int list_custom_adapter_view = 2131427379;

        private layout() {
        }
    }

    public static final class id {
        public static final int activity_main = 2131230790;
        public static final int btnAddNew = 2131230819;
        public static final int btnCancelVibrate = 2131230820;
        public static final int btnConfigMode = 2131230821;
        public static final int btnFindUnpairedDevices = 2131230822;
        public static final int btnLogout = 2131230823;
        public static final int btnMode = 2131230824;
        public static final int btnOpenConnect = 2131230825;
        public static final int btnOpenConnect2 = 2131230826;
        public static final int btnShowBluetooth = 2131230827;
        public static final int btnStart = 2131230828;
        public static final int btnStartConnection = 2131230829;
        public static final int btnVibrateLength = 2131230830;
        public static final int checkMark = 2131230844;
        public static final int loginBtn = 2131230972;
        public static final int lvListCustom = 2131230973;
        public static final int lvNewDevices = 2131230974;
        public static final int password = 2131231062;
        public static final int playNowBtn = 2131231069;
        public static final int r4 = 2131231075;
        public static final int r6 = 2131231076;
        public static final int tvAccount = 2131231194;
        public static final int tvDeviceAddress = 2131231195;
        public static final int tvDeviceName = 2131231196;
        public static final int tvSignalCount = 2131231197;
        public static final int tvVibrateCount = 2131231198;
        public static final int tvVibrateCountOverlay = 2131231199;
        public static final int userName = 2131231205;
        public static final int vibrateLayout = 2131231207;
        public static final int viewOverlay = 2131231208;

        private id() {
        }
    }

    public static final class drawable {
        public static final int btn_open_connect = 2131165304;
        public static final int btn_press = 2131165305;
        public static final int btn_press_logout = 2131165306;
        public static final int btn_vibrate = 2131165311;
        public static final int check_mark = 2131165312;
        public static final int ic_launcher_background = 2131165320;
        public static final int ic_launcher_foreground = 2131165321;
        public static final int settings = 2131165397;

        private drawable() {
        }
    }

    public static final class color {
        public static final int black = 2131034145;
        public static final int purple_200 = 2131034702;
        public static final int purple_500 = 2131034703;
        public static final int purple_700 = 2131034704;
        public static final int teal_200 = 2131034717;
        public static final int teal_700 = 2131034718;
        public static final int white = 2131034721;

        private color() {
        }
    }
}
