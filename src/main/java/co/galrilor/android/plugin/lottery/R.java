package co.galrilor.android.plugin.lottery;

public final class R {

	public static final class attr {

		public static final int padding=0x7f010040;
		public static final int shadowColor=0x7f01003f;
		public static final int strokeWidth=0x7f010041;
		public static final int cornerRadius=0x7f010042;
		public static final int halfBaseOfLeg=0x7f010043;

		public static final int titleTextSize=0x7f01002f;
		public static final int titleTextColor=0x7f010032;
		public static final int rightTextColor=0x7f010033;
		public static final int leftTextColor=0x7f010031;
		public static final int rightImgVisible=0x7f010035;
		public static final int leftImgVisible=0x7f010034;
		public static final int titleText=0x7f01002c;
		public static final int rightText=0x7f01002d;
		public static final int leftText=0x7f01002b;
		public static final int titleVisible=0x7f010029;
		public static final int rightTextVisible=0x7f01002a;
		public static final int leftTextVisible=0x7f010028;
		public static final int leftTextSize=0x7f01002e;
		public static final int rightTextSize=0x7f010030;
		public static final int leftImg=0x7f010036;
		public static final int rightImg=0x7f010037;
		public static final int titleRightImg=0x7f010038;
		public static final int titleScroll=0x7f010039;
		public static final int titleBarLayoutId=0x7f01003a;

		public static final int timeBgSize=0x7f010005;
		public static final int isConvertDaysToHours=0x7f01000f;
		public static final int isShowHour=0x7f01000b;
		public static final int isTimeTextBold=0x7f010007;
		public static final int isSuffixTextBold=0x7f010010;
		public static final int suffixDay=0x7f010014;
		public static final int suffixHour=0x7f010015;
		public static final int suffixMillisecond=0x7f010018;
		public static final int suffixTextSize=0x7f010011;
		public static final int suffixTextColor=0x7f010012;
		public static final int timeTextSize=0x7f010008;
		public static final int timeTextColor=0x7f010009;
		public static final int suffixLRMargin=0x7f01001a;
		public static final int suffixGravity=0x7f010019;
		public static final int suffixHourRightMargin=0x7f01001e;
		public static final int suffixHourLeftMargin=0x7f01001d;
		public static final int suffixMinuteRightMargin=0x7f010020;
		public static final int suffixMinuteLeftMargin=0x7f01001f;
		public static final int isShowMillisecond=0x7f01000e;
		public static final int suffixMillisecondLeftMargin=0x7f010023;

		public static final int isShowTimeBgDivisionLine=0x7f010001;
		public static final int timeBgDivisionLineColor=0x7f010002;
		public static final int timeBgDivisionLineSize=0x7f010003;
		public static final int timeBgColor=0x7f010004;
		public static final int timeBgRadius=0x7f010006;

		public static final int isShowDay=0x7f01000a;
		public static final int isShowMinute=0x7f01000c;
		public static final int isShowSecond=0x7f01000d;

		public static final int isShowTimeBgBorder=0x7f010024;
		public static final int isHideTimeBackground=0x7f010000;
		public static final int timeBgBorderSize=0x7f010026;
		public static final int timeBgBorderColor=0x7f010025;
		public static final int timeBgBorderRadius=0x7f010027;
		public static final int suffix=0x7f010013;
		public static final int suffixMinute=0x7f010016;
		public static final int suffixSecond=0x7f010017;
		public static final int suffixDayLeftMargin=0x7f01001b;
		public static final int suffixDayRightMargin=0x7f01001c;
		public static final int suffixSecondLeftMargin=0x7f010021;
		public static final int suffixSecondRightMargin=0x7f010022;

		public static final int wlyHorizontalSpacing=0x7f01003b;
		public static final int wlyVerticalSpacing=0x7f01003c;
		public static final int wlyGravity=0x7f01003d;
		public static final int wlyLayout_gravity=0x7f01003e;

	}

	public static final class styleable {

		public static final int[] bubble={
				R.attr.shadowColor, R.attr.padding, R.attr.strokeWidth, R.attr.cornerRadius, R.attr.halfBaseOfLeg
		};

		public static final int[] TitleBar = {
				R.attr.leftTextVisible,
				R.attr.titleVisible,
				R.attr.rightTextVisible,
				R.attr.leftText,
				R.attr.titleText,
				R.attr.rightText,
				R.attr.leftTextSize,
				R.attr.titleTextSize,
				R.attr.rightTextSize,
				R.attr.leftTextColor,
				R.attr.titleTextColor,
				R.attr.rightTextColor,
				R.attr.leftImgVisible,
				R.attr.rightImgVisible,
				R.attr.leftImg,
				R.attr.rightImg,
				R.attr.titleRightImg,
				R.attr.titleScroll,
				R.attr.titleBarLayoutId
		};

		public static final int[] CountdownView = new int[] {
			R.attr.isHideTimeBackground,
			R.attr.isShowTimeBgDivisionLine,
			R.attr.timeBgDivisionLineColor,
			R.attr.timeBgDivisionLineSize,
			R.attr.timeBgColor,
			R.attr.timeBgSize,
			R.attr.timeBgRadius,
			R.attr.isTimeTextBold,
			R.attr.timeTextSize,
			R.attr.timeTextColor,
			R.attr.isShowDay,
			R.attr.isShowHour,
			R.attr.isShowMinute,
			R.attr.isShowSecond,
			R.attr.isShowMillisecond,
			R.attr.isConvertDaysToHours,
			R.attr.isSuffixTextBold,
			R.attr.suffixTextSize,
			R.attr.suffixTextColor,
			R.attr.suffix,
			R.attr.suffixDay,
			R.attr.suffixHour,
			R.attr.suffixMinute,
			R.attr.suffixSecond,
			R.attr.suffixMillisecond,
			R.attr.suffixGravity,
			R.attr.suffixLRMargin,
			R.attr.suffixDayLeftMargin,
			R.attr.suffixDayRightMargin,
			R.attr.suffixHourLeftMargin,
			R.attr.suffixHourRightMargin,
			R.attr.suffixMinuteLeftMargin,
			R.attr.suffixMinuteRightMargin,
			R.attr.suffixSecondLeftMargin,
			R.attr.suffixSecondRightMargin,
			R.attr.suffixMillisecondLeftMargin,
			R.attr.isShowTimeBgBorder,
			R.attr.timeBgBorderColor,
			R.attr.timeBgBorderSize,
			R.attr.timeBgBorderRadius,
		};

		public static final int[] WrapLayout = {
			R.attr.wlyHorizontalSpacing,
			R.attr.wlyVerticalSpacing,
			R.attr.wlyGravity,
		};

		public static final int[] WrapLayout_Layout = {
			R.attr.wlyLayout_gravity,
		};

		public static final int WrapLayout_wlyHorizontalSpacing    = 0;
		public static final int WrapLayout_wlyVerticalSpacing      = 1;
		public static final int WrapLayout_wlyGravity              = 2;
		public static final int WrapLayout_Layout_wlyLayout_gravity= 0;

		public static final int CountdownView_isShowTimeBgDivisionLine      = 1;
		public static final int CountdownView_timeBgDivisionLineSize        = 3;
		public static final int CountdownView_timeBgDivisionLineColor       = 2;
		public static final int CountdownView_timeBgColor                   = 4;
		public static final int CountdownView_timeTextColor                 = 9;
		public static final int CountdownView_timeTextSize                  = 8;
		public static final int CountdownView_timeBgSize                    = 5;
		public static final int CountdownView_timeBgRadius                  = 6;
		public static final int CountdownView_isTimeTextBold                = 7;
		public static final int CountdownView_suffixTextSize                = 17;
		public static final int CountdownView_suffixTextColor               = 18;
		public static final int CountdownView_suffix                        = 19;
		public static final int CountdownView_suffixDay                     = 20;
		public static final int CountdownView_suffixHour                    = 21;
		public static final int CountdownView_suffixMinute                  = 22;
		public static final int CountdownView_suffixSecond                  = 23;
		public static final int CountdownView_suffixMillisecond             = 24;
		public static final int CountdownView_suffixLRMargin                = 26;
		public static final int CountdownView_isSuffixTextBold              = 16;
		public static final int CountdownView_isShowDay                     = 10;
		public static final int CountdownView_isShowHour                    = 11;
		public static final int CountdownView_isShowMinute                  = 12;
		public static final int CountdownView_isShowSecond                  = 13;
		public static final int CountdownView_isShowMillisecond             = 14;
		public static final int CountdownView_isConvertDaysToHours          = 15;
		public static final int CountdownView_suffixGravity                 = 25;
		public static final int CountdownView_suffixDayLeftMargin           = 27;
		public static final int CountdownView_suffixDayRightMargin          = 28;
		public static final int CountdownView_suffixHourLeftMargin          = 29;
		public static final int CountdownView_suffixHourRightMargin         = 30;
		public static final int CountdownView_suffixMinuteLeftMargin        = 31;
		public static final int CountdownView_suffixMinuteRightMargin       = 32;
		public static final int CountdownView_suffixSecondLeftMargin        = 33;
		public static final int CountdownView_suffixSecondRightMargin       = 34;
		public static final int CountdownView_suffixMillisecondLeftMargin   = 35;
		public static final int CountdownView_isShowTimeBgBorder            = 36;
		public static final int CountdownView_timeBgBorderSize              = 38;
		public static final int CountdownView_timeBgBorderColor             = 37;
		public static final int CountdownView_timeBgBorderRadius            = 39;
		public static final int CountdownView_isHideTimeBackground          = 0;

		/**
		 * TitleBar 自定义属性数组
		 */
		public static final int TitleBar_titleBarLayoutId   = 18;
		public static final int TitleBar_leftTextVisible    = 0;
		public static final int TitleBar_rightTextVisible   = 2;
		public static final int TitleBar_leftText           = 3;
		public static final int TitleBar_rightText          = 5;
		public static final int TitleBar_titleText          = 4;
		public static final int TitleBar_leftTextSize       = 6;
		public static final int TitleBar_rightTextSize      = 8;
		public static final int TitleBar_titleTextSize      = 7;
		public static final int TitleBar_leftTextColor      = 9;
		public static final int TitleBar_rightTextColor     = 11;
		public static final int TitleBar_titleTextColor     = 10;
		public static final int TitleBar_leftImgVisible     = 12;
		public static final int TitleBar_rightImgVisible    = 13;
		public static final int TitleBar_leftImg            = 14;
		public static final int TitleBar_rightImg           = 15;
		public static final int TitleBar_titleRightImg      = 16;
		public static final int TitleBar_titleScroll        = 17;
		public static final int TitleBar_titleVisible       = 1;

		public static final int bubble_shadowColor = 0;
		public static final int bubble_padding = 1;
		public static final int bubble_strokeWidth = 2;
		public static final int bubble_cornerRadius = 3;
		public static final int bubble_halfBaseOfLeg = 4;

	}

	public static final class string{

		public static final int lottery_enable = 0x7f090004;
		public static final int app_name = 0x7f090000;
		public static final int tip_keep = 0x7f090008;
		public static final int tip_buycar = 0x7f090006;
		public static final int tip_price_buzu = 0x7f09000a;
		public static final int tip_less_price = 0x7f090009;
		public static final int tip_guoqi = 0x7f090007;
		public static final int jiezhi_qishu = 0x7f090003;
		public static final int fanli = 0x7f090002;
		public static final int caizhong = 0x7f090001;
		public static final int xieyi = 0x7f09000c;
		public static final int quanxian = 0x7f090005;
		public static final int wanfashuoming = 0x7f09000b;
		public static final int zhixuangdanshi = 0x7f09000d;
		public static final int zhixuangdanshizhuyi = 0x7f09000e;
	}

	public static final class layout{

		public static final int activity_main = 0x7f040004;
		public static final int adapter_item_zuihao = 0x7f040006;
		public static final int item_money=0x7f040016;
		public static final int item_threed_tv = 0x7f040019;
		public static final int item_threed_adapter_layout = 0x7f040018;
		public static final int dialog_fragment = 0x7f04000a;
		public static final int dialog_long_haoma_layout = 0x7f04000c;
		public static final int dialog_max_select_layout = 0x7f04000d;
		public static final int popwindow_history_kaijiang = 0x7f04001f;
		public static final int activity_lhc = 0x7f040003;
		public static final int item_wanfa_lhc = 0x7f04001a;
		public static final int dialog_keyborad_layout = 0x7f04000b;
		public static final int activity_intelligentchase_buycar = 0x7f040002;
		public static final int item_zhudan_adapter = 0x7f04001c;
		public static final int item_qihao_adapter = 0x7f040017;
		public static final int activity_buycar = 0x7f040001;
		public static final int dialog_caizhong_select = 0x7f040008;
		public static final int dialog_caizhong_select_item = 0x7f040009;
		public static final int item_gridview_pop = 0x7f040014;
		public static final int pop_more = 0x7f04001e;
		public static final int item_circle = 0x7f040012;
		public static final int item_circle_pk10 = 0x7f040013;
		public static final int head_textview=0x7f040011;
		public static final int popwindow_zhudan=0x7f040021;
		public static final int popwindow_qihao=0x7f040020;
		public static final int item_wanfa_menu=0x7f04001b;
		public static final int item_lisikaijiang_adapter=0x7f040015;
		public static final int change_wanfa_title=0x7f040007;
		public static final int head_left=0x7f04000f;
		public static final int head_right=0x7f040010;
		public static final int dialog_wanfa_shuoming=0x7f04000e;
		public static final int activity_amendment=0x7f040000;
		public static final int adapter_buycar=0x7f040005;
		public static final int low_adapter_buycar=0x7f04001d;
		public static final int view_balls=0x7f040022;
		public static final int view_common_dialog=0x7f040023;
		public static final int view_his_pop_head=0x7f040024;
		public static final int view_number_layout=0x7f040025;
		public static final int view_popup_window=0x7f040026;
	}

	public static final class color{
		public static final int ball_PK10_1=0x7f070000;
		public static final int ball_PK10_10=0x7f070001;
		public static final int ball_PK10_2=0x7f070002;
		public static final int ball_PK10_3=0x7f070003;
		public static final int ball_PK10_4=0x7f070004;
		public static final int ball_PK10_5=0x7f070005;
		public static final int ball_PK10_6=0x7f070006;
		public static final int ball_PK10_7=0x7f070007;
		public static final int ball_PK10_8=0x7f070008;
		public static final int ball_PK10_9=0x7f070009;
		public static final int ball_blue=0x7f07000a;
		public static final int ball_default=0x7f07000b;
		public static final int ball_green=0x7f07000c;
		public static final int ball_red=0x7f07000d;
		public static final int bank_gray=0x7f07000e;
		public static final int color_42A5D5=0x7f07000f;
		public static final int color_434343=0x7f070010;
		public static final int color_535353=0x7f070011;
		public static final int color_676767=0x7f070012;
		public static final int color_6a6a6a=0x7f070013;
		public static final int color_7d7d7d=0x7f070014;
		public static final int color_888888=0x7f070015;
		public static final int color_9d9d9d=0x7f070016;
		public static final int color_D5D5D5=0x7f070017;
		public static final int color_FF7C34=0x7f070018;
		public static final int color_dddddd=0x7f070019;
		public static final int color_dfdfdf=0x7f07001a;
		public static final int color_eb3349=0x7f07001b;
		public static final int color_ff7c34=0x7f07001c;
		public static final int default_color=0x7f07001d;
		public static final int default_red=0x7f07001e;
		public static final int default_txt_color_gray=0x7f07001f;
		public static final int default_txt_color_hint=0x7f070020;
		public static final int default_view_color=0x7f070021;
		public static final int gray=0x7f070022;
		public static final int gray_text=0x7f070023;
		public static final int haocai_protocol_text=0x7f070024;
		public static final int lottery_bg=0x7f070025;
		public static final int lottery_bottom_color=0x7f070026;
		public static final int tc_gray=0x7f070027;
		public static final int text_color=0x7f070028;
		public static final int white=0x7f070029;
		public static final int zuihao_gray=0x7f07002a;
	}

	public static final class drawable{
		public static final int touzujilu=0x7f020046;
		public static final int arrow=0x7f020000;
		public static final int arrow_up=0x7f020001;
		public static final int ball_circle_normal_shape=0x7f020002;
		public static final int ball_rect_normal_shape=0x7f020003;
		public static final int ball_rect_selector_shape=0x7f020004;
		public static final int ball_tip_red=0x7f020005;
		public static final int bg_009944_radius=0x7f020006;
		public static final int bg_btn_commit=0x7f020007;
		public static final int bg_click_ff7c34_radius=0x7f020008;
		public static final int bg_click_red_radius=0x7f020009;
		public static final int bg_click_white_radius=0x7f02000a;
		public static final int bg_click_white_radius_dash=0x7f02000b;
		public static final int bg_e60012_radius=0x7f02000c;
		public static final int bg_f6f6f6_radius=0x7f02000d;
		public static final int bg_keyboard_btn=0x7f02000e;
		public static final int bg_lottery_list_cb=0x7f02000f;
		public static final int bg_lottery_list_red_hook_cb=0x7f020010;
		public static final int bg_lottery_view_ball_cb=0x7f020011;
		public static final int bg_round=0x7f020012;
		public static final int bg_shape_white=0x7f020013;
		public static final int bg_tv_num=0x7f020014;
		public static final int bg_white_radius_amend=0x7f020015;
		public static final int bluehook=0x7f020016;
		public static final int buycar_del=0x7f020017;
		public static final int buycar_zuihao=0x7f020018;
		public static final int buycar_zuihao_cb=0x7f020019;
		public static final int checkbox_normal=0x7f02001a;
		public static final int checkbox_pressed=0x7f02001b;
		public static final int checkbox_style=0x7f02001c;
		public static final int chupiaokou=0x7f02001d;
		public static final int clear_lottery_balls=0x7f02001e;
		public static final int clearall=0x7f02001f;
		public static final int close=0x7f020020;
		public static final int close_gray=0x7f020021;
		public static final int dash=0x7f020022;
		public static final int dash_item=0x7f020023;
		public static final int dialog_caizhong_select_bg=0x7f020024;
		public static final int dialog_select_default=0x7f020025;
		public static final int dialog_select_select=0x7f020026;
		public static final int fast_select_layout_bg=0x7f020027;
		public static final int gengduo=0x7f020028;
		public static final int gouxuang=0x7f020029;
		public static final int gray_circle_shape=0x7f02002a;
		public static final int hl_down_left=0x7f02002b;
		public static final int hl_down_right=0x7f02002c;
		public static final int hl_up_left=0x7f02002d;
		public static final int hl_up_right=0x7f02002e;
		public static final int hook=0x7f02002f;
		public static final int ic_change_game=0x7f020030;
		public static final int ic_right_triangle_right_bottom=0x7f020031;
		public static final int jibenzousi=0x7f020032;
		public static final int keboad_back=0x7f020033;
		public static final int lottery_waitting=0x7f020034;
		public static final int lottery_zuihao=0x7f020035;
		public static final int luzhitu=0x7f020036;
		public static final int mode_rb_bg=0x7f020037;
		public static final int mode_rb_text_color=0x7f020038;
		public static final int redhook=0x7f020039;
		public static final int return_buy=0x7f02003a;
		public static final int right_arrow=0x7f02003b;
		public static final int right_red_arrow=0x7f02003c;
		public static final int select_bg=0x7f02003d;
		public static final int shape_tr_gray=0x7f02003e;
		public static final int shape_tr_red=0x7f02003f;
		public static final int shop_car_black=0x7f020040;
		public static final int tag_circle_normal_shape=0x7f020041;
		public static final int tag_left_normal_shape=0x7f020042;
		public static final int tag_normal_shape=0x7f020043;
		public static final int tag_right_normal_shape=0x7f020044;
		public static final int time_bg=0x7f020045;
		public static final int transparent_bg=0x7f020047;
		public static final int triangle=0x7f020048;
		public static final int tv_ball_blue=0x7f020049;
		public static final int tv_ball_gray=0x7f02004a;
		public static final int tv_ball_green=0x7f02004b;
		public static final int tv_ball_red=0x7f02004c;
		public static final int tv_pk10_1=0x7f02004d;
		public static final int tv_pk10_10=0x7f02004e;
		public static final int tv_pk10_2=0x7f02004f;
		public static final int tv_pk10_3=0x7f020050;
		public static final int tv_pk10_4=0x7f020051;
		public static final int tv_pk10_5=0x7f020052;
		public static final int tv_pk10_6=0x7f020053;
		public static final int tv_pk10_7=0x7f020054;
		public static final int tv_pk10_8=0x7f020055;
		public static final int tv_pk10_9=0x7f020056;
		public static final int un_hook=0x7f020057;
		public static final int unselect_bg=0x7f020058;
		public static final int wanfasuoming=0x7f020059;
		public static final int whiteball=0x7f02005a;
		public static final int zhudanxuangze_hook=0x7f02005b;
		public static final int zhudanxuangzhe_unhook=0x7f02005c;
	}

	public static final class id{
		public static final int img_arrow=0x7f0b006c;
		public static final int id_rootView_caizhong=0x7f0b0067;
		public static final int id_recyclerview_left=0x7f0b007e;
		public static final int lishikaijiang=0x7f0b006b;
		public static final int cv_kaijiang=0x7f0b0074;
		public static final int cv_fengpan=0x7f0b0077;
		public static final int buycar_lasttime=0x7f0b0020;
		public static final int tv_caizhong=0x7f0b0081;
		public static final int img_wanfa=0x7f0b0082;
		public static final int go_sh11x5=0x7f0b008f;
		public static final int go_bejingpk10=0x7f0b008e;
		public static final int ll_caizhong=0x7f0b0080;
		public static final int go_k3=0x7f0b008d;
		public static final int go_3d=0x7f0b008c;
		public static final int go_pcdd=0x7f0b008b;
		public static final int ll_xieyi=0x7f0b0028;
		public static final int tv_qisu_jiezhi=0x7f0b006e;
		public static final int tv_kj_kaijiangsijian=0x7f0b0070;
		public static final int tv_agreement=0x7f0b002d;
		public static final int rl_dibu=0x7f0b0063;
		public static final int tv_qishu=0x7f0b0066;
		public static final int ll_qishu=0x7f0b0065;
		public static final int tv_fpfp_status=0x7f0b0071;
		public static final int tv_curr_status=0x7f0b0073;
		public static final int go_lhc=0x7f0b0089;
		public static final int ll_jiaodian=0x7f0b0093;
		public static final int ll_lottery_bottom=0x7f0b0085;
		public static final int go_ssc=0x7f0b008a;
		public static final int ball_recyclerview=0x7f0b006a;
		public static final int id_zuihao_recyclerview=0x7f0b0062;
		public static final int ll_zhuiqi=0x7f0b002f;
		public static final int one=0x7f0b001f;
		public static final int ll_tingzhizhuihao=0x7f0b0033;
		public static final int tv_buycar_zuihao=0x7f0b0030;
		public static final int tv_buycar_bei=0x7f0b0032;
		public static final int ll_buycar_beishu=0x7f0b003a;
		public static final int img_view=0x7f0b002b;
		public static final int ll_llzhudan=0x7f0b005b;
		public static final int img_arrow1=0x7f0b000a;
		public static final int cb_two=0x7f0b0015;
		public static final int ll_zhushu=0x7f0b0044;
		public static final int item_del=0x7f0b0098;
		public static final int ll_pingbei=0x7f0b004f;
		public static final int tv_zuidiyinglilv=0x7f0b0055;
		public static final int tv_price_touzhu=0x7f0b0046;
		public static final int ll_qihao=0x7f0b0008;
		public static final int et_zhineng_qi=0x7f0b0053;
		public static final int et_pingbei_qi=0x7f0b0050;
		public static final int tv_10qi=0x7f0b0036;
		public static final int et_pingbei_bei=0x7f0b0051;
		public static final int et_item_price=0x7f0b0095;
		public static final int cb_pos_2=0x7f0b0173;
		public static final int cb_pos_3=0x7f0b0174;
		public static final int tv_20bei=0x7f0b003d;
		public static final int tv_random_1=0x7f0b0023;
		public static final int tv_shuoming=0x7f0b00ca;
		public static final int dialog_tv_addcar=0x7f0b00be;
		public static final int tv_sub=0x7f0b000b;
		public static final int keyboard_view=0x7f0b00c3;
		public static final int et_input_money=0x7f0b00b5;
		public static final int fast_select_0=0x7f0b014a;
		public static final int fast_select_1=0x7f0b014e;
		public static final int fast_select_2=0x7f0b0152;
		public static final int fast_select_3=0x7f0b0156;
		public static final int fast_select_4=0x7f0b015a;
		public static final int fast_select_5=0x7f0b015e;
		public static final int fast_select_6=0x7f0b0162;
		public static final int fast_select_7=0x7f0b0166;
		public static final int fast_select_8=0x7f0b016a;
		public static final int fast_select_9=0x7f0b016e;
		public static final int qihao=0x7f0b0009;
		public static final int bxdialog=0x7f0b00a9;
		public static final int rg_mode=0x7f0b00b6;
		public static final int rb_mode_yuan=0x7f0b00b7;
		public static final int rb_mode_jiao=0x7f0b00b8;
		public static final int xq_scroll_view=0x7f0b00b3;
		public static final int cb_pos_1=0x7f0b0172;
		public static final int dialog_content=0x7f0b00af;
		public static final int ll_quancengzuidiyingli=0x7f0b0054;
		public static final int tv_yingli=0x7f0b009e;
		public static final int tv_buy_qishu=0x7f0b00b2;
		public static final int tv_10bei=0x7f0b003c;
		public static final int cb_three=0x7f0b001a;
		public static final int tv_100bei=0x7f0b003f;
		public static final int ll_ball=0x7f0b012d;
		public static final int cb_pos_4=0x7f0b0175;
		public static final int tv_5qi=0x7f0b0035;
		public static final int cb_pos_0=0x7f0b0171;
		public static final int tv_title_1=0x7f0b014d;
		public static final int qianqibaifenbi=0x7f0b0017;
		public static final int dialog_tv_cancel=0x7f0b0138;
		public static final int tv_buycar_peilv=0x7f0b0097;
		public static final int cb=0x7f0b002c;
		public static final int ll_zhuibei=0x7f0b0031;
		public static final int img_close=0x7f0b00b1;
		public static final int tv_view=0x7f0b00ce;
		public static final int buycar_one_edt=0x7f0b0013;
		public static final int dialog_root=0x7f0b00ae;
		public static final int tv_issue=0x7f0b009b;
		public static final int tv_50qi=0x7f0b0038;
		public static final int rl__keyboard=0x7f0b00c2;
		public static final int ll_buycar_qishu=0x7f0b0034;
		public static final int buy_car_main=0x7f0b001d;
		public static final int item_title=0x7f0b0092;
		public static final int ll_tag_menu=0x7f0b00a0;
		public static final int et_input_zx=0x7f0b0135;
		public static final int dialog_tv_commit=0x7f0b00c1;
		public static final int item_zhushu=0x7f0b0096;
		public static final int tv_100qi=0x7f0b0039;
		public static final int ll_ball_zx=0x7f0b0132;
		public static final int tv_title_0=0x7f0b0149;
		public static final int tv_add=0x7f0b000d;
		public static final int tv_20qi=0x7f0b0037;
		public static final int max_select=0x7f0b00c6;
		public static final int tv_qishi_add=0x7f0b0010;
		public static final int tagSelectView=0x7f0b004a;
		public static final int qianqi=0x7f0b0016;
		public static final int tv_qishi_sub=0x7f0b000e;
		public static final int tv_title_9=0x7f0b016d;
		public static final int tv_title_8=0x7f0b0169;
		public static final int iconArrow=0x7f0b0061;
		public static final int ll_left=0x7f0b00cc;
		public static final int tv_peilv=0x7f0b0131;
		public static final int tv_head=0x7f0b00cf;
		public static final int pop_root=0x7f0b0123;
		public static final int app__amendment_title=0x7f0b0003;
		public static final int app_title=0x7f0b001e;
		public static final int ball_three_recyclerview=0x7f0b00f8;
		public static final int bottom=0x7f0b0000;
		public static final int bottom_ll=0x7f0b00bd;
		public static final int bottom_v=0x7f0b00c5;
		public static final int brlBackground=0x7f0b017b;
		public static final int tv_qihao_item=0x7f0b017c;
		public static final int buy_car_circle=0x7f0b007c;
		public static final int buy_car_circle_gw=0x7f0b0083;
		public static final int buycar_beishu=0x7f0b000f;
		public static final int buycar_edt=0x7f0b009c;
		public static final int buycar_lasttime_amend=0x7f0b0005;
		public static final int buycar_zuihao=0x7f0b000c;
		public static final int cb_one=0x7f0b0012;
		public static final int center=0x7f0b0001;
		public static final int chage_texiao_tv=0x7f0b013c;
		public static final int change_he_zhi_tv=0x7f0b013e;
		public static final int clear_ll=0x7f0b0042;
		public static final int close=0x7f0b00ac;
		public static final int commit_ll=0x7f0b0088;
		public static final int confirm_tv=0x7f0b00c8;
		public static final int content=0x7f0b00c7;
		public static final int cv_kaijiang_pop=0x7f0b0128;
		public static final int dialog_tv_title=0x7f0b00b0;
		public static final int et_fanbei_bei=0x7f0b004e;
		public static final int et_fanbei_fanshu=0x7f0b004d;
		public static final int et_fanbei_qi=0x7f0b004c;
		public static final int et_single_mode=0x7f0b0179;
		public static final int gone_view=0x7f0b011b;
		public static final int his_root=0x7f0b0124;
		public static final int id_recyclerview=0x7f0b0029;
		public static final int ii_pretextView=0x7f0b00d5;
		public static final int imgClose=0x7f0b00a6;
		public static final int img_arrow2=0x7f0b005f;
		public static final int img_view_tingzhizhuihao=0x7f0b0041;
		public static final int img_zuihao_view=0x7f0b0064;
		public static final int item_number=0x7f0b0094;
		public static final int item_root=0x7f0b00d0;
		public static final int item_threed_view_bottom=0x7f0b0118;
		public static final int item_threed_view_top=0x7f0b0117;
		public static final int item_title_number=0x7f0b0121;
		public static final int iv_ball=0x7f0b00d2;
		public static final int iv_ball1=0x7f0b00da;
		public static final int iv_ball2=0x7f0b00db;
		public static final int iv_ball3=0x7f0b00dc;
		public static final int iv_nc1=0x7f0b00eb;
		public static final int iv_nc2=0x7f0b00ec;
		public static final int iv_nc3=0x7f0b00ed;
		public static final int iv_nc4=0x7f0b00ee;
		public static final int iv_nc5=0x7f0b00ef;
		public static final int iv_nc6=0x7f0b00f0;
		public static final int iv_nc7=0x7f0b00f1;
		public static final int iv_nc8=0x7f0b00f2;
		public static final int iv_poker1=0x7f0b00fa;
		public static final int iv_poker2=0x7f0b00fb;
		public static final int iv_poker3=0x7f0b00fc;
		public static final int kaijiang=0x7f0b0076;
		public static final int ll_3dright=0x7f0b007f;
		public static final int ll_buy_car=0x7f0b0027;
		public static final int ll_caizhongxuanzhe=0x7f0b00a5;
		public static final int ll_cb_one=0x7f0b0011;
		public static final int ll_cb_pos=0x7f0b0170;
		public static final int ll_cb_three=0x7f0b0019;
		public static final int ll_cb_two=0x7f0b0014;
		public static final int ll_close=0x7f0b00ab;
		public static final int ll_count_view=0x7f0b006d;
		public static final int ll_cv_fengpan=0x7f0b0075;
		public static final int ll_eight=0x7f0b0106;
		public static final int ll_eight_item_lishi=0x7f0b013a;
		public static final int ll_fanbei=0x7f0b004b;
		public static final int ll_fanfanfan=0x7f0b0056;
		public static final int ll_five=0x7f0b00d7;
		public static final int ll_five_11x5_dansuang=0x7f0b00e5;
		public static final int ll_five_11x5_daxiao=0x7f0b00e3;
		public static final int ll_five_item_lishi=0x7f0b013d;
		public static final int ll_hispophead=0x7f0b0139;
		public static final int ll_item=0x7f0b0091;
		public static final int ll_kaijiang=0x7f0b0068;
		public static final int ll_kj_fengpan=0x7f0b0072;
		public static final int ll_lisikaijiang_adapter=0x7f0b00d6;
		public static final int ll_lisikaijiang_longcang=0x7f0b00ea;
		public static final int ll_lisikaijiang_poker=0x7f0b00f9;
		public static final int ll_lisikaijiang_saizi=0x7f0b00d9;
		public static final int ll_llQihao=0x7f0b0007;
		public static final int ll_noX5_dansuang=0x7f0b00e1;
		public static final int ll_noX5_daxiao=0x7f0b00df;
		public static final int ll_return=0x7f0b0022;
		public static final int ll_right=0x7f0b00cd;
		public static final int ll_sdsssssssss=0x7f0b006f;
		public static final int ll_seven=0x7f0b010f;
		public static final int ll_seven_item_lishi=0x7f0b0143;
		public static final int ll_single_mode=0x7f0b0176;
		public static final int ll_six=0x7f0b00fe;
		public static final int ll_six_item_lishi=0x7f0b0141;
		public static final int ll_three=0x7f0b00f4;
		public static final int ll_three_item_lishi=0x7f0b013b;
		public static final int ll_three_nc=0x7f0b00e7;
		public static final int ll_three_recyclerview=0x7f0b00f7;
		public static final int ll_xiugaifangan=0x7f0b005c;
		public static final int ll_zhineng=0x7f0b0052;
		public static final int ll_zhudan=0x7f0b005d;
		public static final int ll_zuihao=0x7f0b002a;
		public static final int ll_zuihao_beishu=0x7f0b002e;
		public static final int num_scrollview=0x7f0b0147;
		public static final int one_fan=0x7f0b0057;
		public static final int qihao_root=0x7f0b012a;
		public static final int quanchengzuidiyingli=0x7f0b001b;
		public static final int rViewPcdd=0x7f0b00a7;
		public static final int recyclerview_lisikaijiang2=0x7f0b0125;
		public static final int recyclerview_qihao=0x7f0b012b;
		public static final int recyclerview_zhudan=0x7f0b012c;
		public static final int rl_3dleft=0x7f0b0079;
		public static final int rl_editor=0x7f0b00c0;
		public static final int rl_empty=0x7f0b0024;
		public static final int rl_gouwuche=0x7f0b007b;
		public static final int rl_zhudanxuangzhe=0x7f0b005a;
		public static final int rv_money=0x7f0b00b9;
		public static final int rv_wanfa_sub_view=0x7f0b00a4;
		public static final int rv_wanfa_view=0x7f0b00a3;
		public static final int shuoming_ll=0x7f0b0087;
		public static final int testtv=0x7f0b0090;
		public static final int three=0x7f0b0026;
		public static final int three_fan=0x7f0b0059;
		public static final int threed_dialog_title=0x7f0b00aa;
		public static final int top=0x7f0b0002;
		public static final int trend_ll=0x7f0b0086;
		public static final int tv_11x5_five_dansuang=0x7f0b00e6;
		public static final int tv_11x5_five_daxiao=0x7f0b00e4;
		public static final int tv_3d_recycler=0x7f0b00ad;
		public static final int tv_50bei=0x7f0b003e;
		public static final int tv_5bei=0x7f0b003b;
		public static final int tv_aaaaaaa=0x7f0b0144;
		public static final int tv_ball=0x7f0b0069;
		public static final int tv_ball_content=0x7f0b012f;
		public static final int tv_ball_title=0x7f0b012e;
		public static final int tv_bbbbbbb=0x7f0b0145;
		public static final int tv_caizong_item=0x7f0b011c;
		public static final int tv_circle=0x7f0b00d1;
		public static final int tv_circle_little=0x7f0b00d4;
		public static final int tv_commit=0x7f0b0047;
		public static final int tv_commit_amend=0x7f0b001c;
		public static final int tv_complete=0x7f0b00c4;
		public static final int tv_confirm_dialog=0x7f0b00cb;
		public static final int tv_content=0x7f0b0137;
		public static final int tv_content_zx=0x7f0b0133;
		public static final int tv_eight_baiwei=0x7f0b010b;
		public static final int tv_eight_gewei=0x7f0b010d;
		public static final int tv_eight_haoma=0x7f0b0108;
		public static final int tv_eight_qianshan=0x7f0b010e;
		public static final int tv_eight_qianwei=0x7f0b010a;
		public static final int tv_eight_qihao=0x7f0b0107;
		public static final int tv_eight_shiwei=0x7f0b010c;
		public static final int tv_eight_wanwei=0x7f0b0109;
		public static final int tv_empty=0x7f0b0025;
		public static final int tv_fanli=0x7f0b00c9;
		public static final int tv_five_dansuang=0x7f0b00e2;
		public static final int tv_five_daxiao=0x7f0b00e0;
		public static final int tv_five_ds=0x7f0b0140;
		public static final int tv_five_dx=0x7f0b013f;
		public static final int tv_five_haoma=0x7f0b00dd;
		public static final int tv_five_hezhi=0x7f0b00de;
		public static final int tv_five_qihao=0x7f0b00d8;
		public static final int tv_fp_status=0x7f0b0006;
		public static final int tv_jinge=0x7f0b0078;
		public static final int tv_money=0x7f0b009d;
		public static final int tv_peilv_bottom_zx=0x7f0b0136;
		public static final int tv_peilv_top_zx=0x7f0b0134;
		public static final int tv_pop_curr_status=0x7f0b0127;
		public static final int tv_pop_jinge=0x7f0b0129;
		public static final int tv_pop_qisu_jiezhi=0x7f0b0126;
		public static final int tv_qingkong=0x7f0b0043;
		public static final int tv_qishu_next=0x7f0b0004;
		public static final int tv_random=0x7f0b007a;
		public static final int tv_select_guanfang=0x7f0b00a2;
		public static final int tv_select_item=0x7f0b00a8;
		public static final int tv_select_shuangmian=0x7f0b00a1;
		public static final int tv_seven_baiwei=0x7f0b0114;
		public static final int tv_seven_gewei=0x7f0b0116;
		public static final int tv_seven_haoma=0x7f0b0111;
		public static final int tv_seven_hezhi=0x7f0b0112;
		public static final int tv_seven_kuadu=0x7f0b0113;
		public static final int tv_seven_qihao=0x7f0b0110;
		public static final int tv_seven_shiwei=0x7f0b0115;
		public static final int tv_shengxiao=0x7f0b00d3;
		public static final int tv_shopcat_num=0x7f0b007d;
		public static final int tv_shopcat_num_gw=0x7f0b0084;
		public static final int tv_single_desc=0x7f0b017a;
		public static final int tv_six_bose=0x7f0b0105;
		public static final int tv_six_dansuang=0x7f0b0104;
		public static final int tv_six_daxiao=0x7f0b0103;
		public static final int tv_six_haoma=0x7f0b0100;
		public static final int tv_six_jiaye=0x7f0b0102;
		public static final int tv_six_qihao=0x7f0b00ff;
		public static final int tv_six_shengxiao=0x7f0b0101;
		public static final int tv_six_texiao=0x7f0b0142;
		public static final int tv_smode_title=0x7f0b0178;
		public static final int tv_three_haoma=0x7f0b00f6;
		public static final int tv_three_haoma_nc=0x7f0b00e9;
		public static final int tv_three_qihao=0x7f0b00f5;
		public static final int tv_three_qihao_nc=0x7f0b00e8;
		public static final int tv_three_texiao=0x7f0b00fd;
		public static final int tv_three_texiao_nc=0x7f0b00f3;
		public static final int tv_threed_name=0x7f0b0119;
		public static final int tv_threed_recycler=0x7f0b011a;
		public static final int tv_title_2=0x7f0b0151;
		public static final int tv_title_3=0x7f0b0155;
		public static final int tv_title_4=0x7f0b0159;
		public static final int tv_title_5=0x7f0b015d;
		public static final int tv_title_6=0x7f0b0161;
		public static final int tv_title_7=0x7f0b0165;
		public static final int tv_title_single=0x7f0b0177;
		public static final int tv_top_peilv=0x7f0b0146;
		public static final int tv_wanfa_name=0x7f0b011d;
		public static final int tv_xiangqing=0x7f0b00b4;
		public static final int tv_xiugaifangan=0x7f0b0060;
		public static final int tv_xuhao=0x7f0b009a;
		public static final int tv_yinglilv=0x7f0b009f;
		public static final int tv_zhushu=0x7f0b0045;
		public static final int tv_zje=0x7f0b00bb;
		public static final int tv_zongjine=0x7f0b00bc;
		public static final int tv_zs=0x7f0b00ba;
		public static final int two=0x7f0b0021;
		public static final int two_fan=0x7f0b0058;
		public static final int v_line1=0x7f0b014c;
		public static final int v_line2=0x7f0b0150;
		public static final int v_line3=0x7f0b0154;
		public static final int v_line4=0x7f0b0158;
		public static final int v_line5=0x7f0b015c;
		public static final int v_line6=0x7f0b0160;
		public static final int v_line7=0x7f0b0164;
		public static final int v_line8=0x7f0b0168;
		public static final int v_line9=0x7f0b016c;
		public static final int v_seize=0x7f0b0099;
		public static final int v_softkeyboard=0x7f0b0048;
		public static final int v_view=0x7f0b0040;
		public static final int view_ball_layout=0x7f0b0148;
		public static final int view_center=0x7f0b00bf;
		public static final int view_lucky_poker=0x7f0b0130;
		public static final int wl_ball_container0=0x7f0b014b;
		public static final int wl_ball_container1=0x7f0b014f;
		public static final int wl_ball_container2=0x7f0b0153;
		public static final int wl_ball_container3=0x7f0b0157;
		public static final int wl_ball_container4=0x7f0b015b;
		public static final int wl_ball_container5=0x7f0b015f;
		public static final int wl_ball_container6=0x7f0b0163;
		public static final int wl_ball_container7=0x7f0b0167;
		public static final int wl_ball_container8=0x7f0b016b;
		public static final int wl_ball_container9=0x7f0b016f;
		public static final int zhankaishouqi=0x7f0b0122;
		public static final int zhinengzuihao=0x7f0b0049;
		public static final int zhudan=0x7f0b005e;
		public static final int zhudan_hook=0x7f0b0120;
		public static final int zhudan_root=0x7f0b011e;
		public static final int zhudan_title=0x7f0b011f;
		public static final int zihouyinglilv=0x7f0b0018;
	}

	public static final class dimen{

		public static final int Z2px = 0x7f080017;
		public static final int Z198px = 0x7f08000a;
		public static final int Z10px = 0x7f080000;
		public static final int Z65px = 0x7f08002b;
		public static final int Z36px = 0x7f08001e;
		public static final int Z28px = 0x7f080015;
		public static final int Z23px = 0x7f08000f;
		public static final int Z58px = 0x7f080027;
		public static final int Z160px = 0x7f080006;
		public static final int Z96px = 0x7f080031;
		public static final int Z24px = 0x7f080010;
		public static final int Z46px = 0x7f080020;
		public static final int Z29px = 0x7f080016;
		public static final int Z260px = 0x7f080012;
		public static final int Z33px = 0x7f08001b;
		public static final int Z60px = 0x7f080029;
		public static final int Z514px = 0x7f080024;
		public static final int Z56px = 0x7f080026;
		public static final int Z145px = 0x7f080004;
		public static final int Z8px = 0x7f08002f;
		public static final int Z220px = 0x7f08000d;
		public static final int Z166px = 0x7f080007;
		public static final int Z76px = 0x7f08002d;
		public static final int Z90px = 0x7f080030;
		public static final int Z20px = 0x7f08000c;
		public static final int Z643px = 0x7f08002a;
		public static final int Z48px = 0x7f080021;
		public static final int Z200px = 0x7f08000b;
		public static final int Z35px = 0x7f08001d;
		public static final int Z500px = 0x7f080023;
		public static final int Z30px = 0x7f080019;
		public static final int Z22px = 0x7f08000e;
		public static final int Z14px = 0x7f080005;
		public static final int Z4px = 0x7f080022;
		public static final int Z137px = 0x7f080002;
		public static final int Z16px = 0x7f080008;
		public static final int Z82px = 0x7f08002e;
		public static final int Z32px = 0x7f08001a;
		public static final int Z6px = 0x7f08002c;
		public static final int Z12px = 0x7f080001;
		public static final int Z55px = 0x7f080025;
		public static final int Z5px = 0x7f080028;
		public static final int Z300px = 0x7f080018;
		public static final int Z180px = 0x7f080009;
		public static final int Z25px = 0x7f080011;
		public static final int Z40px = 0x7f08001f;
		public static final int Z27px = 0x7f080014;
		public static final int Z13px = 0x7f080003;
		public static final int Z34px = 0x7f08001c;
		public static final int Z26px = 0x7f080013;
	}

	public static final class mipmap{

		public static final int ic_launcher = 0x7f030006;
		public static final int dice_1 = 0x7f030000;
		public static final int dice_2 = 0x7f030001;
		public static final int dice_3 = 0x7f030002;
		public static final int dice_4 = 0x7f030003;
		public static final int dice_5 = 0x7f030004;
		public static final int dice_6 = 0x7f030005;
	}

	public static final class style{

		public static final int popwin_anim_style = 0x7f0a0003;
		public static final int myDialog = 0x7f0a0002;
		public static final int AppTheme = 0x7f0a0000;
		public static final int CustomCheckboxTheme = 0x7f0a0001;
	}

	public static final class anim{

		public static final int menushow = 0x7f050001;
		public static final int menuhide = 0x7f050000;
	}

	public static final class xml{

		public static final int number = 0x7f060000;
	}

}
