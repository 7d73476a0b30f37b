/*
 * Holds the app's fixed values in one class: service base addresses, key strings for stored state,
 * action and extra strings, package names of related apps, ad and analytics identifiers, fragment
 * tags with a matching enum, and a default settings document in JSON. Fields declared static final
 * with a literal value are compile-time constants, so Java copies them into each class that reads
 * them, and a changed value only takes effect once those classes are compiled again. Fields
 * without final, such as the ad identifiers and fragment tags, are ordinary static variables. Any
 * code may reassign them at runtime, and every reader then sees the new value.
 */
package com.torsavex.keyboardthemes.keyboardforhuaweip8.util;

public class BaseConstants
{
    /**
     * Base addresses end in a slash, so a relative path joined to them needs no leading slash.
     * APP_DETAILS_POST_ENDPOINT is the one entry that already names a full script path.
     */
    public static final String DIRECT_URL = "https://api.vendor.example/";

    public static final String DIRECT_URL_NEWSLETTER = "https://reg-api.vendor.example/";

    public static final String APP_DETAILS_POST_ENDPOINT = "https://harvester.vendor.example/devices/appdetails.php";

    public static final String CDN_URL = "http://themecdn.vendor.example/";
    public static final String REAL_TIME_DOWNLOAD_ENDPOINT = "https://harvester.vendor.example/";
    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * These are plain identifier strings, and the stored text often differs from the constant
     * name. For example, IS_GO_KEYBOARD_INSTALLED holds "isRequiredAppInstalled" and
     * IS_FIRST_NOTIFICATION_SHOW holds "activateNotificationShown". Code that reads existing data
     * must go by the value, and changing a value makes it a different key.
     */
    public static final String IS_BACK_FROM_WIFI = "backfromwifi";
    public static final String IS_FIRST_INSTALL_GO_NOTIFICATION_SHOW = "activateGoNotificationShown";

    public static final String IS_FIRST_NOTIFICATION_SHOW = "activateNotificationShown";
    public static final String IS_BACK_IN_APP = "activateNotificationBackInApp";
    public static final String START_ACTIVATE_SERVICE_ELAPSED_TIME = "startActivateNotification";
    public static final String IS_ADS_IDENTIFIER_FIRST_SHOW = "firstAdsIdentifierShow";

    public static final String IS_GO_KEYBOARD_INSTALLED = "isRequiredAppInstalled";
    public static final String IS_FIRST_RATE_NOTIFICATION_SHOW = "rateNotificationShown";
    public static final String IS_NOTIFY_INSTALL_SHOW = "notifyInstallServiceShown";
    public static final String IS_SETTINGS_JSON_AVAILABLE = "is_settings_json_available";

    public static final String IS_ZOMBIE_EFFECT = "zombieeffect";
    public static final String IS_ZOMBIE_SERVICE_CANCELED = "zombieservicecanceled";
    public static final String ON_SUCCESS_ACTION = "on_success_action";
    /**
     * The four widget strings share the prefix "wallpapers.widget.". An intent action or extra key
     * matches only on the exact text, so the sending side and the receiving side must use the same
     * constant.
     */
    public static final String DOWN_VOTE_ACTION = "wallpapers.widget.DOWN_VOTE_ACTION";
    public static final String TOUCH_ACTION = "wallpapers.widget.TOUCH_ACTION";
    public static final String UP_VOTE_ACTION = "wallpapers.widget.UP_VOTE_ACTION";
    public static final String EXTRA_ITEM = "wallpapers.widget.EXTRA_ITEM";
    public static final String APP_DETAILS_POST = "app_detail_post";
    public static final String REAL_TIME_REQUEST = "real_time_request";
    /**
     * These five strings start with the same text that Constants.PACKAGE_PREFIX holds, even though
     * they are not package names of installed themes.
     */
    public static final String BATTERY_PERCENTAGE = "com.jb.gokeyboard.theme.battery_percentage";
    public static final String BATTERY_BOOSTER_STATUS = "com.jb.gokeyboard.theme.battery_booster_status";
    public static final String POWER_DISCONNECTED = "com.jb.gokeyboard.theme.action.ACTION_POWER_DISCONNECTED";
    public static final String KEY_CHARGE_STATUS = "key_charge_status";
    public static final String DISABLE_SERVICE = "com.jb.gokeyboard.theme.disable_service";
    /**
     * SCREEN_ON and SCREEN_OFF carry the exact text of the platform's Intent.ACTION_SCREEN_ON and
     * Intent.ACTION_SCREEN_OFF, so they match the system's own screen broadcasts.
     */
    public final static String SCREEN_ON = "android.intent.action.SCREEN_ON";
    public final static String SCREEN_OFF = "android.intent.action.SCREEN_OFF";
    public static final String SENDER_INFORMATION = "sender_information";

    public static final String KEY_ADDITIONAL_SHORTCUT_INTENT = "key_additional_shortcut_intent";
    public static final String KEY_ADDITIONAL_SHORTCUT_INSTALLED = "key_additional_shortcut_installed";
    public static final String ACTIVITY_DESTROYED = "com.jb.gokeyboard.theme.activity_destroyed";
    /**
     * Same text as the platform's Intent.ACTION_SET_WALLPAPER.
     */
    public static final String SYSTEM_SET_WALLPAPER_ACTION = "android.intent.action.SET_WALLPAPER";
    public static final String REDRAW_INSTALL_TIME = "com.redraw.keyboard.REDRAW_INSTALL_TIME";
    public final static String STICKER_GIF_DRAWABLE_POSITION = "sticker_gif_drawable_position";
    public final static String STICKER_STATIC_GIF_DRAWABLE_POSITION = "sticker_static_gif_drawable_position";
    public static final String WALLPAPER_FULL_RES = "wallpaper_full_res";

    /**
     * REDRAW_KEYBOARD_PACKAGE_NAME has the same value as Constants.DEFAULT_PACKAGE_NAME and as
     * apply_to_package in DEFAULT_SETTINGS_JSON. GO_KEYBOARD_PACKAGE_NAME repeats
     * Constants.GO_KEYBOARD_PACKAGE_NAME, so keeping them consistent means editing every copy.
     */
    public static final String REDRAW_KEYBOARD_PACKAGE_NAME = "com.redraw.keyboard";
    public static final String GO_KEYBOARD_PACKAGE_NAME = "com.jb.emoji.gokeyboard";
    /**
     * Package name of the Play Store app on the device.
     */
    public static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";

    public static final String TEST_ANALYTICS_ID = "YOUR_TEST_ANALYTICS_ID";

    public static final String PROMOTED_NATIVE_AD = "null";
    public static final String NATIVE_AD_NEW = "YOUR_FACEBOOK_NATIVE_AD_NEW_ID";
    public static final String CAROUSEL_FIRST_NATIVE_AD = "YOUR_FACEBOOK_CAROUSEL_FIRST_NATIVE_AD_ID";
    public static final String CAROUSEL_SECOND_NATIVE_AD = "YOUR_FACEBOOK_CAROUSEL_SECOND_NATIVE_AD_ID";
    public static final String WALLPAPERS_LIST_NATIVE_AD = "YOUR_FACEBOOK_WALLPAPERS_LIST_NATIVE_AD_ID";
    public static final String WALLPAPERS_NATIVE_AD = "YOUR_FACEBOOK_WALLPAPERS_NATIVE_AD_ID";

    public static final String SUPERSONIC_APP_KEY = "YOUR_SUPERSONIC_APP_KEY";

    public static final int MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 101;
    /**
     * From here on the ad and analytics identifiers have no final modifier, so they are read at
     * runtime rather than inlined, and a reassignment by any class changes what all later readers
     * get.
     */
    public static String FACEBOOK_NATIVE_AD_WALLPAPERS = "YOUR_FACEBOOK_NATIVE_AD_WALLPAPERS_ID";
    public static String FACEBOOK_NATIVE_AD_ACTIVITY = "YOUR_FACEBOOK_NATIVE_AD_ACTIVITY_ID";
    public static String FACEBOOK_NATIVE_AD_BOOSTER = "null";
    public static String FACEBOOK_NATIVE_AD_LOADER = "null";
    public static String FACEBOOK_INTERSTITIAL_ID = "YOUR_FACEBOOK_INTERSTITIAL_ID";
    public static String FACEBOOK_INTERSTITIAL_CPM_ID = "YOUR_FACEBOOK_INTERSTITIAL_CPM_ID";
    public static String APPNEXT_INTERSTITIAL_ID = "null";
    public static String CHEETAH_INTERSTITIAL_ID = "null";
    public static String AMAZON_INTERSTITIAL_ID = "null";
    public static String FACEBOOK_BANNER_ID = "YOUR_FACEBOOK_BANNER_ID";
    public static String FACEBOOK_BANNER_ID_LOADER = "YOUR_FACEBOOK_BANNER_ID_LOADER";
    public static String AMAZON_BANNER_ID_LOADER = "null";

    public static String GOOGLE_ANALYTICS_ID = "YOUR_GOOGLE_ANALYTICS_ID";

    public static final int AD_VIEW_TYPE = 77777;

    public static final String APPLY_BUTTON_DISMISS_AD = "apply_button_dismiss_ad";

    public static String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String ADMOB_INTERSTITIAL_CPM_ID = "YOUR_ADMOB_INTERSTITIAL_CPM_ID";
    public static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static String ADMOB_NATIVE_ID = "YOUR_ADMOB_NATIVE_ID";
    public static final int EXPORT_ID = 13380;
    public static final int THEME_ID = 7252;
    public static final String STORE = "googleplay";

    /**
     * Each of the seven tag strings corresponds by name to one of the seven fragmentType values,
     * in the same order, so a new fragment needs both a tag and an enum value.
     */
    public static String MAIN_FRAGMENT_TAG = "main_fragment_tag";
    public static String WALLPAPERS_FRAGMENT_TAG = "wallpapers_fragment_tag";
    public static String WALLPAPERS_PREVIEW_FRAGMENT_TAG = "wallpapers_preview_fragment_tag";
    public static String TOP_THEMES_FRAGMENT_TAG = "top_themes_fragment_tag";
    public static String TOP_THEMES_PREVIEW_FRAGMENT_TAG = "top_themes_preview_fragment_tag";
    public static String STICKER_LIST_FRAGMENT_TAG = "sticker_list_fragment_tag";
    public static String STICKER_DETAIL_FRAGMENT_TAG = "sticker_detail_fragment_tag";

    /**
     * Default settings document as one JSON string. Its top level holds an advertising block,
     * feature switches, package lists, cross-promotion buttons, wallpaper image pairs and
     * per-package setup images. In advertising, each provider has a priority with start and change
     * numbers. banners_on and native_enabled toggle entries by name, banners_enabled adds a
     * numeric frequency, and interstitials_on toggles named actions, where navigate_wp gives
     * frequency as the string "2". Each \\/ in the source becomes \/ in the JSON text, which a
     * parser reads as a plain slash.
     */
    public static final String DEFAULT_SETTINGS_JSON = "{\"config_name\":\"DEFAUL - In APP\",\"advertising\":{\"providers\":[{\"priority\":{\"start\":1,\"change\":1},\"name\":\"admob\"},{\"priority\":{\"start\":-10,\"change\":1},\"name\":\"facebook\"},{\"priority\":{\"start\":1000,\"change\":5},\"name\":\"mobilecore\",\"extra\":{\"showStickee\":false}},{\"priority\":{\"start\":-100,\"change\":1},\"name\":\"t-me\"},{\"priority\":{\"start\":10,\"change\":5},\"name\":\"supersonic\"},{\"priority\":{\"start\":500,\"change\":500},\"name\":\"appnext\"},{\"priority\":{\"start\":500,\"change\":500},\"name\":\"cheetah\"},{\"priority\":{\"start\":500,\"change\":500},\"name\":\"aws\"}],\"banners_on\":[{\"name\":\"facebook\",\"enabled\":true},{\"name\":\"admob\",\"enabled\":true},{\"name\":\"mobilecore\",\"enabled\":false},{\"name\":\"mopub\",\"enabled\":false},{\"name\":\"t-me\",\"enabled\":false}],\"banners_enabled\":[{\"name\":\"ut_native_menu\",\"enabled\":true,\"frequency\":0},{\"name\":\"ut_native_wp\",\"enabled\":true,\"frequency\":6},{\"name\":\"ut_main\",\"enabled\":true,\"frequency\":0}],\"interstitials_on\":[{\"name\":\"open\",\"enabled\":true,\"preferred\":\"t-me\"},{\"name\":\"exit\",\"enabled\":false},{\"name\":\"btn_set\",\"enabled\":true},{\"name\":\"btn_dynamic\",\"enabled\":true},{\"name\":\"btn_rate\",\"enabled\":false},{\"name\":\"back_gokeyboard\",\"enabled\":true},{\"name\":\"btn_moreth\",\"enabled\":true},{\"name\":\"btn_entry_newsletter\",\"enabled\":false},{\"name\":\"btn_click_wp\",\"enabled\":true},{\"name\":\"back_click_wp\",\"enabled\":true},{\"name\":\"btn_seewp\",\"enabled\":true},{\"name\":\"btn_remote1\",\"enabled\":false},{\"name\":\"btn_remote2\",\"enabled\":false},{\"name\":\"btn_remote_3\",\"enabled\":false},{\"name\":\"btn_applywp\",\"enabled\":true},{\"name\":\"navigate_wp\",\"enabled\":true,\"frequency\":\"2\"},{\"name\":\"back_wp\",\"enabled\":true},{\"name\":\"back_ct\",\"enabled\":false},{\"name\":\"btn_customize\",\"enabled\":false},{\"name\":\"btn_customize_pre\",\"enabled\":false},{\"name\":\"back_ta\",\"enabled\":false},{\"name\":\"btn_applytm\",\"enabled\":true},{\"name\":\"free_stuff\",\"enabled\":true},{\"name\":\"ut_swype_to_menu\",\"enabled\":true},{\"name\":\"hyperpush_click_theme\",\"enabled\":false},{\"name\":\"click_item_theme_store\",\"enabled\":false},{\"name\":\"open_main_app\",\"enabled\":false},{\"name\":\"disableCustomInterstitialFullClick\",\"enabled\":false},{\"name\":\"disableMainNativeFullClick\",\"enabled\":false}],\"native_enabled\":[{\"name\":\"main\",\"enabled\":true},{\"name\":\"WpList\",\"enabled\":true},{\"name\":\"MainPage\",\"enabled\":true},{\"name\":\"MainGift\",\"enabled\":false}]},\"newsletterButton\":false,\"rateThemeButton\":true,\"moreThemesButton\":true,\"entrySwypeHand\":true,\"showAdvertisingInfo\":true,\"hyperpush_frequency\":86400,\"apply_support_packages\":[\"com.redraw.keyboard\",\"com.newapp.emoji.keyboard\",\"com.jb.gokeyboard.theme.twamericankeyboard\",\"com.torsavex.keyboardthemes.keyboardforhuaweip8\"],\"apply_to_package\":\"com.redraw.keyboard\",\"apply_to_package_install_url\":\"market:\\/\\/details?id=com.redraw.keyboard&referrer=utm_source%3Dexamplevendor%26utm_campaign%3Dgokeyboard_US\",\"apply_to_name\":\"Redraw Keyboard\",\"batteryBooster\":false,\"balloons\":false,\"disableNativeInterstitialPreload\":true,\"enableNativeInterstitialMediaView\":true,\"maxLoadCountNativeInterstitial\":3,\"onlyOneInterstitialPerAction\":false,\"disableFacebookAdsIfMissing\":false,\"disableCustomInterstitialFullClick\":false,\"disableMainNativeFullClick\":false,\"carouselNrAds\":0,\"isCrossPromo\":true,\"loadingTopThemes\":5,\"buttons\":[{\"id\":\"com.jb.gokeyboard.theme.twelectriccolorkeyboard\",\"url\":\"market:\\/\\/details?id=com.jb.gokeyboard.theme.twelectriccolorkeyboard&referrer=utm_source%3Dexamplevendor%26utm_campaign%3Dhyperpush_6\",\"label\":\"Our #1 Keyboard\"}],\"wallpapers\":[{\"img_url\":\"http:\\/\\/themecdn.vendor.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100004753.jpg\",\"tmb_url\":\"http:\\/\\/themecdn.vendor.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100004753.jpg\"},{\"img_url\":\"http:\\/\\/themecdn.vendor.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100008725.jpg\",\"tmb_url\":\"http:\\/\\/themecdn.vendor.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100008725.jpg\"},{\"img_url\":\"http:\\/\\/themecdn.vendor.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100008754.jpg\",\"tmb_url\":\"http:\\/\\/themecdn.vendor.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100008754.jpg\"},{\"img_url\":\"http:\\/\\/themecdn.vendor.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100008810.jpg\",\"tmb_url\":\"http:\\/\\/themecdn.vendor.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100008810.jpg\"}],\"package_setup_images\":[{\"package\":\"com.redraw.keyboard\",\"step3\":\"http:\\/\\/themecdn.vendor.example\\/img\\/setup_images\\/com.redraw.keyboard\\/step3.jpg\",\"step1\":\"http:\\/\\/themecdn.vendor.example\\/img\\/setup_images\\/com.redraw.keyboard\\/step1.jpg\",\"step2\":\"http:\\/\\/themecdn.vendor.example\\/img\\/setup_images\\/com.redraw.keyboard\\/step2.jpg\"},{\"package\":\"com.newapp.emoji.keyboard\",\"step3\":\"http:\\/\\/themecdn.vendor.example\\/img\\/setup_images\\/com.newapp.emoji.keyboard\\/step3.jpg\",\"step1\":\"http:\\/\\/themecdn.vendor.example\\/img\\/setup_images\\/com.newapp.emoji.keyboard\\/step1.jpg\",\"step2\":\"http:\\/\\/themecdn.vendor.example\\/img\\/setup_images\\/com.newapp.emoji.keyboard\\/step2.jpg\"},{\"package\":\"com.jb.gokeyboard.theme.twamericankeyboard\",\"step3\":\"http:\\/\\/themecdn.vendor.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/step3.jpg\",\"Untitled-2\":\"http:\\/\\/themecdn.vendor.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/Untitled-2.png\",\"step1\":\"http:\\/\\/themecdn.vendor.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/step1.jpg\",\"step2\":\"http:\\/\\/themecdn.vendor.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/step2.jpg\"}]}";

    /**
     * Values keep the listed order, so ordinal() runs from MAIN_FRAGMENT at 0 to
     * STICKER_DETAIL_FRAGMENT at 6. Reordering them changes any ordinal that is stored or
     * compared.
     */
    public enum fragmentType
    {
        MAIN_FRAGMENT,
        WALLPAPER_LIST_FRAGMENT,
        WALLPAPER_PREVIEW_FRAGMENT,
        TOP_THEMES_LIST_FRAGMENT,
        TOP_THEMES_PREVIEW_FRAGMENT,
        STICKER_LIST_FRAGMENT,
        STICKER_DETAIL_FRAGMENT
    }
}
