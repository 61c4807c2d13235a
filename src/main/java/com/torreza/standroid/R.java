package com.torreza.standroid;

public final class R {
    public static final class anim {
        public static final int blink=0x7f040000;
        public static final int blink2=0x7f040001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int red=0x7f090000;
        public static final int white=0x7f090001;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int button_10=0x7f020001;
        public static final int button_100=0x7f020002;
        public static final int button_20=0x7f020003;
        public static final int button_30=0x7f020004;
        public static final int button_40=0x7f020005;
        public static final int button_50=0x7f020006;
        public static final int button_60=0x7f020007;
        public static final int button_70=0x7f020008;
        public static final int button_80=0x7f020009;
        public static final int button_90=0x7f02000a;
        public static final int green=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int me=0x7f02000d;
        public static final int more=0x7f02000e;
        public static final int off_on=0x7f02000f;
        public static final int on_off=0x7f020010;
        public static final int pic=0x7f020011;
        public static final int police=0x7f020012;
        public static final int seekbar_progress=0x7f020013;
        public static final int shake_off=0x7f020014;
        public static final int shake_on=0x7f020015;
        public static final int shine_btn=0x7f020016;
        public static final int switch_o=0x7f020017;
        public static final int switch_of=0x7f020018;
        public static final int switch_off=0x7f020019;
        public static final int switch_on=0x7f02001a;
        public static final int white=0x7f02001b;
        public static final int whitepatch=0x7f02001c;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f0b000d;
        public static final int SecondaryProgress=0x01010000;
        /** The switch */
        public static final int Switch_off=0x7f0b0007;
        public static final int action_settings=0x7f0b000f;
        public static final int adView=0x7f0b0000;
        public static final int button=0x7f0b0001;
        public static final int imageViewBatteryState=0x7f0b0009;
        public static final int pager=0x7f0b000e;
        public static final int police=0x7f0b0002;
        public static final int seekbar_bar=0x7f0b0003;
        public static final int sh=0x7f0b000a;
        public static final int shake_on=0x7f0b0005;
        public static final int shit=0x7f0b000b;
        public static final int strobe=0x7f0b0006;
        public static final int textViewBatteryInfo=0x7f0b000c;
        public static final int warning_shot=0x7f0b0008;
        public static final int white_photo=0x7f0b0004;
    }
    public static final class layout {
        public static final int act_small_button=0x7f030000;
        public static final int activity_blink=0x7f030001;
        public static final int activity_flashlight_widget_receive=0x7f030002;
        public static final int activity_flashlight_widget_receiver=0x7f030003;
        public static final int activity_main=0x7f030004;
        public static final int activity_white_screen=0x7f030005;
        public static final int flash_widget=0x7f030006;
        public static final int main_activity=0x7f030007;
        public static final int widget_layout=0x7f030008;
    }
    public static final class menu {
        public static final int android=0x7f0a0000;
        public static final int broadcast_receiver=0x7f0a0001;
        public static final int flashlight_widget=0x7f0a0002;
        public static final int flashlight_widget_receiver=0x7f0a0003;
        public static final int ios=0x7f0a0004;
        public static final int main_activity1=0x7f0a0005;
        public static final int play_audio=0x7f0a0006;
        public static final int police=0x7f0a0007;
        public static final int rate_me_maybe=0x7f0a0008;
        public static final int rotary_knob_view=0x7f0a0009;
        public static final int sample=0x7f0a000a;
        public static final int shortcut=0x7f0a000b;
        public static final int small_button=0x7f0a000c;
        public static final int strobe=0x7f0a000d;
        public static final int strobe_runner=0x7f0a000e;
    }
    public static final class string {
        public static final int Button=0x7f070004;
        public static final int Button1=0x7f070005;
        public static final int Settings=0x7f070001;
        public static final int action_settings=0x7f070007;
        public static final int app_name=0x7f070000;
        public static final int button_back=0x7f070008;
        public static final int healthwarning=0x7f070016;
        public static final int healthwarning2=0x7f07001a;
        public static final int hello_world=0x7f07000b;
        public static final int no_camera=0x7f070023;
        public static final int no_flash=0x7f070019;
        public static final int nocamera=0x7f070018;
        public static final int powerbuttonoff=0x7f070017;
        public static final int powerbuttonon=0x7f070013;
        public static final int shortcut=0x7f070003;
        public static final int shortcut_label=0x7f070002;
        public static final int speed=0x7f070014;
        public static final int speedoff=0x7f070015;
        public static final int title_activity_android=0x7f070026;
        public static final int title_activity_battery=0x7f07000e;
        public static final int title_activity_broadcast_receiver=0x7f070021;
        public static final int title_activity_flashlight_widget_provider=0x7f07001f;
        public static final int title_activity_flashlight_widget_receiver=0x7f070020;
        public static final int title_activity_fragment=0x7f070024;
        public static final int title_activity_ios=0x7f070025;
        public static final int title_activity_main_activity1=0x7f070006;
        public static final int title_activity_mmbanner=0x7f07000f;
        public static final int title_activity_play_audio=0x7f070022;
        public static final int title_activity_police=0x7f07000a;
        public static final int title_activity_rate_me_maybe=0x7f07001d;
        public static final int title_activity_rate_me_maybe_fragment=0x7f07001c;
        public static final int title_activity_refresh_handler=0x7f070010;
        public static final int title_activity_sample=0x7f07001e;
        public static final int title_activity_settings=0x7f070009;
        public static final int title_activity_shortcut=0x7f07001b;
        public static final int title_activity_small_button=0x7f07000d;
        public static final int title_activity_strobe=0x7f070011;
        public static final int title_activity_strobe_runner=0x7f070012;
        public static final int title_activity_warning_shot=0x7f07000c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
    public static final class xml {
        public static final int flashlight_appwidget_info=0x7f050000;
    }
}
