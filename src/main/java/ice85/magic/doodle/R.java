package ice85.magic.doodle;

public final class R {
    public static final class attr {
        /** <p>May be a reference to another resource, in the form
<code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or to a theme attribute
in the form <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code>.
         */
        public static final int adSize=0x7f010000;
        /**  The list of different ad sizes that may be possible for an AdView. This
attribute is required for dynamic ad sizes.
*/
        public static final int adSizes=0x7f010001;
        /**  The AdMob ad unit ID. 
*/
        public static final int adUnitId=0x7f010002;
        /**
<p>May be a reference to another resource, in the form
<code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or to a theme attribute
in the form <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code>.
         */
        public static final int font=0x7f010003;
        /**  The authority of the Font Provider to be used for the request. 

<p>May be a reference to another resource, in the form
<code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or to a theme attribute
in the form <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code>.
         */
        public static final int fontProviderAuthority=0x7f010004;
        /**  The sets of hashes for the certificates to take into account when checking the
 Font Provider. Multiple sets can be specified, each represents a set of hashes.  The
 format is a list of hashes separated by commas while the sets are separated by
 semicolon.<p>
 In the case of multiple sets of hashes, the Font Provider will be considered verified
 if any set of hashes matches the certificates of the signed application. As a result,
 multiple sets of hashes allow the support of signed certificate updates.<p>
 If the system certificates need to be trusted for the Font Provider (such as for a
 Font Provider installed from the system image), the convenience value "system" can be
 used instead.
*/
        public static final int fontProviderCerts=0x7f010005;
        /**  The fetching strategy to use when fetching downloadable fonts.  If set to
 "blocking" (also the default), the calling thread is blocked until the fonts are
 fetched and then return the result.  If set to "async", the font request will be
 initiated and early return, the result is through the callback when the fonts are
 fetched.
*/
        public static final int fontProviderFetchStrategy=0x7f010006;
        /**  The timeout in milliseconds for the fetching strategy when fetching the font
 from a Font Provider.  A timeout of 0 means that the default timeout for each fetch
 attempt is used (which is different between API levels).<p>The timeout can be
 "forever", in which case, the system is going to retry infinitely many times until
 the Font Provider returns a result.
*/
        public static final int fontProviderFetchTimeout=0x7f010007;
        /**  The package for the Font Provider to be used for the request. This is used to
 verify the identity of the provider. 
*/
        public static final int fontProviderPackage=0x7f010008;
        /**  The query to be sent over to the Font Provider.  Please refer to
 ContentContract.Families.URI_BUILDER for details.
*/
        public static final int fontProviderQuery=0x7f010009;
        /**  The italics sytle of the specified font in [italic, normal].  This
information will be used for font matching. 

<p>May be a reference to another resource, in the form
<code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or to a theme attribute
in the form <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code>.
         */
        public static final int fontStyle=0x7f01000a;
        /**  The weight of the specified font.  Please refer to [android.graphics.Typeface]
static int. 

<p>May be a reference to another resource, in the form
<code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or to a theme attribute
in the form <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code>.
         */
        public static final int fontWeight=0x7f01000b;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=0x7f020000;
    }
    public static final class color {
        /** Colors from color.xml 
         */
        public static final int black=0x7f030000;
        public static final int ic_launcher_background=0x7f030001;
        public static final int notification_action_color_filter=0x7f030002;
        public static final int notification_icon_bg_color=0x7f030003;
        public static final int notification_material_background_media_default_color=0x7f030004;
        public static final int primary_text_default_material_dark=0x7f030005;
        public static final int ripple_material_light=0x7f030006;
        public static final int secondary_text_default_material_dark=0x7f030007;
        public static final int secondary_text_default_material_light=0x7f030008;
        public static final int title=0x7f030009;
        public static final int transparent=0x7f03000a;
        public static final int tt=0x7f03000b;
        public static final int tt2=0x7f03000c;
    }
    public static final class dimen {
        /** Dimensions from dimens.xml 
         */
        public static final int compat_button_inset_horizontal_material=0x7f040000;
        public static final int compat_button_inset_vertical_material=0x7f040001;
        public static final int compat_button_padding_horizontal_material=0x7f040002;
        public static final int compat_button_padding_vertical_material=0x7f040003;
        public static final int compat_control_corner_material=0x7f040004;
        public static final int notification_action_icon_size=0x7f040005;
        public static final int notification_action_text_size=0x7f040006;
        public static final int notification_big_circle_margin=0x7f040007;
        public static final int notification_content_margin_start=0x7f040008;
        public static final int notification_large_icon_height=0x7f040009;
        public static final int notification_large_icon_width=0x7f04000a;
        public static final int notification_main_column_padding_top=0x7f04000b;
        public static final int notification_media_narrow_margin=0x7f04000c;
        public static final int notification_right_icon_size=0x7f04000d;
        public static final int notification_right_side_padding_top=0x7f04000e;
        public static final int notification_small_icon_background_padding=0x7f04000f;
        public static final int notification_small_icon_size_as_large=0x7f040010;
        public static final int notification_subtext_size=0x7f040011;
        public static final int notification_top_pad=0x7f040012;
        public static final int notification_top_pad_large_text=0x7f040013;
    }
    public static final class drawable {
        /** Drawables from drawable.xml 
         */
        public static final int background=0x7f050000;
        public static final int bbb=0x7f050001;
        public static final int bbb2=0x7f050002;
        public static final int bg_color=0x7f050003;
        public static final int bg_color2=0x7f050004;
        public static final int bgfill=0x7f050005;
        public static final int bh1=0x7f050006;
        public static final int bh2=0x7f050007;
        public static final int bh3=0x7f050008;
        public static final int bh4=0x7f050009;
        public static final int bh5=0x7f05000a;
        public static final int bh6=0x7f05000b;
        public static final int bh7=0x7f05000c;
        public static final int bh8=0x7f05000d;
        public static final int bh9=0x7f05000e;
        public static final int brush=0x7f05000f;
        public static final int brush2=0x7f050010;
        public static final int btn_brush=0x7f050011;
        public static final int btn_clear=0x7f050012;
        public static final int btn_default_pressed=0x7f050013;
        public static final int btn_menu=0x7f050014;
        public static final int btn_mode=0x7f050015;
        public static final int btn_palete=0x7f050016;
        public static final int btn_pause=0x7f050017;
        public static final int btn_play=0x7f050018;
        public static final int btn_redo=0x7f050019;
        public static final int btn_save=0x7f05001a;
        public static final int btn_share=0x7f05001b;
        public static final int btn_undo=0x7f05001c;
        public static final int c1=0x7f05001d;
        public static final int c2=0x7f05001e;
        public static final int c_1=0x7f05001f;
        public static final int c_2=0x7f050020;
        public static final int clear=0x7f050021;
        public static final int del=0x7f050022;
        public static final int dialog_border=0x7f050023;
        public static final int ic_action_search=0x7f050024;
        public static final int mainscreen=0x7f050025;
        public static final int md0=0x7f050026;
        public static final int md0_dn=0x7f050027;
        public static final int md0_up=0x7f050028;
        public static final int menu=0x7f050029;
        public static final int mir1_4=0x7f05002a;
        public static final int mir1_5=0x7f05002b;
        public static final int mir1_6=0x7f05002c;
        public static final int mir1_7=0x7f05002d;
        public static final int mir1_8=0x7f05002e;
        public static final int mir1_9=0x7f05002f;
        public static final int mir2_3=0x7f050030;
        public static final int mir2_4=0x7f050031;
        public static final int mir2_5=0x7f050032;
        public static final int mir2_6=0x7f050033;
        public static final int mir2_7=0x7f050034;
        public static final int mir2_8=0x7f050035;
        public static final int mir2_9=0x7f050036;
        public static final int mirr_0=0x7f050037;
        public static final int mirr_h=0x7f050038;
        public static final int mirr_v=0x7f050039;
        public static final int mode=0x7f05003a;
        public static final int notification_action_background=0x7f05003b;
        public static final int notification_bg=0x7f05003c;
        public static final int notification_bg_low=0x7f05003d;
        public static final int notification_bg_low_normal=0x7f05003e;
        public static final int notification_bg_low_pressed=0x7f05003f;
        public static final int notification_bg_normal=0x7f050040;
        public static final int notification_bg_normal_pressed=0x7f050041;
        public static final int notification_icon_background=0x7f050042;
        public static final int notification_template_icon_bg=0x7f050043;
        public static final int notification_template_icon_low_bg=0x7f050044;
        public static final int notification_tile_bg=0x7f050045;
        public static final int notify_panel_notification_icon_bg=0x7f050046;
        public static final int p=0x7f050047;
        public static final int pa1=0x7f050048;
        public static final int pa2=0x7f050049;
        public static final int pa3=0x7f05004a;
        public static final int pa4=0x7f05004b;
        public static final int pa5=0x7f05004c;
        public static final int pa6=0x7f05004d;
        public static final int palete=0x7f05004e;
        public static final int pause=0x7f05004f;
        public static final int play=0x7f050050;
        public static final int play2=0x7f050051;
        public static final int redo=0x7f050052;
        public static final int save=0x7f050053;
        public static final int share=0x7f050054;
        public static final int share2=0x7f050055;
        public static final int star5=0x7f050056;
        public static final int tools2=0x7f050057;
        public static final int undo=0x7f050058;
        public static final int wood=0x7f050059;
        public static final int zimg=0x7f05005a;
    }
    public static final class id {
        /** IDs from id.xml 
         */
        public static final int LinearLayout1=0x7f060000;
        public static final int LinearLayout2=0x7f060001;
        public static final int LinearLayout3=0x7f060002;
        public static final int LinearLayout4=0x7f060003;
        public static final int LinearLayout5=0x7f060004;
        public static final int LinearLayout6=0x7f060005;
        public static final int RelativeLayout1=0x7f060006;
        public static final int TextView01=0x7f060007;
        public static final int TextView02=0x7f060008;
        public static final int TextView03=0x7f060009;
        public static final int action0=0x7f06000a;
        public static final int action_container=0x7f06000b;
        public static final int action_divider=0x7f06000c;
        public static final int action_image=0x7f06000d;
        public static final int action_text=0x7f06000e;
        public static final int actions=0x7f06000f;
        public static final int async=0x7f060010;
        public static final int blocking=0x7f060011;
        public static final int brush1=0x7f060012;
        public static final int brush2=0x7f060013;
        public static final int brush3=0x7f060014;
        public static final int brush4=0x7f060015;
        public static final int brush5=0x7f060016;
        public static final int brush6=0x7f060017;
        public static final int brush7=0x7f060018;
        public static final int brush8=0x7f060019;
        public static final int brush9=0x7f06001a;
        public static final int btn_brush=0x7f06001b;
        public static final int btn_clear=0x7f06001c;
        public static final int btn_color=0x7f06001d;
        public static final int btn_del=0x7f06001e;
        public static final int btn_gallery=0x7f06001f;
        public static final int btn_menu=0x7f060020;
        public static final int btn_mode=0x7f060021;
        public static final int btn_pause=0x7f060022;
        public static final int btn_play=0x7f060023;
        public static final int btn_redo=0x7f060024;
        public static final int btn_save=0x7f060025;
        public static final int btn_share=0x7f060026;
        public static final int btn_star=0x7f060027;
        public static final int btn_undo=0x7f060028;
        public static final int btncancel=0x7f060029;
        public static final int cancel_action=0x7f06002a;
        public static final int chronometer=0x7f06002b;
        public static final int color0=0x7f06002c;
        public static final int color1=0x7f06002d;
        public static final int color10=0x7f06002e;
        public static final int color11=0x7f06002f;
        public static final int color12=0x7f060030;
        public static final int color13=0x7f060031;
        public static final int color14=0x7f060032;
        public static final int color15=0x7f060033;
        public static final int color16=0x7f060034;
        public static final int color17=0x7f060035;
        public static final int color18=0x7f060036;
        public static final int color19=0x7f060037;
        public static final int color2=0x7f060038;
        public static final int color20=0x7f060039;
        public static final int color21=0x7f06003a;
        public static final int color22=0x7f06003b;
        public static final int color23=0x7f06003c;
        public static final int color24=0x7f06003d;
        public static final int color3=0x7f06003e;
        public static final int color4=0x7f06003f;
        public static final int color5=0x7f060040;
        public static final int color6=0x7f060041;
        public static final int color7=0x7f060042;
        public static final int color8=0x7f060043;
        public static final int color9=0x7f060044;
        public static final int color_c1=0x7f060045;
        public static final int color_c2=0x7f060046;
        public static final int color_c3=0x7f060047;
        public static final int end_padder=0x7f060048;
        public static final int forever=0x7f060049;
        public static final int grid=0x7f06004a;
        public static final int horizontalScrollView1=0x7f06004b;
        public static final int icon=0x7f06004c;
        public static final int icon_group=0x7f06004d;
        public static final int image=0x7f06004e;
        public static final int imageView2=0x7f06004f;
        public static final int info=0x7f060050;
        public static final int italic=0x7f060051;
        public static final int label=0x7f060052;
        public static final int line1=0x7f060053;
        public static final int line3=0x7f060054;
        public static final int linearLayout1=0x7f060055;
        public static final int linearLayout2=0x7f060056;
        public static final int media_actions=0x7f060057;
        public static final int mirror1=0x7f060058;
        public static final int mirror14=0x7f060059;
        public static final int mirror15=0x7f06005a;
        public static final int mirror16=0x7f06005b;
        public static final int mirror17=0x7f06005c;
        public static final int mirror18=0x7f06005d;
        public static final int mirror19=0x7f06005e;
        public static final int mirror2=0x7f06005f;
        public static final int mirror23=0x7f060060;
        public static final int mirror24=0x7f060061;
        public static final int mirror25=0x7f060062;
        public static final int mirror26=0x7f060063;
        public static final int mirror27=0x7f060064;
        public static final int mirror28=0x7f060065;
        public static final int mirror29=0x7f060066;
        public static final int mirror3=0x7f060067;
        public static final int mode0=0x7f060068;
        public static final int mode1=0x7f060069;
        public static final int mode2=0x7f06006a;
        public static final int mode3=0x7f06006b;
        public static final int mode4=0x7f06006c;
        public static final int mode5=0x7f06006d;
        public static final int normal=0x7f06006e;
        public static final int notification_background=0x7f06006f;
        public static final int notification_main_column=0x7f060070;
        public static final int notification_main_column_container=0x7f060071;
        public static final int pager=0x7f060072;
        public static final int panel1=0x7f060073;
        public static final int panel2=0x7f060074;
        public static final int progressBar1=0x7f060075;
        public static final int relativeLayout1=0x7f060076;
        public static final int right_icon=0x7f060077;
        public static final int right_side=0x7f060078;
        public static final int status_bar_latest_event_content=0x7f060079;
        public static final int text=0x7f06007a;
        public static final int text2=0x7f06007b;
        public static final int textView1=0x7f06007c;
        public static final int text_dn=0x7f06007d;
        public static final int time=0x7f06007e;
        public static final int title=0x7f06007f;
    }
    public static final class integer {
        /** Integers from integers.xml 
         */
        public static final int cancel_button_image_alpha=0x7f070000;
        public static final int google_play_services_version=0x7f070001;
        public static final int status_bar_notification_info_maxnum=0x7f070002;
    }
    public static final class layout {
        /** Layouts from layout.xml 
         */
        public static final int activity_gallery=0x7f080000;
        public static final int activity_gallery2=0x7f080001;
        public static final int activity_main=0x7f080002;
        public static final int activity_main2=0x7f080003;
        public static final int activity_play=0x7f080004;
        public static final int activity_start=0x7f080005;
        public static final int background=0x7f080006;
        public static final int brush=0x7f080007;
        public static final int color=0x7f080008;
        public static final int dialog_wait=0x7f080009;
        public static final int mirror=0x7f08000a;
        public static final int mode=0x7f08000b;
        public static final int notification_action=0x7f08000c;
        public static final int notification_action_tombstone=0x7f08000d;
        public static final int notification_media_action=0x7f08000e;
        public static final int notification_media_cancel_action=0x7f08000f;
        public static final int notification_template_big_media=0x7f080010;
        public static final int notification_template_big_media_custom=0x7f080011;
        public static final int notification_template_big_media_narrow=0x7f080012;
        public static final int notification_template_big_media_narrow_custom=0x7f080013;
        public static final int notification_template_custom_big=0x7f080014;
        public static final int notification_template_icon_group=0x7f080015;
        public static final int notification_template_lines_media=0x7f080016;
        public static final int notification_template_media=0x7f080017;
        public static final int notification_template_media_custom=0x7f080018;
        public static final int notification_template_part_chronometer=0x7f080019;
        public static final int notification_template_part_time=0x7f08001a;
        public static final int pager_view=0x7f08001b;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f090000;
        public static final int ic_launcher_foreground=0x7f090001;
        public static final int ic_launcher_round=0x7f090002;
    }
    public static final class string {
        /** Strings from string.xml 
         */
        public static final int D11=0x7f0a0000;
        public static final int D12=0x7f0a0001;
        public static final int D13=0x7f0a0002;
        public static final int D14=0x7f0a0003;
        public static final int DEVELOPER=0x7f0a0004;
        public static final int WriteExternalStorage=0x7f0a0005;
        public static final int app_name=0x7f0a0006;
        public static final int common_google_play_services_unknown_issue=0x7f0a0007;
        public static final int msg_share=0x7f0a0008;
        public static final int myFolder=0x7f0a0009;
        public static final int s1=0x7f0a000a;
        public static final int s2=0x7f0a000b;
        public static final int s3=0x7f0a000c;
        public static final int s4=0x7f0a000d;
        public static final int s5=0x7f0a000e;
        public static final int s6=0x7f0a000f;
        public static final int s7=0x7f0a0010;
        public static final int status_bar_notification_info_overflow=0x7f0a0011;
    }
    public static final class style {
        /** Style from theme.xml 
         */
        public static final int TextAppearance_Compat_Notification=0x7f0b0000;
        public static final int TextAppearance_Compat_Notification_Info=0x7f0b0001;
        public static final int TextAppearance_Compat_Notification_Info_Media=0x7f0b0002;
        public static final int TextAppearance_Compat_Notification_Line2=0x7f0b0003;
        public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f0b0004;
        public static final int TextAppearance_Compat_Notification_Media=0x7f0b0005;
        public static final int TextAppearance_Compat_Notification_Time=0x7f0b0006;
        public static final int TextAppearance_Compat_Notification_Time_Media=0x7f0b0007;
        public static final int TextAppearance_Compat_Notification_Title=0x7f0b0008;
        public static final int TextAppearance_Compat_Notification_Title_Media=0x7f0b0009;
        public static final int Theme_IAPTheme=0x7f0b000a;
        public static final int Widget_Compat_NotificationActionContainer=0x7f0b000b;
        public static final int Widget_Compat_NotificationActionText=0x7f0b000c;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FontFamily = {
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {
            0x7f010003, 0x7f01000a, 0x7f01000b
        };
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
    };
}
