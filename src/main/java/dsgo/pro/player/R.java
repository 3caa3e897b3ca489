package dsgo.pro.player;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static int entries = 0x7f030000;

    public static int entry_value = 0x7f030001;
  }

  public static final class color {
    private color() {}

    public static int colorAccent = 0x7f06002f;

    public static int colorPrimary = 0x7f060030;

    public static int colorPrimaryDark = 0x7f060031;

    public static int dark = 0x7f06003d;

    public static int ic_launcher_background = 0x7f060070;

    public static int selected = 0x7f0603bc;

    public static int unselected = 0x7f0603c5;
  }

  public static final class drawable {
    private drawable() {}

    public static int auth_policy_button_bkg = 0x7f080078;

    public static int auth_policy_button_focused = 0x7f080079;

    public static int auth_policy_button_normal = 0x7f08007a;

    public static int auth_policy_button_pressed = 0x7f08007b;

    public static int button_background = 0x7f080086;

    public static int dialog_background = 0x7f08009f;

    public static int dialog_button_background = 0x7f0800a0;

    public static int dialog_button_background_focused = 0x7f0800a1;

    public static int dialog_button_background_normal = 0x7f0800a2;

    public static int dsgo_logo = 0x7f0800a3;

    public static int ic_launcher_background = 0x7f0800cf;

    public static int ic_launcher_foreground = 0x7f0800d0;

    public static int ic_logo_player_app = 0x7f0800d1;

    public static int ic_no_connect = 0x7f0800da;

    public static int instagram_logo = 0x7f0800dc;

    public static int instagram_qr_background = 0x7f0800dd;

    public static int logo_player_pro_app = 0x7f0800de;

    public static int qr_background = 0x7f080129;

    public static int service_button_bkg = 0x7f08012a;

    public static int service_button_focused = 0x7f08012b;

    public static int service_button_normal = 0x7f08012c;

    public static int service_button_pressed = 0x7f08012d;
  }

  public static final class id {
    private id() {}

    public static int aspectratioView = 0x7f090058;

    public static int back = 0x7f090062;

    public static int bodyBack = 0x7f09006a;

    public static int bodyText = 0x7f09006b;

    public static int bottomContainer = 0x7f09006d;

    public static int buttons_block = 0x7f090073;

    public static int close = 0x7f090089;

    public static int code = 0x7f09008b;

    public static int connecting = 0x7f09008f;

    public static int cont = 0x7f090091;

    public static int curtain = 0x7f09009c;

    public static int dateDivider = 0x7f0900a1;

    public static int dateView = 0x7f0900a2;

    public static int delete = 0x7f0900a8;

    public static int first = 0x7f0900ee;

    public static int frame = 0x7f0900fc;

    public static int help = 0x7f090108;

    public static int help_text = 0x7f090109;

    public static int imageView = 0x7f09011a;

    public static int instruction = 0x7f09011f;

    public static int instruction_text = 0x7f090120;

    public static int ips = 0x7f090123;

    public static int logo = 0x7f090134;

    public static int logo_space = 0x7f090135;

    public static int main = 0x7f090138;

    public static int mediaView = 0x7f090152;

    public static int next = 0x7f090182;

    public static int no_connect = 0x7f090185;

    public static int offer = 0x7f09018d;

    public static int pass_text = 0x7f0901ab;

    public static int policy_header = 0x7f0901b2;

    public static int policy_lite = 0x7f0901b3;

    public static int policy_pro = 0x7f0901b4;

    public static int publication = 0x7f0901bd;

    public static int publication2 = 0x7f0901be;

    public static int publication2_cube1 = 0x7f0901bf;

    public static int publication2_cube2 = 0x7f0901c0;

    public static int publication2_cube3 = 0x7f0901c1;

    public static int publication_bar = 0x7f0901c2;

    public static int publication_details = 0x7f0901c3;

    public static int publication_percent = 0x7f0901c4;

    public static int qr = 0x7f0901c5;

    public static int qrBack = 0x7f0901c6;

    public static int qrContainer = 0x7f0901c7;

    public static int qrRoot = 0x7f0901c8;

    public static int qrText = 0x7f0901c9;

    public static int qr_container = 0x7f0901ca;

    public static int qr_container_ = 0x7f0901cb;

    public static int qr_placeholder = 0x7f0901cc;

    public static int qr_view = 0x7f0901cd;

    public static int root = 0x7f0901d9;

    public static int second = 0x7f0901f1;

    public static int sendLog = 0x7f0901f7;

    public static int server = 0x7f0901f8;

    public static int serviceMode = 0x7f0901f9;

    public static int settings = 0x7f0901fa;

    public static int settings_container = 0x7f0901fb;

    public static int skip = 0x7f090203;

    public static int space1 = 0x7f09020c;

    public static int text = 0x7f090239;

    public static int text1 = 0x7f09023a;

    public static int title = 0x7f09024c;

    public static int titleView = 0x7f09024e;

    public static int topContainer = 0x7f090252;

    public static int uid = 0x7f090261;

    public static int update = 0x7f090266;

    public static int version = 0x7f090268;

    public static int videoView = 0x7f09026b;
  }

  public static final class layout {
    private layout() {}

    public static int activate_accessibility_service_dialog = 0x7f0c001c;

    public static int activity_main = 0x7f0c001d;

    public static int activity_offerdelete = 0x7f0c001e;

    public static int activity_settings = 0x7f0c001f;

    public static int activity_web = 0x7f0c0020;

    public static int instagram_horizontal = 0x7f0c003b;

    public static int instagram_post = 0x7f0c003c;

    public static int instagram_vertical = 0x7f0c003d;

    public static int item_ip = 0x7f0c003e;

    public static int permission_activity = 0x7f0c0083;

    public static int view_authorise_new = 0x7f0c0098;

    public static int view_authorize = 0x7f0c0099;

    public static int view_authorize2 = 0x7f0c009a;

    public static int view_poweroff = 0x7f0c009b;

    public static int view_poweron = 0x7f0c009c;

    public static int view_servicemode = 0x7f0c009d;

    public static int view_settings_authorize = 0x7f0c009e;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0e0000;

    public static int ic_launcher_round = 0x7f0e0001;
  }

  public static final class raw {
    private raw() {}

    public static int accessibility_instruction = 0x7f100000;
  }

  public static final class string {
    private string() {}

    public static int _accessibility_description = 0x7f110000;

    public static int accessibility_description = 0x7f11001c;

    public static int accessibility_dialog_instruction = 0x7f11001d;

    public static int accessibility_dialog_request = 0x7f11001e;

    public static int accessibility_summary = 0x7f11001f;

    public static int accessibility_title = 0x7f110020;

    public static int adb_summary = 0x7f110021;

    public static int adb_title = 0x7f110022;

    public static int aiddescription = 0x7f110023;

    public static int app_name = 0x7f110025;

    public static int authorization = 0x7f110027;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f110038;

    public static int com_google_firebase_crashlytics_version_control_info = 0x7f110039;

    public static int connecting = 0x7f11004c;

    public static int default_web_client_id = 0x7f11004e;

    public static int gcm_defaultSenderId = 0x7f110075;

    public static int google_api_key = 0x7f110076;

    public static int google_app_id = 0x7f110077;

    public static int google_crash_reporting_api_key = 0x7f110078;

    public static int google_storage_bucket = 0x7f110079;

    public static int project_id = 0x7f1100ef;

    public static int request_permissions = 0x7f1100f0;

    public static int servicedesc = 0x7f1100f5;

    public static int systemui_overlay_summary = 0x7f1100fa;

    public static int systemui_overlay_title = 0x7f1100fb;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f12000b;

    public static int DialogButton = 0x7f120127;

    public static int DialogText = 0x7f120128;

    public static int SettingsTheme = 0x7f120189;

    public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f120295;
  }

  public static final class xml {
    private xml() {}

    public static int accessibility_service_config = 0x7f140000;

    public static int settings_view = 0x7f140005;

    public static int shared_file_paths = 0x7f140006;
  }
}
