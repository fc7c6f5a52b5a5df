/*
 * Maps attribute names to fixed integer resource IDs, so code can name an attribute by a field
 * instead of by a raw number. The class holds only public static final int constants, with no
 * methods or state. Callers pass a field to framework lookups such as Theme.resolveAttribute, or
 * put it in the int array given to obtainStyledAttributes. The ID must equal the one recorded for
 * that name in the packaged resource table, or the lookup finds a different attribute or none.
 * Every value here shares the upper half 0x7f01 and differs only in its lower 16 bits.
 */
package com.baidu.lbs.commercialism;

/**
 * The fields are listed alphabetically, but the IDs group related names together, so reading the
 * IDs in numeric order shows the grouping and reading the fields top to bottom does not. In the
 * standard Android resource ID layout, 0x7f is the package byte, 0x01 the attribute type byte and
 * the low 16 bits the entry. For example, above_wave_color, 0x7f010179, is entry 0x0179, or 377.
 * Each field is a constant expression, so classes that read it have the number inlined when they
 * are built. Changing a value here without rebuilding them leaves them on the old number.
 */
public final class R$attr {
    /**
     * This entry is part of a run of adjacent indices: above_wave_color 0x179, blow_wave_color
     * 0x17a, progress 0x17b, wave_length 0x17c, wave_height 0x17d, wave_hz 0x17e and max_y_offset
     * 0x17f. The run follows vpiCirclePageIndicatorStyle 0x178. Alphabetical order scatters these
     * fields across the class, so search for the 0x7f01017 prefix to find them together.
     */
    public static final int above_wave_color = 0x7f010179;
    /**
     * account_sms 0x184 is part of the run 0x180 to 0x18a. In order, that run is need_sms_Login,
     * need_register, need_forget_pwd, need_voice_code, account_sms, waimai_logo, app_name_color,
     * user_protocol, user_protocol_url, app_name and login_type. login_type, at 0x18a (394), holds
     * the highest index in this class.
     */
    public static final int account_sms = 0x7f010184;
    /**
     * actionBarBackground, 0x15b, sits in the run 0x157 to 0x166 with titleName, titleText,
     * leftIBResource and the left, middle and right drawables. It is not with the other actionBar
     * fields at 0xf6 to 0x104, so a shared name prefix says nothing about which group an attribute
     * belongs to.
     */
    public static final int actionBarBackground = 0x7f01015b;
    /**
     * The action bar attributes run from actionBarTabStyle 0xf6 through actionMenuTextColor 0x104.
     * The action mode attributes continue straight on, from actionModeStyle 0x105 to
     * actionModePopupWindowStyle 0x111.
     */
    public static final int actionBarDivider = 0x7f010101;
    public static final int actionBarItemBackground = 0x7f010102;
    public static final int actionBarPopupTheme = 0x7f0100fb;
    public static final int actionBarSize = 0x7f010100;
    public static final int actionBarSplitStyle = 0x7f0100fd;
    public static final int actionBarStyle = 0x7f0100fc;
    public static final int actionBarTabBarStyle = 0x7f0100f7;
    public static final int actionBarTabStyle = 0x7f0100f6;
    public static final int actionBarTabTextStyle = 0x7f0100f8;
    public static final int actionBarTheme = 0x7f0100fe;
    public static final int actionBarWidgetTheme = 0x7f0100ff;
    public static final int actionButtonStyle = 0x7f01011b;
    public static final int actionDropDownStyle = 0x7f010117;
    /**
     * showAsAction 0x87, actionLayout 0x88, actionViewClass 0x89, actionProviderClass 0x8a and
     * preserveIconSpacing 0x8b form one block of five consecutive indices.
     */
    public static final int actionLayout = 0x7f010088;
    public static final int actionMenuTextAppearance = 0x7f010103;
    public static final int actionMenuTextColor = 0x7f010104;
    public static final int actionModeBackground = 0x7f010107;
    public static final int actionModeCloseButtonStyle = 0x7f010106;
    public static final int actionModeCloseDrawable = 0x7f010109;
    public static final int actionModeCopyDrawable = 0x7f01010b;
    public static final int actionModeCutDrawable = 0x7f01010a;
    public static final int actionModeFindDrawable = 0x7f01010f;
    public static final int actionModePasteDrawable = 0x7f01010c;
    public static final int actionModePopupWindowStyle = 0x7f010111;
    public static final int actionModeSelectAllDrawable = 0x7f01010d;
    public static final int actionModeShareDrawable = 0x7f01010e;
    public static final int actionModeSplitBackground = 0x7f010108;
    public static final int actionModeStyle = 0x7f010105;
    public static final int actionModeWebSearchDrawable = 0x7f010110;
    public static final int actionOverflowButtonStyle = 0x7f0100f9;
    public static final int actionOverflowMenuStyle = 0x7f0100fa;
    public static final int actionProviderClass = 0x7f01008a;
    public static final int actionViewClass = 0x7f010089;
    public static final int activityChooserViewStyle = 0x7f010123;
    /**
     * alertDialogStyle 0x143 through alertDialogTheme 0x146 come right before
     * textColorAlertDialogListItem 0x147. The three buttonBar Positive, Negative and Neutral
     * button styles follow at 0x148 to 0x14a. buttonBarStyle 0x11c and buttonBarButtonStyle 0x11d
     * sit much lower, so names that look related can point far apart.
     */
    public static final int alertDialogButtonGroupStyle = 0x7f010144;
    public static final int alertDialogCenterButtons = 0x7f010145;
    public static final int alertDialogStyle = 0x7f010143;
    public static final int alertDialogTheme = 0x7f010146;
    public static final int app_name = 0x7f010189;
    public static final int app_name_color = 0x7f010186;
    public static final int autoCompleteTextViewStyle = 0x7f01014b;
    public static final int auto_select_effect = 0x7f0100e8;
    /**
     * Single-word names such as background, title, height, icon and logo resolve to this package's
     * own attribute IDs. These differ from the platform attributes of the same name, which carry
     * the android: prefix in resources. Reading R$attr.background therefore reads the unprefixed
     * attribute only. Indices 0x00 to 0x20 hold this block, from centered at 0 to closeItemLayout
     * at 0x20.
     */
    public static final int background = 0x7f010010;
    public static final int backgroundSplit = 0x7f010012;
    public static final int backgroundStacked = 0x7f010011;
    /**
     * backgroundTint 0x176 and backgroundTintMode 0x177 are adjacent. They follow paddingStart
     * 0x173, paddingEnd 0x174 and theme 0x175.
     */
    public static final int backgroundTint = 0x7f010176;
    public static final int backgroundTintMode = 0x7f010177;
    public static final int barSize = 0x7f010071;
    public static final int bgDrawable = 0x7f010166;
    public static final int blow_wave_color = 0x7f01017a;
    /**
     * border 0x49, border_color 0x44, border_width 0x43, bordercolor 0x4b and borderwidth 0x4a are
     * five distinct attributes. Mixing up the underscore and plain spellings reads a different ID,
     * and the view then gets whatever default its lookup supplies.
     */
    public static final int border = 0x7f010049;
    public static final int border_color = 0x7f010044;
    public static final int border_width = 0x7f010043;
    public static final int bordercolor = 0x7f01004b;
    public static final int borderlessButtonStyle = 0x7f010120;
    public static final int borderwidth = 0x7f01004a;
    public static final int btnText = 0x7f010037;
    public static final int buttonBarButtonStyle = 0x7f01011d;
    public static final int buttonBarNegativeButtonStyle = 0x7f010149;
    public static final int buttonBarNeutralButtonStyle = 0x7f01014a;
    public static final int buttonBarPositiveButtonStyle = 0x7f010148;
    public static final int buttonBarStyle = 0x7f01011c;
    public static final int buttonPanelSideLayout = 0x7f010023;
    public static final int buttonStyle = 0x7f01014c;
    public static final int buttonStyleSmall = 0x7f01014d;
    public static final int camera_mode_scan = 0x7f0100e0;
    public static final int camera_position = 0x7f0100df;
    /**
     * cardBackgroundColor 0x38 through cardPreventCornerOverlap 0x3d run straight into
     * contentPadding 0x3e and its four sides, ending at contentPaddingBottom 0x42. That makes 11
     * consecutive indices.
     */
    public static final int cardBackgroundColor = 0x7f010038;
    public static final int cardCornerRadius = 0x7f010039;
    public static final int cardElevation = 0x7f01003a;
    public static final int cardMaxElevation = 0x7f01003b;
    public static final int cardPreventCornerOverlap = 0x7f01003d;
    public static final int cardUseCompatPadding = 0x7f01003c;
    /**
     * centered has entry 0x0000, the lowest index here. Paired with login_type at 0x018a, that
     * puts the index range at 0 to 394 for the 395 fields of this class.
     */
    public static final int centered = 0x7f010000;
    public static final int checkboxStyle = 0x7f01014e;
    public static final int checkedTextViewStyle = 0x7f01014f;
    /**
     * The ci_ attributes take 0x28 to 0x2c in the order width, height, margin, animator, drawable.
     * This differs from their alphabetical field order.
     */
    public static final int ci_animator = 0x7f01002b;
    public static final int ci_drawable = 0x7f01002c;
    public static final int ci_height = 0x7f010029;
    public static final int ci_margin = 0x7f01002a;
    public static final int ci_width = 0x7f010028;
    public static final int circularImageViewStyle = 0x7f010155;
    public static final int cl_drawable = 0x7f010053;
    public static final int cl_hint = 0x7f010052;
    public static final int cl_title = 0x7f010051;
    public static final int click_remove_id = 0x7f010069;
    public static final int closeIcon = 0x7f0100d2;
    public static final int closeItemLayout = 0x7f010020;
    public static final int collapseContentDescription = 0x7f010170;
    public static final int collapseIcon = 0x7f01016f;
    /**
     * collapsed_height 0x59 opens a run that reaches use_default_controller 0x6a. The run covers
     * the drag, float, remove, sort, slide, drop, fling and click_remove attributes and sits right
     * after the dd_ entries.
     */
    public static final int collapsed_height = 0x7f010059;
    /**
     * color 0x6b, spinBars 0x6c, drawableSize 0x6d, gapBetweenBars 0x6e, topBottomBarArrowSize
     * 0x6f, middleBarArrowSize 0x70, barSize 0x71 and thickness 0x72 form one consecutive group.
     * The colorPrimary family sits apart, at 0x13b to 0x142.
     */
    public static final int color = 0x7f01006b;
    public static final int colorAccent = 0x7f01013d;
    public static final int colorButtonNormal = 0x7f010141;
    public static final int colorControlActivated = 0x7f01013f;
    public static final int colorControlHighlight = 0x7f010140;
    public static final int colorControlNormal = 0x7f01013e;
    public static final int colorPrimary = 0x7f01013b;
    public static final int colorPrimaryDark = 0x7f01013c;
    public static final int colorSwitchThumbNormal = 0x7f010142;
    public static final int commitIcon = 0x7f0100d7;
    public static final int contentInsetEnd = 0x7f01001b;
    public static final int contentInsetLeft = 0x7f01001c;
    public static final int contentInsetRight = 0x7f01001d;
    public static final int contentInsetStart = 0x7f01001a;
    public static final int contentPadding = 0x7f01003e;
    public static final int contentPaddingBottom = 0x7f010042;
    public static final int contentPaddingLeft = 0x7f01003f;
    public static final int contentPaddingRight = 0x7f010040;
    public static final int contentPaddingTop = 0x7f010041;
    public static final int customNavigationLayout = 0x7f010013;
    /**
     * dd_numDots 0x54, dd_scaleMultiplier 0x55, dd_animationDuration 0x56, dd_horizontalSpacing
     * 0x57 and dd_endColor 0x58 form one block of five consecutive indices.
     */
    public static final int dd_animationDuration = 0x7f010056;
    public static final int dd_endColor = 0x7f010058;
    public static final int dd_horizontalSpacing = 0x7f010057;
    public static final int dd_numDots = 0x7f010054;
    public static final int dd_scaleMultiplier = 0x7f010055;
    public static final int defaultQueryHint = 0x7f0100d1;
    public static final int details = 0x7f01004f;
    public static final int dialogPreferredPadding = 0x7f010115;
    public static final int dialogTheme = 0x7f010114;
    public static final int disableChildrenWhenDisabled = 0x7f0100de;
    public static final int displayOptions = 0x7f010009;
    public static final int divider = 0x7f01000f;
    public static final int dividerHorizontal = 0x7f010122;
    public static final int dividerPadding = 0x7f01007c;
    public static final int dividerVertical = 0x7f010121;
    public static final int dividerWidth = 0x7f010077;
    public static final int drag_enabled = 0x7f010063;
    public static final int drag_handle_id = 0x7f010067;
    public static final int drag_scroll_start = 0x7f01005a;
    public static final int drag_start_mode = 0x7f010066;
    public static final int drawableSize = 0x7f01006d;
    public static final int drawable_icon = 0x7f010034;
    public static final int drawerArrowStyle = 0x7f010001;
    public static final int dropDownListViewStyle = 0x7f010133;
    public static final int drop_animation_duration = 0x7f010062;
    public static final int dropdownListPreferredItemHeight = 0x7f010118;
    public static final int editTextBackground = 0x7f010129;
    public static final int editTextColor = 0x7f010128;
    public static final int editTextStyle = 0x7f010150;
    public static final int elevation = 0x7f01001e;
    public static final int expandActivityOverflowButtonDrawable = 0x7f010022;
    /**
     * fabColorPressed 0x73 comes before fabColorNormal 0x74, then fabIcon 0x75 and fabTitle 0x76.
     * The IDs do not follow alphabetical order even inside this small group.
     */
    public static final int fabColorNormal = 0x7f010074;
    public static final int fabColorPressed = 0x7f010073;
    public static final int fabIcon = 0x7f010075;
    public static final int fabTitle = 0x7f010076;
    public static final int fillColor = 0x7f010045;
    public static final int fixMode = 0x7f010033;
    public static final int fling_handle_id = 0x7f010068;
    public static final int float_alpha = 0x7f01005f;
    public static final int float_background_color = 0x7f01005c;
    public static final int gapBetweenBars = 0x7f01006e;
    public static final int goIcon = 0x7f0100d3;
    /**
     * gravity 0xeb is distinct from mvGravity 0x85, so a lookup must use the one its view
     * declares.
     */
    public static final int gravity = 0x7f0100eb;
    public static final int height = 0x7f010002;
    public static final int hideOnContentScroll = 0x7f010019;
    public static final int homeAsUpIndicator = 0x7f01011a;
    public static final int homeLayout = 0x7f010014;
    public static final int horizontalSpacing = 0x7f010032;
    public static final int icon = 0x7f01000d;
    /**
     * The search attributes run from layout 0xce and iconifiedByDefault 0xcf through
     * submitBackground 0xda. Along the way they take in the query hints and the close, go, search,
     * hint, voice and commit icons.
     */
    public static final int iconifiedByDefault = 0x7f0100cf;
    public static final int imageSize = 0x7f01002f;
    public static final int indeterminateProgressStyle = 0x7f010016;
    public static final int indicator_type = 0x7f010078;
    public static final int infoIcon = 0x7f01004d;
    public static final int initialActivityCount = 0x7f010021;
    public static final int isLightTheme = 0x7f010003;
    public static final int itemPadding = 0x7f010018;
    public static final int layout = 0x7f0100ce;
    public static final int layoutManager = 0x7f0100ca;
    /**
     * The 19 layout Percent attributes fill 0x9d to 0xaf with no gaps. layout_widthPercent 0x9d
     * starts the block and layout_paddingRightPercent 0xaf ends it.
     */
    public static final int layout_heightPercent = 0x7f01009e;
    public static final int layout_marginBottomPercent = 0x7f0100a3;
    public static final int layout_marginEndPercent = 0x7f0100a5;
    public static final int layout_marginLeftPercent = 0x7f0100a0;
    public static final int layout_marginPercent = 0x7f01009f;
    public static final int layout_marginRightPercent = 0x7f0100a2;
    public static final int layout_marginStartPercent = 0x7f0100a4;
    public static final int layout_marginTopPercent = 0x7f0100a1;
    public static final int layout_maxHeightPercent = 0x7f0100a8;
    public static final int layout_maxWidthPercent = 0x7f0100a7;
    public static final int layout_minHeightPercent = 0x7f0100aa;
    public static final int layout_minWidthPercent = 0x7f0100a9;
    public static final int layout_paddingBottomPercent = 0x7f0100ad;
    public static final int layout_paddingLeftPercent = 0x7f0100ae;
    public static final int layout_paddingPercent = 0x7f0100ab;
    public static final int layout_paddingRightPercent = 0x7f0100af;
    public static final int layout_paddingTopPercent = 0x7f0100ac;
    public static final int layout_textSizePercent = 0x7f0100a6;
    public static final int layout_widthPercent = 0x7f01009d;
    public static final int leftBtbText = 0x7f01015e;
    public static final int leftDrawable = 0x7f010163;
    public static final int leftIBResource = 0x7f01015c;
    public static final int listChoiceBackgroundIndicator = 0x7f01013a;
    public static final int listDividerAlertDialog = 0x7f010116;
    public static final int listItemLayout = 0x7f010027;
    public static final int listLayout = 0x7f010024;
    public static final int listPopupWindowStyle = 0x7f010134;
    public static final int listPreferredItemHeight = 0x7f01012e;
    public static final int listPreferredItemHeightLarge = 0x7f010130;
    public static final int listPreferredItemHeightSmall = 0x7f01012f;
    public static final int listPreferredItemPaddingLeft = 0x7f010131;
    public static final int listPreferredItemPaddingRight = 0x7f010132;
    public static final int login_type = 0x7f01018a;
    public static final int logo = 0x7f01000e;
    public static final int maxButtonHeight = 0x7f01016e;
    public static final int max_drag_scroll_speed = 0x7f01005b;
    public static final int max_select = 0x7f0100e9;
    public static final int max_y_offset = 0x7f01017f;
    public static final int measureWithLargestChild = 0x7f01007a;
    public static final int midDrawable = 0x7f010165;
    public static final int middleBarArrowSize = 0x7f010070;
    public static final int multiChoiceItemLayout = 0x7f010025;
    /**
     * The ten mv attributes fill 0x7d to 0x86, from mvInterval 0x7d to mvEllipsize 0x86. This is a
     * different order from the alphabetical one below.
     */
    public static final int mvAnimDuration = 0x7f01007e;
    public static final int mvDrawableFollowText = 0x7f010084;
    public static final int mvEllipsize = 0x7f010086;
    public static final int mvGravity = 0x7f010085;
    public static final int mvInterval = 0x7f01007d;
    public static final int mvRightDrawable = 0x7f010083;
    public static final int mvShowRightDrawable = 0x7f010082;
    public static final int mvSingleLine = 0x7f010081;
    public static final int mvTextColor = 0x7f010080;
    public static final int mvTextSize = 0x7f01007f;
    public static final int navigationContentDescription = 0x7f010172;
    public static final int navigationIcon = 0x7f010171;
    public static final int navigationMode = 0x7f010008;
    public static final int need_forget_pwd = 0x7f010182;
    public static final int need_register = 0x7f010181;
    public static final int need_sms_Login = 0x7f010180;
    public static final int need_voice_code = 0x7f010183;
    /**
     * number_min 0x8c, number_max 0x8d, number_default 0x8e, number_canedit 0x8f and number_unit
     * 0x90 are consecutive.
     */
    public static final int number_canedit = 0x7f01008f;
    public static final int number_default = 0x7f01008e;
    public static final int number_max = 0x7f01008d;
    public static final int number_min = 0x7f01008c;
    public static final int number_unit = 0x7f010090;
    public static final int overlapAnchor = 0x7f0100b0;
    public static final int paddingEnd = 0x7f010174;
    public static final int paddingStart = 0x7f010173;
    public static final int pageColor = 0x7f010046;
    public static final int panelBackground = 0x7f010137;
    public static final int panelMenuListTheme = 0x7f010139;
    public static final int panelMenuListWidth = 0x7f010138;
    public static final int popupMenuStyle = 0x7f010126;
    public static final int popupPromptView = 0x7f0100dd;
    public static final int popupTheme = 0x7f01001f;
    public static final int popupWindowStyle = 0x7f010127;
    public static final int preserveIconSpacing = 0x7f01008b;
    public static final int progress = 0x7f01017b;
    public static final int progressBarPadding = 0x7f010017;
    public static final int progressBarStyle = 0x7f010015;
    public static final int prompt = 0x7f0100db;
    /**
     * The twelve psts attributes fill 0x91 to 0x9c, from pstsIndicatorColor 0x91 to
     * pstsShouldExpand 0x9c.
     */
    public static final int pstsDividerColor = 0x7f010093;
    public static final int pstsDividerPadding = 0x7f010096;
    public static final int pstsIndicatorColor = 0x7f010091;
    public static final int pstsIndicatorHeight = 0x7f010094;
    public static final int pstsScrollOffset = 0x7f01009a;
    public static final int pstsShouldExpand = 0x7f01009c;
    public static final int pstsTabBackground = 0x7f01009b;
    public static final int pstsTabPaddingLR = 0x7f010098;
    public static final int pstsTabPaddingTB = 0x7f010099;
    public static final int pstsTabTextSize = 0x7f010097;
    public static final int pstsUnderlineColor = 0x7f010092;
    public static final int pstsUnderlineHeight = 0x7f010095;
    /**
     * The nineteen ptr attributes fill 0xb2 to 0xc4, from ptrRefreshableViewBackground 0xb2 to
     * ptrDrawableBottom 0xc4.
     */
    public static final int ptrAdapterViewBackground = 0x7f0100c2;
    public static final int ptrAnimationStyle = 0x7f0100be;
    public static final int ptrDrawable = 0x7f0100b8;
    public static final int ptrDrawableBottom = 0x7f0100c4;
    public static final int ptrDrawableEnd = 0x7f0100ba;
    public static final int ptrDrawableStart = 0x7f0100b9;
    public static final int ptrDrawableTop = 0x7f0100c3;
    public static final int ptrHeaderBackground = 0x7f0100b3;
    public static final int ptrHeaderSubTextColor = 0x7f0100b5;
    public static final int ptrHeaderTextAppearance = 0x7f0100bc;
    public static final int ptrHeaderTextColor = 0x7f0100b4;
    public static final int ptrListViewExtrasEnabled = 0x7f0100c0;
    public static final int ptrMode = 0x7f0100b6;
    public static final int ptrOverScroll = 0x7f0100bb;
    public static final int ptrRefreshableViewBackground = 0x7f0100b2;
    public static final int ptrRotateDrawableWhilePulling = 0x7f0100c1;
    public static final int ptrScrollingWhileRefreshingEnabled = 0x7f0100bf;
    public static final int ptrShowIndicator = 0x7f0100b7;
    public static final int ptrSubHeaderTextAppearance = 0x7f0100bd;
    public static final int queryBackground = 0x7f0100d9;
    public static final int queryHint = 0x7f0100d0;
    public static final int radioButtonStyle = 0x7f010151;
    public static final int radius = 0x7f010047;
    public static final int ratingBarStyle = 0x7f010152;
    public static final int remove_animation_duration = 0x7f010061;
    public static final int remove_enabled = 0x7f010065;
    public static final int remove_mode = 0x7f01005d;
    public static final int reverseLayout = 0x7f0100cc;
    public static final int reverse_select_effect = 0x7f0100ea;
    public static final int rightArrow = 0x7f010050;
    public static final int rightBtbText = 0x7f01015f;
    public static final int rightDrawable = 0x7f010164;
    public static final int rightIBResource = 0x7f01015d;
    public static final int scan_bg = 0x7f010079;
    public static final int searchHintIcon = 0x7f0100d5;
    public static final int searchIcon = 0x7f0100d4;
    public static final int searchViewStyle = 0x7f01012d;
    public static final int secondTitleName = 0x7f010158;
    public static final int selectableItemBackground = 0x7f01011e;
    public static final int selectableItemBackgroundBorderless = 0x7f01011f;
    public static final int selectedColor = 0x7f010004;
    public static final int shadow = 0x7f01004c;
    public static final int shapeImage = 0x7f01002d;
    public static final int showAsAction = 0x7f010087;
    public static final int showDividers = 0x7f01007b;
    public static final int showText = 0x7f0100e7;
    public static final int singleChoiceItemLayout = 0x7f010026;
    /**
     * The sl_ attributes take 0xc5 to 0xc9. layoutManager 0xca, spanCount 0xcb, reverseLayout 0xcc
     * and stackFromEnd 0xcd follow directly after.
     */
    public static final int sl_icon = 0x7f0100c8;
    public static final int sl_left_text = 0x7f0100c6;
    public static final int sl_right_text = 0x7f0100c7;
    public static final int sl_selection = 0x7f0100c9;
    public static final int sl_title_text = 0x7f0100c5;
    public static final int slide_shuffle_speed = 0x7f010060;
    public static final int sort_enabled = 0x7f010064;
    public static final int spanCount = 0x7f0100cb;
    public static final int spinBars = 0x7f01006c;
    public static final int spinnerDropDownItemStyle = 0x7f010119;
    public static final int spinnerMode = 0x7f0100dc;
    public static final int spinnerStyle = 0x7f010153;
    public static final int splitTrack = 0x7f0100e6;
    public static final int stackFromEnd = 0x7f0100cd;
    public static final int state_above_anchor = 0x7f0100b1;
    public static final int strokeColor = 0x7f010048;
    public static final int strokeImage = 0x7f01002e;
    public static final int strokeWidth = 0x7f010005;
    public static final int subText = 0x7f010036;
    public static final int submitBackground = 0x7f0100da;
    public static final int subtitle = 0x7f01000a;
    public static final int subtitleTextAppearance = 0x7f010168;
    public static final int subtitleTextStyle = 0x7f01000c;
    public static final int suggestionRowLayout = 0x7f0100d8;
    /**
     * track 0xe1, thumbTextPadding 0xe2, switchTextAppearance 0xe3, switchMinWidth 0xe4,
     * switchPadding 0xe5, splitTrack 0xe6 and showText 0xe7 form one consecutive group.
     */
    public static final int switchMinWidth = 0x7f0100e4;
    public static final int switchPadding = 0x7f0100e5;
    public static final int switchStyle = 0x7f010154;
    public static final int switchTextAppearance = 0x7f0100e3;
    public static final int textAllCaps = 0x7f010030;
    public static final int textAppearanceLargePopupMenu = 0x7f010112;
    public static final int textAppearanceListItem = 0x7f010135;
    public static final int textAppearanceListItemSmall = 0x7f010136;
    public static final int textAppearanceSearchResultSubtitle = 0x7f01012b;
    public static final int textAppearanceSearchResultTitle = 0x7f01012a;
    public static final int textAppearanceSmallPopupMenu = 0x7f010113;
    public static final int textColorAlertDialogListItem = 0x7f010147;
    public static final int textColorSearchUrl = 0x7f01012c;
    public static final int textNormalColor = 0x7f010160;
    public static final int textSelectColor = 0x7f010161;
    public static final int textSize = 0x7f010162;
    public static final int theme = 0x7f010175;
    public static final int thickness = 0x7f010072;
    public static final int thumbTextPadding = 0x7f0100e2;
    public static final int tipText = 0x7f010035;
    public static final int title = 0x7f010006;
    public static final int titleColor = 0x7f01015a;
    public static final int titleInfo = 0x7f01004e;
    /**
     * titleTextAppearance 0x167, subtitleTextAppearance 0x168, titleMargins 0x169 and the four
     * titleMargin sides at 0x16a to 0x16d come first. maxButtonHeight 0x16e, collapseIcon 0x16f,
     * collapseContentDescription 0x170, navigationIcon 0x171 and navigationContentDescription
     * 0x172 follow.
     */
    public static final int titleMarginBottom = 0x7f01016d;
    public static final int titleMarginEnd = 0x7f01016b;
    public static final int titleMarginStart = 0x7f01016a;
    public static final int titleMarginTop = 0x7f01016c;
    public static final int titleMargins = 0x7f010169;
    public static final int titleName = 0x7f010157;
    public static final int titleText = 0x7f010159;
    public static final int titleTextAppearance = 0x7f010167;
    public static final int titleTextStyle = 0x7f01000b;
    public static final int toolbarNavigationButtonStyle = 0x7f010125;
    public static final int toolbarStyle = 0x7f010124;
    public static final int topBottomBarArrowSize = 0x7f01006f;
    public static final int track = 0x7f0100e1;
    public static final int track_drag_sort = 0x7f01005e;
    public static final int unselectedColor = 0x7f010007;
    public static final int use_default_controller = 0x7f01006a;
    public static final int user_protocol = 0x7f010187;
    public static final int user_protocol_url = 0x7f010188;
    public static final int verticalSpacing = 0x7f010031;
    public static final int voiceIcon = 0x7f0100d6;
    public static final int vpiCirclePageIndicatorStyle = 0x7f010178;
    public static final int waimai_logo = 0x7f010185;
    public static final int waveViewStyle = 0x7f010156;
    public static final int wave_height = 0x7f01017d;
    public static final int wave_hz = 0x7f01017e;
    public static final int wave_length = 0x7f01017c;
    /**
     * The window attributes fill 0xec to 0xf5, from windowActionBar 0xec to windowMinWidthMinor
     * 0xf5. The action bar group then starts at 0xf6.
     */
    public static final int windowActionBar = 0x7f0100ec;
    public static final int windowActionBarOverlay = 0x7f0100ee;
    public static final int windowActionModeOverlay = 0x7f0100ef;
    public static final int windowFixedHeightMajor = 0x7f0100f3;
    public static final int windowFixedHeightMinor = 0x7f0100f1;
    public static final int windowFixedWidthMajor = 0x7f0100f0;
    public static final int windowFixedWidthMinor = 0x7f0100f2;
    public static final int windowMinWidthMajor = 0x7f0100f4;
    public static final int windowMinWidthMinor = 0x7f0100f5;
    public static final int windowNoTitle = 0x7f0100ed;
}
