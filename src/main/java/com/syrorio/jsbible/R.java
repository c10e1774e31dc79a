package com.syrorio.jsbible;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {

    public static final class attr {
        public static final int buttonSize = 0x7f010000;
        public static final int circleCrop = 0x7f010001;
        public static final int colorScheme = 0x7f010002;
        public static final int font = 0x7f010003;
        public static final int fontProviderAuthority = 0x7f010004;
        public static final int fontProviderCerts = 0x7f010005;
        public static final int fontProviderFetchStrategy = 0x7f010006;
        public static final int fontProviderFetchTimeout = 0x7f010007;
        public static final int fontProviderPackage = 0x7f010008;
        public static final int fontProviderQuery = 0x7f010009;
        public static final int fontStyle = 0x7f01000a;
        public static final int fontWeight = 0x7f01000b;
        public static final int imageAspectRatio = 0x7f01000c;
        public static final int imageAspectRatioAdjust = 0x7f01000d;
        public static final int scopeUris = 0x7f01000e;
    };
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f020000;
    };
    public static final class color {
        public static final int common_google_signin_btn_text_dark=0x7f030000;
        public static final int common_google_signin_btn_text_dark_default=0x7f030001;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f030002;
        public static final int common_google_signin_btn_text_dark_focused=0x7f030003;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f030004;
        public static final int common_google_signin_btn_text_light=0x7f030005;
        public static final int common_google_signin_btn_text_light_default=0x7f030006;
        public static final int common_google_signin_btn_text_light_disabled=0x7f030007;
        public static final int common_google_signin_btn_text_light_focused=0x7f030008;
        public static final int common_google_signin_btn_text_light_pressed=0x7f030009;
        public static final int common_google_signin_btn_tint=0x7f03000a;
        public static final int notification_action_color_filter=0x7f03000b;
        public static final int notification_icon_bg_color=0x7f03000c;
        public static final int notification_material_background_media_default_color=0x7f03000d;
        public static final int primary_text_default_material_dark=0x7f03000e;
        public static final int ripple_material_light=0x7f03000f;
        public static final int secondary_text_default_material_dark=0x7f030010;
        public static final int secondary_text_default_material_light=0x7f030011;
    };
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
        public static final int compat_button_inset_horizontal_material=0x7f040002;
        public static final int compat_button_inset_vertical_material=0x7f040003;
        public static final int compat_button_padding_horizontal_material=0x7f040004;
        public static final int compat_button_padding_vertical_material=0x7f040005;
        public static final int compat_control_corner_material=0x7f040006;
        public static final int notification_action_icon_size=0x7f040007;
        public static final int notification_action_text_size=0x7f040008;
        public static final int notification_big_circle_margin=0x7f040009;
        public static final int notification_content_margin_start=0x7f04000a;
        public static final int notification_large_icon_height=0x7f04000b;
        public static final int notification_large_icon_width=0x7f04000c;
        public static final int notification_main_column_padding_top=0x7f04000d;
        public static final int notification_media_narrow_margin=0x7f04000e;
        public static final int notification_right_icon_size=0x7f04000f;
        public static final int notification_right_side_padding_top=0x7f040010;
        public static final int notification_small_icon_background_padding=0x7f040011;
        public static final int notification_small_icon_size_as_large=0x7f040012;
        public static final int notification_subtext_size=0x7f040013;
        public static final int notification_top_pad=0x7f040014;
        public static final int notification_top_pad_large_text=0x7f040015;
    };
    public static final class drawable {
        public static final int background=0x7f050000;
        public static final int bookmarks=0x7f050001;
        public static final int checklist=0x7f050002;
        public static final int common_full_open_on_phone=0x7f050003;
        public static final int common_google_signin_btn_icon_dark=0x7f050004;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f050005;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f050006;
        public static final int common_google_signin_btn_icon_dark_normal_background=0x7f050007;
        public static final int common_google_signin_btn_icon_disabled=0x7f050008;
        public static final int common_google_signin_btn_icon_light=0x7f050009;
        public static final int common_google_signin_btn_icon_light_focused=0x7f05000a;
        public static final int common_google_signin_btn_icon_light_normal=0x7f05000b;
        public static final int common_google_signin_btn_icon_light_normal_background=0x7f05000c;
        public static final int common_google_signin_btn_text_dark=0x7f05000d;
        public static final int common_google_signin_btn_text_dark_focused=0x7f05000e;
        public static final int common_google_signin_btn_text_dark_normal=0x7f05000f;
        public static final int common_google_signin_btn_text_dark_normal_background=0x7f050010;
        public static final int common_google_signin_btn_text_disabled=0x7f050011;
        public static final int common_google_signin_btn_text_light=0x7f050012;
        public static final int common_google_signin_btn_text_light_focused=0x7f050013;
        public static final int common_google_signin_btn_text_light_normal=0x7f050014;
        public static final int common_google_signin_btn_text_light_normal_background=0x7f050015;
        public static final int complete=0x7f050016;
        public static final int delete=0x7f050017;
        public static final int fontcolor=0x7f050018;
        public static final int fontsize=0x7f050019;
        public static final int googleg_disabled_color_18=0x7f05001a;
        public static final int googleg_standard_color_18=0x7f05001b;
        public static final int ic_launcher=0x7f05001c;
        public static final int initbg=0x7f05001d;
        public static final int next_64x64=0x7f05001e;
        public static final int notification_action_background=0x7f05001f;
        public static final int notification_bg=0x7f050020;
        public static final int notification_bg_low=0x7f050021;
        public static final int notification_bg_low_normal=0x7f050022;
        public static final int notification_bg_low_pressed=0x7f050023;
        public static final int notification_bg_normal=0x7f050024;
        public static final int notification_bg_normal_pressed=0x7f050025;
        public static final int notification_icon_background=0x7f050026;
        public static final int notification_template_icon_bg=0x7f050027;
        public static final int notification_template_icon_low_bg=0x7f050028;
        public static final int notification_tile_bg=0x7f050029;
        public static final int notify_panel_notification_icon_bg=0x7f05002a;
        public static final int previous_64x64=0x7f05002b;
        public static final int read=0x7f05002c;
        public static final int reader=0x7f05002d;
        public static final int search=0x7f05002e;
        public static final int setting=0x7f05002f;
    };
    public static final class id {
        public static final int CopyBookmarkBtn=0x7f060000;
        public static final int CopyCalcelAllBtn=0x7f060001;
        public static final int CopyCancelBtn=0x7f060002;
        public static final int CopyCopyBtn=0x7f060003;
        public static final int CopyHighlightBtn=0x7f060004;
        public static final int CopyHighlightOffBtn=0x7f060005;
        public static final int CopyListView=0x7f060006;
        public static final int CopySelectAllBtn=0x7f060007;
        public static final int Init_TableLayout=0x7f060008;
        public static final int SearchBtn=0x7f060009;
        public static final int SearchEditText=0x7f06000a;
        public static final int SearchListView=0x7f06000b;
        public static final int SearchNextBtn=0x7f06000c;
        public static final int SearchPageTextView=0x7f06000d;
        public static final int SearchPrevBtn=0x7f06000e;
        public static final int action0=0x7f06000f;
        public static final int action_container=0x7f060010;
        public static final int action_divider=0x7f060011;
        public static final int action_image=0x7f060012;
        public static final int action_settings=0x7f060013;
        public static final int action_text=0x7f060014;
        public static final int actions=0x7f060015;
        public static final int adjust_height=0x7f060016;
        public static final int adjust_width=0x7f060017;
        public static final int async=0x7f060018;
        public static final int auto=0x7f060019;
        public static final int blocking=0x7f06001a;
        public static final int bookmarkDeleteBtn=0x7f06001b;
        public static final int bookmarkListView=0x7f06001c;
        public static final int bookmarkTextView=0x7f06001d;
        public static final int cancel_action=0x7f06001e;
        public static final int checkList=0x7f06001f;
        public static final int checkReadHelpText=0x7f060020;
        public static final int checkReadNew=0x7f060021;
        public static final int checkReadNewBtn=0x7f060022;
        public static final int checkReadNewProgress=0x7f060023;
        public static final int checkReadNewStr=0x7f060024;
        public static final int checkReadOld=0x7f060025;
        public static final int checkReadOldBtn=0x7f060026;
        public static final int checkReadOldProgress=0x7f060027;
        public static final int checkReadOldStr=0x7f060028;
        public static final int checkReadTotal=0x7f060029;
        public static final int checkReadTotalProgress=0x7f06002a;
        public static final int checkReadTotalStr=0x7f06002b;
        public static final int chronometer=0x7f06002c;
        public static final int copyTitleBtn=0x7f06002d;
        public static final int customCheckTextView=0x7f06002e;
        public static final int dark=0x7f06002f;
        public static final int end_padder=0x7f060030;
        public static final int findList1=0x7f060031;
        public static final int findList2=0x7f060032;
        public static final int findList3=0x7f060033;
        public static final int findMainColorText=0x7f060034;
        public static final int findMainFontColorBtn=0x7f060035;
        public static final int findMainFontSizeBtn=0x7f060036;
        public static final int findMainSizeText=0x7f060037;
        public static final int findViewList=0x7f060038;
        public static final int findViewNextBtn=0x7f060039;
        public static final int findViewPrevBtn=0x7f06003a;
        public static final int findViewText=0x7f06003b;
        public static final int findViewTitle=0x7f06003c;
        public static final int forever=0x7f06003d;
        public static final int helpText=0x7f06003e;
        public static final int icon=0x7f06003f;
        public static final int icon_group=0x7f060040;
        public static final int icon_only=0x7f060041;
        public static final int imageView2=0x7f060042;
        public static final int info=0x7f060043;
        public static final int init1RowLeft=0x7f060044;
        public static final int init1RowRight=0x7f060045;
        public static final int init2RowLeft=0x7f060046;
        public static final int init2RowRigth=0x7f060047;
        public static final int init3RowLeft=0x7f060048;
        public static final int init3RowRight=0x7f060049;
        public static final int init4RowLeft=0x7f06004a;
        public static final int init4RowRight=0x7f06004b;
        public static final int initBGText=0x7f06004c;
        public static final int initBackGroundBtn=0x7f06004d;
        public static final int initBookmarkBtn=0x7f06004e;
        public static final int initBookmarkText=0x7f06004f;
        public static final int initCheck=0x7f060050;
        public static final int initCheckText=0x7f060051;
        public static final int initFindBtn=0x7f060052;
        public static final int initFindText=0x7f060053;
        public static final int initReadBtn=0x7f060054;
        public static final int initReadText=0x7f060055;
        public static final int initSearchBtn=0x7f060056;
        public static final int initSearchText=0x7f060057;
        public static final int initSettingBtn=0x7f060058;
        public static final int initSettingText=0x7f060059;
        public static final int initText_find=0x7f06005a;
        public static final int init_IconRow=0x7f06005b;
        public static final int init_ImageRow=0x7f06005c;
        public static final int init_TextRow=0x7f06005d;
        public static final int italic=0x7f06005e;
        public static final int light=0x7f06005f;
        public static final int line1=0x7f060060;
        public static final int line3=0x7f060061;
        public static final int media_actions=0x7f060062;
        public static final int none=0x7f060063;
        public static final int normal=0x7f060064;
        public static final int notification_background=0x7f060065;
        public static final int notification_main_column=0x7f060066;
        public static final int notification_main_column_container=0x7f060067;
        public static final int readCheckBtn=0x7f060068;
        public static final int readFontColor=0x7f060069;
        public static final int readFontSize=0x7f06006a;
        public static final int readImageView1=0x7f06006b;
        public static final int readList=0x7f06006c;
        public static final int readNextBtn=0x7f06006d;
        public static final int readPrevBtn=0x7f06006e;
        public static final int readTitleBtn=0x7f06006f;
        public static final int right_icon=0x7f060070;
        public static final int right_side=0x7f060071;
        public static final int settingsBackupBtn=0x7f060072;
        public static final int settingsBackupText=0x7f060073;
        public static final int settingsInitBtn=0x7f060074;
        public static final int settingsInitText=0x7f060075;
        public static final int settingsProblemText=0x7f060076;
        public static final int settingsRestoreText=0x7f060077;
        public static final int settingsRestroreBtn=0x7f060078;
        public static final int settingsVerText=0x7f060079;
        public static final int settingsVetBtn=0x7f06007a;
        public static final int standard=0x7f06007b;
        public static final int status_bar_latest_event_content=0x7f06007c;
        public static final int tab1=0x7f06007d;
        public static final int tab2=0x7f06007e;
        public static final int tab3=0x7f06007f;
        public static final int text=0x7f060080;
        public static final int text2=0x7f060081;
        public static final int time=0x7f060082;
        public static final int title=0x7f060083;
        public static final int verReturnBtn=0x7f060084;
        public static final int versionHistoryText=0x7f060085;
        public static final int wide=0x7f060086;
    };
    public static final class integer {
        public static final int cancel_button_image_alpha=0x7f070000;
        public static final int google_play_services_version=0x7f070001;
        public static final int status_bar_notification_info_maxnum=0x7f070002;
    };
    public static final class layout {
        public static final int activity_bookmark=0x7f080000;
        public static final int activity_check_detail=0x7f080001;
        public static final int activity_check_edit=0x7f080002;
        public static final int activity_check_read=0x7f080003;
        public static final int activity_copy=0x7f080004;
        public static final int activity_find_chapter=0x7f080005;
        public static final int activity_find_main=0x7f080006;
        public static final int activity_find_view=0x7f080007;
        public static final int activity_init=0x7f080008;
        public static final int activity_read=0x7f080009;
        public static final int activity_search=0x7f08000a;
        public static final int activity_settings=0x7f08000b;
        public static final int activity_version=0x7f08000c;
        public static final int custom_bookmark_list_view=0x7f08000d;
        public static final int custom_check_list_view=0x7f08000e;
        public static final int custom_list_view=0x7f08000f;
        public static final int notification_action=0x7f080010;
        public static final int notification_action_tombstone=0x7f080011;
        public static final int notification_media_action=0x7f080012;
        public static final int notification_media_cancel_action=0x7f080013;
        public static final int notification_template_big_media=0x7f080014;
        public static final int notification_template_big_media_custom=0x7f080015;
        public static final int notification_template_big_media_narrow=0x7f080016;
        public static final int notification_template_big_media_narrow_custom=0x7f080017;
        public static final int notification_template_custom_big=0x7f080018;
        public static final int notification_template_icon_group=0x7f080019;
        public static final int notification_template_lines_media=0x7f08001a;
        public static final int notification_template_media=0x7f08001b;
        public static final int notification_template_media_custom=0x7f08001c;
        public static final int notification_template_part_chronometer=0x7f08001d;
        public static final int notification_template_part_time=0x7f08001e;
    };
    public static final class menu {
        public static final int check_detail=0x7f090000;
        public static final int check_edit=0x7f090001;
        public static final int check_read=0x7f090002;
        public static final int choice=0x7f090003;
        public static final int copy=0x7f090004;
        public static final int find_chapter=0x7f090005;
        public static final int find_main=0x7f090006;
        public static final int find_view=0x7f090007;
        public static final int init=0x7f090008;
        public static final int read=0x7f090009;
        public static final int settings=0x7f09000a;
        public static final int version=0x7f09000b;
    };
    public static final class string {
        public static final int action_settings=0x7f0a0000;
        public static final int app_name=0x7f0a0001;
        public static final int common_google_play_services_enable_button=0x7f0a0002;
        public static final int common_google_play_services_enable_text=0x7f0a0003;
        public static final int common_google_play_services_enable_title=0x7f0a0004;
        public static final int common_google_play_services_install_button=0x7f0a0005;
        public static final int common_google_play_services_install_text=0x7f0a0006;
        public static final int common_google_play_services_install_title=0x7f0a0007;
        public static final int common_google_play_services_notification_channel_name=0x7f0a0008;
        public static final int common_google_play_services_notification_ticker=0x7f0a0009;
        public static final int common_google_play_services_unknown_issue=0x7f0a000a;
        public static final int common_google_play_services_unsupported_text=0x7f0a000b;
        public static final int common_google_play_services_update_button=0x7f0a000c;
        public static final int common_google_play_services_update_text=0x7f0a000d;
        public static final int common_google_play_services_update_title=0x7f0a000e;
        public static final int common_google_play_services_updating_text=0x7f0a000f;
        public static final int common_google_play_services_wear_update_text=0x7f0a0010;
        public static final int common_open_on_phone=0x7f0a0011;
        public static final int common_signin_button_text=0x7f0a0012;
        public static final int common_signin_button_text_long=0x7f0a0013;
        public static final int hello_world=0x7f0a0014;
        public static final int status_bar_notification_info_overflow=0x7f0a0015;
        public static final int title_activity_bookmark=0x7f0a0016;
        public static final int title_activity_check_detail=0x7f0a0017;
        public static final int title_activity_check_edit=0x7f0a0018;
        public static final int title_activity_check_read=0x7f0a0019;
        public static final int title_activity_choice=0x7f0a001a;
        public static final int title_activity_copy=0x7f0a001b;
        public static final int title_activity_find_chapter=0x7f0a001c;
        public static final int title_activity_find_main=0x7f0a001d;
        public static final int title_activity_find_view=0x7f0a001e;
        public static final int title_activity_read=0x7f0a001f;
        public static final int title_activity_search=0x7f0a0020;
        public static final int title_activity_settings=0x7f0a0021;
        public static final int title_activity_version=0x7f0a0022;
    };
    public static final class style {
        public static final int AppBaseTheme=0x7f0b0000;
        public static final int AppTheme=0x7f0b0001;
        public static final int TextAppearance_Compat_Notification=0x7f0b0002;
        public static final int TextAppearance_Compat_Notification_Info=0x7f0b0003;
        public static final int TextAppearance_Compat_Notification_Info_Media=0x7f0b0004;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f0b0005;
        public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f0b0006;
        public static final int TextAppearance_Compat_Notification_Media=0x7f0b0007;
        public static final int TextAppearance_Compat_Notification_Time=0x7f0b0008;
        public static final int TextAppearance_Compat_Notification_Time_Media=0x7f0b0009;
        public static final int TextAppearance_Compat_Notification_Title=0x7f0b000a;
        public static final int TextAppearance_Compat_Notification_Title_Media=0x7f0b000b;
        public static final int Widget_Compat_NotificationActionContainer=0x7f0b000c;
        public static final int Widget_Compat_NotificationActionText=0x7f0b000d;
    };
    public static final class styleable {
        /** Attributes that can be used with a FontFamily.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #FontFamily_fontProviderAuthority com.google.android.gms:fontProviderAuthority}</code></td><td></td></tr>
         <tr><td><code>{@link #FontFamily_fontProviderCerts com.google.android.gms:fontProviderCerts}</code></td><td></td></tr>
         <tr><td><code>{@link #FontFamily_fontProviderFetchStrategy com.google.android.gms:fontProviderFetchStrategy}</code></td><td></td></tr>
         <tr><td><code>{@link #FontFamily_fontProviderFetchTimeout com.google.android.gms:fontProviderFetchTimeout}</code></td><td></td></tr>
         <tr><td><code>{@link #FontFamily_fontProviderPackage com.google.android.gms:fontProviderPackage}</code></td><td></td></tr>
         <tr><td><code>{@link #FontFamily_fontProviderQuery com.google.android.gms:fontProviderQuery}</code></td><td></td></tr>
         </table>
         @see #FontFamily_fontProviderAuthority
         @see #FontFamily_fontProviderCerts
         @see #FontFamily_fontProviderFetchStrategy
         @see #FontFamily_fontProviderFetchTimeout
         @see #FontFamily_fontProviderPackage
         @see #FontFamily_fontProviderQuery
    */
        public static final int[] FontFamily = {
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#fontProviderAuthority}
          attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#fontProviderCerts}
          attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderCerts = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#fontProviderFetchStrategy}
          attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#fontProviderFetchTimeout}
          attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#fontProviderPackage}
          attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderPackage = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#fontProviderQuery}
          attribute's value can be found in the {@link #FontFamily} array.
         */
        public static final int FontFamily_fontProviderQuery = 5;
        /** Attributes that can be used with a FontFamilyFont.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #FontFamilyFont_font com.google.android.gms:font}</code></td><td></td></tr>
         <tr><td><code>{@link #FontFamilyFont_fontStyle com.google.android.gms:fontStyle}</code></td><td></td></tr>
         <tr><td><code>{@link #FontFamilyFont_fontWeight com.google.android.gms:fontWeight}</code></td><td></td></tr>
         </table>
         @see #FontFamilyFont_font
         @see #FontFamilyFont_fontStyle
         @see #FontFamilyFont_fontWeight
    */
        public static final int[] FontFamilyFont = {
            0x7f010003, 0x7f01000a, 0x7f01000b
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#font}
          attribute's value can be found in the {@link #FontFamilyFont} array.
         */
        public static final int FontFamilyFont_font = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#fontStyle}
          attribute's value can be found in the {@link #FontFamilyFont} array.
         */
        public static final int FontFamilyFont_fontStyle = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#fontWeight}
          attribute's value can be found in the {@link #FontFamilyFont} array.
         */
        public static final int FontFamilyFont_fontWeight = 2;
        /** Attributes that can be used with a LoadingImageView.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #LoadingImageView_circleCrop com.google.android.gms:circleCrop}</code></td><td></td></tr>
         <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.google.android.gms:imageAspectRatio}</code></td><td></td></tr>
         <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.google.android.gms:imageAspectRatioAdjust}</code></td><td></td></tr>
         </table>
         @see #LoadingImageView_circleCrop
         @see #LoadingImageView_imageAspectRatio
         @see #LoadingImageView_imageAspectRatioAdjust
    */
        public static final int[] LoadingImageView = {
            0x7f010001, 0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_circleCrop = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.
         */
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        /** Attributes that can be used with a SignInButton.
         <p>Includes the following attributes:</p>
         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <tr><th>Attribute</th><th>Description</th></tr>
         <tr><td><code>{@link #SignInButton_buttonSize com.google.android.gms:buttonSize}</code></td><td></td></tr>
         <tr><td><code>{@link #SignInButton_colorScheme com.google.android.gms:colorScheme}</code></td><td></td></tr>
         <tr><td><code>{@link #SignInButton_scopeUris com.google.android.gms:scopeUris}</code></td><td></td></tr>
         </table>
         @see #SignInButton_buttonSize
         @see #SignInButton_colorScheme
         @see #SignInButton_scopeUris
    */
        public static final int[] SignInButton = {
            0x7f010000, 0x7f010002, 0x7f01000e
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#buttonSize}
          attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_buttonSize = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#colorScheme}
          attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_colorScheme = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#scopeUris}
          attribute's value can be found in the {@link #SignInButton} array.
         */
        public static final int SignInButton_scopeUris = 2;
    };
}
