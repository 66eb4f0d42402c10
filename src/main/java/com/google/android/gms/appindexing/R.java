package com.google.android.gms.appindexing;

public final class R
{

  private R()
  {
  }

  public static final class attr
  {

    public static final int circleCrop = 0x7f02004f;
    public static final int imageAspectRatio = 0x7f0200a5;
    public static final int imageAspectRatioAdjust = 0x7f0200a6;

    private attr()
    {
    }
  }


  public static final class color
  {

    public static final int common_action_bar_splitter = 0x7f040036;
    public static final int common_signin_btn_dark_text_default = 0x7f040037;
    public static final int common_signin_btn_dark_text_disabled = 0x7f040038;
    public static final int common_signin_btn_dark_text_focused = 0x7f040039;
    public static final int common_signin_btn_dark_text_pressed = 0x7f04003a;
    public static final int common_signin_btn_default_background = 0x7f04003b;
    public static final int common_signin_btn_light_text_default = 0x7f04003c;
    public static final int common_signin_btn_light_text_disabled = 0x7f04003d;
    public static final int common_signin_btn_light_text_focused = 0x7f04003e;
    public static final int common_signin_btn_light_text_pressed = 0x7f04003f;
    public static final int common_signin_btn_text_dark = 0x7f040040;
    public static final int common_signin_btn_text_light = 0x7f040041;

    private color()
    {
    }
  }


  public static final class drawable
  {

    public static final int common_full_open_on_phone = 0x7f060094;
    public static final int common_ic_googleplayservices = 0x7f060095;

    private drawable()
    {
    }
  }


  public static final class id
  {

    public static final int adjust_height = 0x7f070023;
    public static final int adjust_width = 0x7f070024;
    public static final int none = 0x7f070129;
    public static final int normal = 0x7f07012a;
    public static final int wrap_content = 0x7f070232;

    private id()
    {
    }
  }


  public static final class integer
  {

    public static final int google_play_services_version = 0x7f080007;

    private integer()
    {
    }
  }


  public static final class string
  {

    public static final int auth_google_play_services_client_facebook_display_name = 0x7f0b0021;
    public static final int auth_google_play_services_client_google_display_name = 0x7f0b0022;
    public static final int common_android_wear_notification_needs_update_text = 0x7f0b0026;
    public static final int common_android_wear_update_text = 0x7f0b0027;
    public static final int common_android_wear_update_title = 0x7f0b0028;
    public static final int common_google_play_services_api_unavailable_text = 0x7f0b0029;
    public static final int common_google_play_services_enable_button = 0x7f0b002a;
    public static final int common_google_play_services_enable_text = 0x7f0b002b;
    public static final int common_google_play_services_enable_title = 0x7f0b002c;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f0b002d;
    public static final int common_google_play_services_install_button = 0x7f0b002e;
    public static final int common_google_play_services_install_text_phone = 0x7f0b002f;
    public static final int common_google_play_services_install_text_tablet = 0x7f0b0030;
    public static final int common_google_play_services_install_title = 0x7f0b0031;
    public static final int common_google_play_services_invalid_account_text = 0x7f0b0032;
    public static final int common_google_play_services_invalid_account_title = 0x7f0b0033;
    public static final int common_google_play_services_needs_enabling_title = 0x7f0b0034;
    public static final int common_google_play_services_network_error_text = 0x7f0b0035;
    public static final int common_google_play_services_network_error_title = 0x7f0b0036;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f0b0037;
    public static final int common_google_play_services_notification_ticker = 0x7f0b0038;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f0b0039;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f0b003a;
    public static final int common_google_play_services_unknown_issue = 0x7f0b003b;
    public static final int common_google_play_services_unsupported_text = 0x7f0b003c;
    public static final int common_google_play_services_unsupported_title = 0x7f0b003d;
    public static final int common_google_play_services_update_button = 0x7f0b003e;
    public static final int common_google_play_services_update_text = 0x7f0b003f;
    public static final int common_google_play_services_update_title = 0x7f0b0040;
    public static final int common_google_play_services_updating_text = 0x7f0b0041;
    public static final int common_google_play_services_updating_title = 0x7f0b0042;
    public static final int common_open_on_phone = 0x7f0b0043;

    private string()
    {
    }
  }


  public static final class styleable
  {

    public static final int LoadingImageView[] = {
        0x7f02004f, 0x7f0200a5, 0x7f0200a6
    };
    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;

    private styleable()
    {
    }
  }

}
