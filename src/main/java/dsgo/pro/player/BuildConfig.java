package dsgo.pro.player;

import dsgo.pro.player.android.views.AuthorizeView;
import dsgo.pro.player.android.views.playing.PowerOnView;
import dsgo.pro.player.utils.Orientation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "dsgo.pro.player.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lite";
  public static final int VERSION_CODE = 354;
  public static final String VERSION_NAME = "0.354";
  public static final boolean ALLOW_SETTINGS_VIEW = false;
  public static final String AUTH_QR_PREFIX = "https://player.example/help/1/en/topic/pair-your-tv#";
  public static final boolean AUTO_RESTART = true;
  public static final boolean AUTO_UPDATE_APK = true;
  public static final boolean CLOSE_ON_TOUCH = false;
  public static final boolean CRASH_PROTECT = true;
  public static final boolean DISABLE_LOGCAT = false;
  public static final boolean DRAWER_CLOSING_SERVICE = false;
  public static final boolean FOREGROUND_SERVICE = true;
  public static final boolean INTERACTIVE = false;
  public static final String LINK_LEFT_NAME = "Privacy Policy";
  public static final String LINK_LEFT_URL = "https://player.example/privacy/";
  public static final String LINK_RIGHT_NAME = "Terms of service";
  public static final String LINK_RIGHT_URL = "https://player.example/terms-of-service/";
  public static final boolean MOCK_SERVER_CLIENT = false;
  public static final boolean OFFER_DELETE = false;
  public static final boolean REBOOT_BEFORE_POWERUP = false;
  public static final boolean REQUEST_ADB_ACCESS = true;
  public static final boolean REQUEST_OVERLAY_PERMISSION_ON_STARTUP = false;
  public static final boolean RESTART_ON_CRASH = true;
  public static final boolean SCREEN_PINNING = false;
  public static final String SERVER_BASE_PATH = "";
  public static final String SERVICE_MODE_QR_CODE = "https://player.example/help/1/en/topic/installing-player-on-devices";
  public static final boolean SHELL_PREMISSIONS_ON_STARTUP = true;
  public static final boolean SHOW_ACCESSIBILITY_SERVICE_REQUEST = true;
  public static final boolean SHOW_DEBUG_DATA = false;
  public static final boolean SHOW_PUBLICATION_PROGRESS = false;
  public static final boolean SHOW_SEND_LOG = false;
  public static final Class<?> AUTHORIZE_VIEW = AuthorizeView.class;
  public static final String AUTO_PROJECT_ID = null;
  public static final String[] HANDLE_SCREEN_EVENTS = {"android.intent.action.SCREEN_ON"};
  public static final Orientation ORIENTATION_DEFAULT = null;
  public static final Class<?> POWER_ON_VIEW = PowerOnView.class;
  public static final String[] REQUEST_PERMISSIONS_ON_STARTUP = new String[0];
}
