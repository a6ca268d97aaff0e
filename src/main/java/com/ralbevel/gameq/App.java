/*
 * Shared constants: the SharedPreferences file name and its keys, Bundle and saved-state keys,
 * fragment tags, and the intent action and extra that carry integer method codes. Code that writes
 * a value and code that reads it use the same constant, so changing a string here changes both
 * sides. PREFS_NAME adds the build flavor, which gives "preferences.flavorCIV" for the flavor in
 * BuildConfig, so each flavor keeps its own preferences file.
 */
package com.ralbevel.gameq;

/**
 * Useful application-wide constants
 */
public final class App {

    /**
     * Preferences name
     */
    public static final String PREFS_NAME = "preferences." + BuildConfig.FLAVOR;

    /**
     * Placeholder related preferences
     */
    public static final String KEY_PLACEHOLDER_TYPE = "place_type";
    /**
     * Placeholder keys sit alongside KEY_PLACEHOLDER_TYPE, so they must stay distinct from every
     * other key written to the same preferences or Bundle.
     */
    public static final String KEY_PLACEHOLDER_ACTION = "place_action";
    public static final String KEY_VISIBLE = "visible";

    /**
     * List type preferences
     */
    public static final String PREFS_LISTVIEW_IMAGES = "list_images";

    /**
     * List and web image display settings are stored under separate keys, so one can be switched
     * without touching the other.
     */
    public static final String PREFS_WEBVIEW_IMAGES = "web_images";

    /**
     * Settings preferences values
     */
    public static final String PREFS_NOTIFICATIONS_ENABLED = "enable_notifications";
    public static final String PREFS_NOT_FIRST_LAUNCH = "first_launch";

    /**
     * Ads timer
     */
    public static final String KEY_ADS_COUNTDOWN = "key_ads_countdown";

    /**
     * List repeat
     */
    public static final int REPEAT_WEB = 0;
    /**
     * The three repeat modes are distinct ints 0, 1 and 2, so a stored or passed value picks
     * exactly one mode.
     */
    public static final int REPEAT_LIST = 1;
    public static final int REPEAT_NONE = 2;

    /**
     * Connection related items
     */
    public static final boolean FADE_IN = true;
    /**
     * These pairs are plain booleans, so a method that takes one flag can be called with a
     * readable name instead of a bare true or false.
     */
    public static final boolean FADE_OUT = false;

    public static final boolean VISIBLE = true;
    public static final boolean GONE = false;

    public static final boolean IMAGES_SHOW = true;
    public static final boolean IMAGES_HIDE = false;

    /**
     * A single flag picks the placeholder cause: false means an empty list and true means no
     * connection.
     */
    public static final boolean NO_ITEMS = false;
    public static final boolean DISCONNECTED = true;

    public static final String KEY_LANG = "key_lang";

    /**
     * Fragment tags
     */
    public static final String FRAG_TAG_LIST = "tag_list";
    /**
     * Each fragment tag must be unique so that a lookup by tag finds the intended fragment.
     */
    public static final String FRAG_TAG_GUIDE = "tag_guide";
    public static final String FRAG_TAG_STATIC = "tag_static";

    /**
     * Fragment Bundle keys
     */
    public static final String KEY_FRAG_TAG = "key_tag";

    /**
     * SavedInstance keys
     */
    public static final String SI_GUIDEITEMS_LIST = "guideitemslist";
    /**
     * These keys share one saved-instance Bundle, so two equal strings would overwrite each
     * other's state.
     */
    public static final String SI_CURRENT_ITEM = "currentguideitem";
    public static final String SI_FILTERS_QUERY = "filtersquery";
    public static final String SI_CURRENT_PAGE = "currentpage";
    public static final String SI_PAGING_INFO = "paginginfo";
    public static final String SI_LINK_PREV = "linkprev";
    public static final String SI_LINK_NEXT = "linknext";
    public static final String SI_LAYOUT_ID = "layoutId";
    public static final String SI_URL = "url";

    /**
     * Launch method intent action, key and method values
     */
    public static final String INTENT_ACTION = "launch_method_action";
    /**
     * The extra under this key holds one of the METHOD_ codes below, and the receiver of
     * INTENT_ACTION branches on it.
     */
    public static final String KEY_INTENT_METHOD = "method";
    public static final int METHOD_DO_NOTHING = 666;
    public static final int METHOD_FADE_PROGRESS = 0;
    public static final int METHOD_SHOW_FS_ADS = 2;
    public static final int METHOD_FILTERS_DIALOG = 3;
    public static final int METHOD_FILTERS_MENU = 4;
    public static final int METHOD_EMPTYLIST_FAV_PLACEHOLDER = 6;
    public static final int METHOD_EMPTYLIST_FILTER_PLACEHOLDER = 7;
    public static final int METHOD_NO_CONNECTION_PLACEHOLDER = 8;

}
