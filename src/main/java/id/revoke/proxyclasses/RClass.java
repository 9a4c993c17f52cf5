/*
 * Gathers app resource ids into public static int fields, each set once from its R constant when
 * RClass is first initialized, in declaration order. A field name is the R nested class name, an
 * underscore, then the resource name, so R.layout.pdf_page becomes layout_pdf_page and
 * R.id.nav_view becomes id_nav_view. Entries cover colors, one drawable, view ids, layouts, one
 * mipmap and strings; three of the id fields are final and the rest can be reassigned.
 */
package id.revoke.proxyclasses;

import com.dordenia.R;

/**
 * Copies resource ids from com.dordenia.R into static fields, so code here compiles
 * against that one R class. Renaming or deleting any referenced resource in the app breaks the
 * build in this file. Each field name must track its resource name exactly as spelled, including
 * string_faileddescritpion.
 */
public class RClass {
  /**
   * Non-final like most fields here, so code may assign another id and later readers see that
   * value instead of the R constant.
   */
  public static int color_atamBlue = R.color.atamBlue;
  public static int color_transparent = R.color.transparent;
  public static int color_watermark = R.color.watermark;
  public static int color_white = R.color.white;
  /**
   * drawable_ic_stat_noti is the single drawable id copied here; the drawable_ prefix names R's
   * nested class, not a file type.
   */
  public static int drawable_ic_stat_noti = R.drawable.ic_stat_noti;
  /**
   * R.id entries follow in roughly alphabetical order; sign_in_button is the one id kept apart,
   * after the mipmap entry.
   */
  public static int id_addMenu = R.id.addMenu;
  public static int id_backMenu = R.id.backMenu;
  public static int id_backbutton = R.id.backbutton;
  public static int id_cameraViewPort = R.id.cameraViewPort;
  public static int id_camerapreview = R.id.camerapreview;
  /**
   * The eight ch ids run from ch1 to ch8 with no gaps.
   */
  public static int id_ch1 = R.id.ch1;
  public static int id_ch2 = R.id.ch2;
  public static int id_ch3 = R.id.ch3;
  public static int id_ch4 = R.id.ch4;
  public static int id_ch5 = R.id.ch5;
  public static int id_ch6 = R.id.ch6;
  public static int id_ch7 = R.id.ch7;
  public static int id_ch8 = R.id.ch8;
  public static int id_container = R.id.container;
  public static int id_dateSent = R.id.dateSent;
  public static int id_detail = R.id.detail;
  public static int id_details = R.id.details;
  public static int id_dialogtext = R.id.dialogtext;
  public static int id_documentStatus = R.id.documentStatus;
  public static int id_documentStatusDescription = R.id.documentStatusDescription;
  public static int id_drawer_layout = R.id.drawer_layout;
  public static int id_fulScreen = R.id.fulScreen;
  public static int id_gradientHeader = R.id.gradientHeader;
  public static int id_header = R.id.header;
  public static int id_heading = R.id.heading;
  public static int id_image = R.id.image;
  /**
   * Final, unlike its neighbours, so it cannot be reassigned; when R.id.info is a compile-time
   * constant this field is one too and can serve as a switch case label.
   */
  public static final int id_info = R.id.info;
  public static int id_layout_stub = R.id.layout_stub;
  public static int id_message = R.id.message;
  public static int id_name = R.id.name;
  public static int id_navMenu = R.id.navMenu;
  public static int id_nav_view = R.id.nav_view;
  public static int id_negativeButton = R.id.negativeButton;
  public static int id_optionsMenu = R.id.optionsMenu;
  public static int id_page = R.id.page;
  /**
   * Final for the same reason as id_info, with the same effect on reassignment and case labels.
   */
  public static final int id_picture = R.id.picture;
  public static int id_positiveButton = R.id.positiveButton;
  public static int id_saveIcon = R.id.saveIcon;
  public static int id_scanMessage = R.id.scanMessage;
  public static int id_screenLayout = R.id.screenLayout;
  public static int id_shareMenu = R.id.shareMenu;
  public static int id_text = R.id.text;
  public static int id_texture = R.id.texture;
  public static int id_title = R.id.title;
  public static int id_toolbar = R.id.toolbar;
  public static int id_value = R.id.value;
  /**
   * Layout ids start here and keep the resource's own underscores after the layout_ prefix, as in
   * layout_activity_camera_scanner from R.layout.activity_camera_scanner.
   */
  public static int layout_activity_camera = R.layout.activity_camera;
  public static int layout_activity_camera_scanner = R.layout.activity_camera_scanner;
  public static int layout_activity_nfcscan = R.layout.activity_nfcscan;
  public static int layout_activity_signin = R.layout.activity_signin;
  public static int layout_activity_yoti_login = R.layout.activity_yoti_login;
  public static int layout_base_activity_drawer = R.layout.base_activity_drawer;
  public static int layout_fragment_camera2_basic = R.layout.fragment_camera2_basic;
  public static int layout_generic_dialog_fragment = R.layout.generic_dialog_fragment;
  public static int layout_pdf_item = R.layout.pdf_item;
  public static int layout_pdf_page = R.layout.pdf_page;
  public static int layout_pdf_selfie = R.layout.pdf_selfie;
  public static int layout_please_wait_dialog = R.layout.please_wait_dialog;
  public static int layout_view_document_item = R.layout.view_document_item;
  public static int mipmap_ic_launcher = R.mipmap.ic_launcher;
  /**
   * Third final field; it sits after the mipmap entry rather than among the other R.id fields.
   */
  public static final int id_sign_in_button = R.id.sign_in_button;
  /**
   * String ids follow; the four description ids here each have a like-named short string further
   * down, namely notsent, sent, success and failed.
   */
  public static int string_notsentdescription = R.string.notsentdescription;
  public static int string_sentdescription = R.string.sentdescription;
  public static int string_successdescription = R.string.successdescription;
  public static int string_faileddescritpion = R.string.faileddescritpion;
  public static int string_notsent = R.string.notsent;
  public static int string_genericdocument = R.string.genericdocument;
  public static int string_sent = R.string.sent;
  public static int string_success = R.string.success;
  public static int string_failed = R.string.failed;
  public static int string_tryagain = R.string.tryagain;
  public static int string_backupfoldername = R.string.backupfoldername;
  public static int string_scanning_passport = R.string.scanning_passport;
  public static int string_camera_info = R.string.camera_info;
  public static int string_phonenumber = R.string.phonenumber;
  public static int string_anerroroccured = R.string.anerroroccured;
  public static int string_selfietaken = R.string.selfietaken;
  public static int string_passportchip = R.string.passportchip;
  public static int string_creditcard = R.string.creditcard;
  public static int string_contactsaved = R.string.contactsaved;
  public static int string_channel_description = R.string.channel_description;
  public static int string_channel_name = R.string.channel_name;
  public static int string_drivinglicense = R.string.drivinglicense;
  public static int string_email_address = R.string.email_address;
  public static int string_isnfcontitle = R.string.isnfcontitle;
  public static int string_isnfcontitlemessage = R.string.isnfcontitlemessage;
  public static int string_electricitybill = R.string.electricitybill;
  public static int string_oilbill = R.string.oilbill;
  public static int string_passport = R.string.passport;
  public static int string_ok = R.string.ok;
  public static int string_no = R.string.no;
  public static int string_send = R.string.send;
  public static int string_socialsecurity = R.string.socialsecurity;
  public static int string_turnnfcon = R.string.turnnfcon;
  public static int string_utilitybill = R.string.utilitybill;
  public static int string_waterbill = R.string.waterbill;
  public static int string_yes = R.string.yes;
  /**
   * string_address ends the list; a field added after it is initialized last, since static fields
   * initialize in declaration order.
   */
  public static int string_address = R.string.address;
}
