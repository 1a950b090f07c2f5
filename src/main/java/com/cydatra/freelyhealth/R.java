package com.cydatra.freelyhealth;

/**
 * Resource id constants, grouped by resource type.
 */
public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int bottom_to_top_in = 0x7f010010;

        public static final int bottom_to_top_out = 0x7f010011;

        public static final int photo_dialog_in_anim = 0x7f010031;

        public static final int photo_dialog_out_anim = 0x7f010032;

        public static final int slide_in_left = 0x7f010046;

        public static final int slide_in_right = 0x7f010047;

        public static final int slide_left_in = 0x7f010048;

        public static final int slide_left_out = 0x7f010049;

        public static final int slide_out_left = 0x7f01004a;

        public static final int slide_out_right = 0x7f01004b;

        public static final int slide_right_in = 0x7f01004c;

        public static final int slide_right_out = 0x7f01004d;

        public static final int top_to_bottom_in = 0x7f010052;

        public static final int top_to_bottom_out = 0x7f010053;

        public static final int umeng_socialize_fade_in = 0x7f010057;

        public static final int umeng_socialize_fade_out = 0x7f010058;

        public static final int umeng_socialize_shareboard_animation_in = 0x7f010059;

        public static final int umeng_socialize_shareboard_animation_out = 0x7f01005a;

        public static final int umeng_socialize_slide_in_from_bottom = 0x7f01005b;

        public static final int umeng_socialize_slide_out_from_bottom = 0x7f01005c;
    }

    public static final class array {
        private array() {}

        public static final int arr_tab_indicator = 0x7f030000;

        public static final int consultation_request_tab = 0x7f030004;

        public static final int coupon_list_tab = 0x7f030005;

        public static final int my_coupon_list_tab = 0x7f030006;

        public static final int orderlist_tab = 0x7f030007;

        public static final int tijianlist_tab = 0x7f030018;

        public static final int usercenter_title = 0x7f030019;
    }

    public static final class color {
        private color() {}

        public static final int bg = 0x7f060028;

        public static final int blue = 0x7f06002a;

        public static final int blue_dark = 0x7f06002d;

        public static final int blue_light = 0x7f06002e;

        public static final int bottom_light_color = 0x7f06002f;

        public static final int child_item_diveder = 0x7f060052;

        public static final int colorAccent = 0x7f06005c;

        public static final int colorPrimary = 0x7f06005d;

        public static final int colorPrimaryDark = 0x7f06005e;

        public static final int color_333333 = 0x7f060060;

        public static final int color_666666 = 0x7f060061;

        public static final int color_6beec1 = 0x7f060062;

        public static final int color_999999 = 0x7f060063;

        public static final int color_bd = 0x7f060065;

        public static final int color_dd4310 = 0x7f060067;

        public static final int color_ea = 0x7f060068;

        public static final int color_f0 = 0x7f060069;

        public static final int color_ff333333 = 0x7f06006d;

        public static final int color_ff666666 = 0x7f06006e;

        public static final int color_ff999999 = 0x7f06006f;

        public static final int color_main_bg = 0x7f060071;

        public static final int color_main_bg_c = 0x7f060072;

        public static final int color_main_bg_ff = 0x7f060073;

        public static final int common_bg_color = 0x7f060077;

        public static final int common_white = 0x7f060080;

        public static final int head_title_color = 0x7f0600be;

        public static final int height_light_textcolor = 0x7f0600bf;

        public static final int line_background = 0x7f0600c6;

        public static final int main_color = 0x7f060202;

        public static final int main_tabtextcolor = 0x7f060203;

        public static final int menu_item_divider_color = 0x7f06026f;

        public static final int menu_item_normal_bg = 0x7f060270;

        public static final int menu_item_press_bg = 0x7f060271;

        public static final int menu_item_text_color = 0x7f060272;

        public static final int popup_bg = 0x7f0602cd;

        public static final int press = 0x7f0602ce;

        public static final int radio_btn_textcolor = 0x7f0602d7;

        public static final int roomlist_btn_textcolor = 0x7f060319;

        public static final int setting_top = 0x7f06031e;

        public static final int sex_btn_textcolor = 0x7f06031f;

        public static final int statusbar_color = 0x7f060322;

        public static final int tabbar_select_textcolor = 0x7f06032c;

        public static final int transparent = 0x7f06033e;

        public static final int umeng_blue = 0x7f060381;

        public static final int umeng_socialize_color_group = 0x7f060382;

        public static final int umeng_socialize_comments_bg = 0x7f060383;

        public static final int umeng_socialize_divider = 0x7f060384;

        public static final int umeng_socialize_edit_bg = 0x7f060385;

        public static final int umeng_socialize_grid_divider_line = 0x7f060386;

        public static final int umeng_socialize_list_item_bgcolor = 0x7f060387;

        public static final int umeng_socialize_list_item_textcolor = 0x7f060388;

        public static final int umeng_socialize_shareactivity = 0x7f060389;

        public static final int umeng_socialize_shareactivitydefault = 0x7f06038a;

        public static final int umeng_socialize_text_friends_list = 0x7f06038b;

        public static final int umeng_socialize_text_share_content = 0x7f06038c;

        public static final int umeng_socialize_text_time = 0x7f06038d;

        public static final int umeng_socialize_text_title = 0x7f06038e;

        public static final int umeng_socialize_text_ucenter = 0x7f06038f;

        public static final int umeng_socialize_ucenter_bg = 0x7f060390;

        public static final int umeng_white = 0x7f060391;

        public static final int upsdk_black = 0x7f060392;

        public static final int upsdk_blue_text_007dff = 0x7f060393;

        public static final int upsdk_category_button_select_pressed = 0x7f060394;

        public static final int upsdk_white = 0x7f060395;

        public static final int white = 0x7f060397;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070052;

        public static final int activity_vertical_margin = 0x7f070053;

        public static final int alphabet_size = 0x7f070055;

        public static final int margin_x0 = 0x7f070166;

        public static final int margin_x1 = 0x7f070167;

        public static final int margin_x10 = 0x7f070168;

        public static final int margin_x11 = 0x7f070169;

        public static final int margin_x12 = 0x7f07016a;

        public static final int margin_x14 = 0x7f07016b;

        public static final int margin_x16 = 0x7f07016c;

        public static final int margin_x18 = 0x7f07016d;

        public static final int margin_x2 = 0x7f07016e;

        public static final int margin_x24 = 0x7f07016f;

        public static final int margin_x30 = 0x7f070170;

        public static final int margin_x32 = 0x7f070171;

        public static final int margin_x4 = 0x7f070172;

        public static final int margin_x6 = 0x7f070173;

        public static final int margin_x7 = 0x7f070174;

        public static final int margin_x8 = 0x7f070175;

        public static final int margin_x9 = 0x7f070176;

        public static final int padding_x0 = 0x7f07026e;

        public static final int padding_x1 = 0x7f07026f;

        public static final int padding_x12 = 0x7f070270;

        public static final int padding_x14 = 0x7f070271;

        public static final int padding_x16 = 0x7f070272;

        public static final int padding_x2 = 0x7f070273;

        public static final int padding_x4 = 0x7f070274;

        public static final int padding_x6 = 0x7f070275;

        public static final int padding_x8 = 0x7f070276;

        public static final int popupwindow_content_width = 0x7f070277;

        public static final int popupwindow_menu_item_divider_height = 0x7f070278;

        public static final int popupwindow_menu_item_height = 0x7f070279;

        public static final int px_1 = 0x7f07027b;

        public static final int px_10 = 0x7f07027c;

        public static final int px_100 = 0x7f07027d;

        public static final int px_101 = 0x7f07027e;

        public static final int px_102 = 0x7f07027f;

        public static final int px_103 = 0x7f070280;

        public static final int px_104 = 0x7f070281;

        public static final int px_105 = 0x7f070282;

        public static final int px_106 = 0x7f070283;

        public static final int px_107 = 0x7f070284;

        public static final int px_108 = 0x7f070285;

        public static final int px_109 = 0x7f070286;

        public static final int px_11 = 0x7f070287;

        public static final int px_110 = 0x7f070288;

        public static final int px_111 = 0x7f070289;

        public static final int px_112 = 0x7f07028a;

        public static final int px_113 = 0x7f07028b;

        public static final int px_114 = 0x7f07028c;

        public static final int px_115 = 0x7f07028d;

        public static final int px_116 = 0x7f07028e;

        public static final int px_117 = 0x7f07028f;

        public static final int px_118 = 0x7f070290;

        public static final int px_119 = 0x7f070291;

        public static final int px_12 = 0x7f070292;

        public static final int px_120 = 0x7f070293;

        public static final int px_121 = 0x7f070294;

        public static final int px_122 = 0x7f070295;

        public static final int px_123 = 0x7f070296;

        public static final int px_124 = 0x7f070297;

        public static final int px_125 = 0x7f070298;

        public static final int px_126 = 0x7f070299;

        public static final int px_127 = 0x7f07029a;

        public static final int px_128 = 0x7f07029b;

        public static final int px_129 = 0x7f07029c;

        public static final int px_13 = 0x7f07029d;

        public static final int px_130 = 0x7f07029e;

        public static final int px_131 = 0x7f07029f;

        public static final int px_132 = 0x7f0702a0;

        public static final int px_133 = 0x7f0702a1;

        public static final int px_134 = 0x7f0702a2;

        public static final int px_135 = 0x7f0702a3;

        public static final int px_136 = 0x7f0702a4;

        public static final int px_137 = 0x7f0702a5;

        public static final int px_138 = 0x7f0702a6;

        public static final int px_139 = 0x7f0702a7;

        public static final int px_14 = 0x7f0702a8;

        public static final int px_140 = 0x7f0702a9;

        public static final int px_141 = 0x7f0702aa;

        public static final int px_142 = 0x7f0702ab;

        public static final int px_143 = 0x7f0702ac;

        public static final int px_144 = 0x7f0702ad;

        public static final int px_145 = 0x7f0702ae;

        public static final int px_146 = 0x7f0702af;

        public static final int px_147 = 0x7f0702b0;

        public static final int px_148 = 0x7f0702b1;

        public static final int px_149 = 0x7f0702b2;

        public static final int px_15 = 0x7f0702b3;

        public static final int px_150 = 0x7f0702b4;

        public static final int px_151 = 0x7f0702b5;

        public static final int px_152 = 0x7f0702b6;

        public static final int px_153 = 0x7f0702b7;

        public static final int px_154 = 0x7f0702b8;

        public static final int px_155 = 0x7f0702b9;

        public static final int px_156 = 0x7f0702ba;

        public static final int px_157 = 0x7f0702bb;

        public static final int px_158 = 0x7f0702bc;

        public static final int px_159 = 0x7f0702bd;

        public static final int px_16 = 0x7f0702be;

        public static final int px_160 = 0x7f0702bf;

        public static final int px_161 = 0x7f0702c0;

        public static final int px_162 = 0x7f0702c1;

        public static final int px_163 = 0x7f0702c2;

        public static final int px_164 = 0x7f0702c3;

        public static final int px_165 = 0x7f0702c4;

        public static final int px_166 = 0x7f0702c5;

        public static final int px_167 = 0x7f0702c6;

        public static final int px_168 = 0x7f0702c7;

        public static final int px_169 = 0x7f0702c8;

        public static final int px_17 = 0x7f0702c9;

        public static final int px_170 = 0x7f0702ca;

        public static final int px_171 = 0x7f0702cb;

        public static final int px_172 = 0x7f0702cc;

        public static final int px_173 = 0x7f0702cd;

        public static final int px_174 = 0x7f0702ce;

        public static final int px_175 = 0x7f0702cf;

        public static final int px_176 = 0x7f0702d0;

        public static final int px_177 = 0x7f0702d1;

        public static final int px_178 = 0x7f0702d2;

        public static final int px_179 = 0x7f0702d3;

        public static final int px_18 = 0x7f0702d4;

        public static final int px_180 = 0x7f0702d5;

        public static final int px_181 = 0x7f0702d6;

        public static final int px_182 = 0x7f0702d7;

        public static final int px_183 = 0x7f0702d8;

        public static final int px_184 = 0x7f0702d9;

        public static final int px_185 = 0x7f0702da;

        public static final int px_186 = 0x7f0702db;

        public static final int px_187 = 0x7f0702dc;

        public static final int px_188 = 0x7f0702dd;

        public static final int px_189 = 0x7f0702de;

        public static final int px_19 = 0x7f0702df;

        public static final int px_190 = 0x7f0702e0;

        public static final int px_191 = 0x7f0702e1;

        public static final int px_192 = 0x7f0702e2;

        public static final int px_193 = 0x7f0702e3;

        public static final int px_194 = 0x7f0702e4;

        public static final int px_195 = 0x7f0702e5;

        public static final int px_196 = 0x7f0702e6;

        public static final int px_197 = 0x7f0702e7;

        public static final int px_198 = 0x7f0702e8;

        public static final int px_199 = 0x7f0702e9;

        public static final int px_2 = 0x7f0702ea;

        public static final int px_20 = 0x7f0702eb;

        public static final int px_200 = 0x7f0702ec;

        public static final int px_201 = 0x7f0702ed;

        public static final int px_202 = 0x7f0702ee;

        public static final int px_203 = 0x7f0702ef;

        public static final int px_204 = 0x7f0702f0;

        public static final int px_205 = 0x7f0702f1;

        public static final int px_206 = 0x7f0702f2;

        public static final int px_207 = 0x7f0702f3;

        public static final int px_208 = 0x7f0702f4;

        public static final int px_209 = 0x7f0702f5;

        public static final int px_21 = 0x7f0702f6;

        public static final int px_210 = 0x7f0702f7;

        public static final int px_211 = 0x7f0702f8;

        public static final int px_212 = 0x7f0702f9;

        public static final int px_213 = 0x7f0702fa;

        public static final int px_214 = 0x7f0702fb;

        public static final int px_215 = 0x7f0702fc;

        public static final int px_216 = 0x7f0702fd;

        public static final int px_217 = 0x7f0702fe;

        public static final int px_218 = 0x7f0702ff;

        public static final int px_219 = 0x7f070300;

        public static final int px_22 = 0x7f070301;

        public static final int px_220 = 0x7f070302;

        public static final int px_221 = 0x7f070303;

        public static final int px_222 = 0x7f070304;

        public static final int px_223 = 0x7f070305;

        public static final int px_224 = 0x7f070306;

        public static final int px_225 = 0x7f070307;

        public static final int px_226 = 0x7f070308;

        public static final int px_227 = 0x7f070309;

        public static final int px_228 = 0x7f07030a;

        public static final int px_229 = 0x7f07030b;

        public static final int px_23 = 0x7f07030c;

        public static final int px_230 = 0x7f07030d;

        public static final int px_231 = 0x7f07030e;

        public static final int px_232 = 0x7f07030f;

        public static final int px_233 = 0x7f070310;

        public static final int px_234 = 0x7f070311;

        public static final int px_235 = 0x7f070312;

        public static final int px_236 = 0x7f070313;

        public static final int px_237 = 0x7f070314;

        public static final int px_238 = 0x7f070315;

        public static final int px_239 = 0x7f070316;

        public static final int px_24 = 0x7f070317;

        public static final int px_240 = 0x7f070318;

        public static final int px_241 = 0x7f070319;

        public static final int px_242 = 0x7f07031a;

        public static final int px_243 = 0x7f07031b;

        public static final int px_244 = 0x7f07031c;

        public static final int px_245 = 0x7f07031d;

        public static final int px_246 = 0x7f07031e;

        public static final int px_247 = 0x7f07031f;

        public static final int px_248 = 0x7f070320;

        public static final int px_249 = 0x7f070321;

        public static final int px_25 = 0x7f070322;

        public static final int px_250 = 0x7f070323;

        public static final int px_251 = 0x7f070324;

        public static final int px_252 = 0x7f070325;

        public static final int px_253 = 0x7f070326;

        public static final int px_254 = 0x7f070327;

        public static final int px_255 = 0x7f070328;

        public static final int px_256 = 0x7f070329;

        public static final int px_257 = 0x7f07032a;

        public static final int px_258 = 0x7f07032b;

        public static final int px_259 = 0x7f07032c;

        public static final int px_26 = 0x7f07032d;

        public static final int px_260 = 0x7f07032e;

        public static final int px_261 = 0x7f07032f;

        public static final int px_262 = 0x7f070330;

        public static final int px_263 = 0x7f070331;

        public static final int px_264 = 0x7f070332;

        public static final int px_265 = 0x7f070333;

        public static final int px_266 = 0x7f070334;

        public static final int px_267 = 0x7f070335;

        public static final int px_268 = 0x7f070336;

        public static final int px_269 = 0x7f070337;

        public static final int px_27 = 0x7f070338;

        public static final int px_270 = 0x7f070339;

        public static final int px_271 = 0x7f07033a;

        public static final int px_272 = 0x7f07033b;

        public static final int px_273 = 0x7f07033c;

        public static final int px_274 = 0x7f07033d;

        public static final int px_275 = 0x7f07033e;

        public static final int px_276 = 0x7f07033f;

        public static final int px_277 = 0x7f070340;

        public static final int px_278 = 0x7f070341;

        public static final int px_279 = 0x7f070342;

        public static final int px_28 = 0x7f070343;

        public static final int px_280 = 0x7f070344;

        public static final int px_281 = 0x7f070345;

        public static final int px_282 = 0x7f070346;

        public static final int px_283 = 0x7f070347;

        public static final int px_284 = 0x7f070348;

        public static final int px_285 = 0x7f070349;

        public static final int px_286 = 0x7f07034a;

        public static final int px_287 = 0x7f07034b;

        public static final int px_288 = 0x7f07034c;

        public static final int px_289 = 0x7f07034d;

        public static final int px_29 = 0x7f07034e;

        public static final int px_290 = 0x7f07034f;

        public static final int px_291 = 0x7f070350;

        public static final int px_292 = 0x7f070351;

        public static final int px_293 = 0x7f070352;

        public static final int px_294 = 0x7f070353;

        public static final int px_295 = 0x7f070354;

        public static final int px_296 = 0x7f070355;

        public static final int px_297 = 0x7f070356;

        public static final int px_298 = 0x7f070357;

        public static final int px_299 = 0x7f070358;

        public static final int px_3 = 0x7f070359;

        public static final int px_30 = 0x7f07035a;

        public static final int px_300 = 0x7f07035b;

        public static final int px_301 = 0x7f07035c;

        public static final int px_302 = 0x7f07035d;

        public static final int px_303 = 0x7f07035e;

        public static final int px_304 = 0x7f07035f;

        public static final int px_305 = 0x7f070360;

        public static final int px_306 = 0x7f070361;

        public static final int px_307 = 0x7f070362;

        public static final int px_308 = 0x7f070363;

        public static final int px_309 = 0x7f070364;

        public static final int px_31 = 0x7f070365;

        public static final int px_310 = 0x7f070366;

        public static final int px_311 = 0x7f070367;

        public static final int px_312 = 0x7f070368;

        public static final int px_313 = 0x7f070369;

        public static final int px_314 = 0x7f07036a;

        public static final int px_315 = 0x7f07036b;

        public static final int px_316 = 0x7f07036c;

        public static final int px_317 = 0x7f07036d;

        public static final int px_318 = 0x7f07036e;

        public static final int px_319 = 0x7f07036f;

        public static final int px_32 = 0x7f070370;

        public static final int px_320 = 0x7f070371;

        public static final int px_321 = 0x7f070372;

        public static final int px_322 = 0x7f070373;

        public static final int px_323 = 0x7f070374;

        public static final int px_324 = 0x7f070375;

        public static final int px_325 = 0x7f070376;

        public static final int px_326 = 0x7f070377;

        public static final int px_327 = 0x7f070378;

        public static final int px_328 = 0x7f070379;

        public static final int px_329 = 0x7f07037a;

        public static final int px_33 = 0x7f07037b;

        public static final int px_330 = 0x7f07037c;

        public static final int px_331 = 0x7f07037d;

        public static final int px_332 = 0x7f07037e;

        public static final int px_333 = 0x7f07037f;

        public static final int px_334 = 0x7f070380;

        public static final int px_335 = 0x7f070381;

        public static final int px_336 = 0x7f070382;

        public static final int px_337 = 0x7f070383;

        public static final int px_338 = 0x7f070384;

        public static final int px_339 = 0x7f070385;

        public static final int px_34 = 0x7f070386;

        public static final int px_340 = 0x7f070387;

        public static final int px_341 = 0x7f070388;

        public static final int px_342 = 0x7f070389;

        public static final int px_343 = 0x7f07038a;

        public static final int px_344 = 0x7f07038b;

        public static final int px_345 = 0x7f07038c;

        public static final int px_346 = 0x7f07038d;

        public static final int px_347 = 0x7f07038e;

        public static final int px_348 = 0x7f07038f;

        public static final int px_349 = 0x7f070390;

        public static final int px_35 = 0x7f070391;

        public static final int px_350 = 0x7f070392;

        public static final int px_351 = 0x7f070393;

        public static final int px_352 = 0x7f070394;

        public static final int px_353 = 0x7f070395;

        public static final int px_354 = 0x7f070396;

        public static final int px_355 = 0x7f070397;

        public static final int px_356 = 0x7f070398;

        public static final int px_357 = 0x7f070399;

        public static final int px_358 = 0x7f07039a;

        public static final int px_359 = 0x7f07039b;

        public static final int px_36 = 0x7f07039c;

        public static final int px_360 = 0x7f07039d;

        public static final int px_361 = 0x7f07039e;

        public static final int px_362 = 0x7f07039f;

        public static final int px_363 = 0x7f0703a0;

        public static final int px_364 = 0x7f0703a1;

        public static final int px_365 = 0x7f0703a2;

        public static final int px_366 = 0x7f0703a3;

        public static final int px_367 = 0x7f0703a4;

        public static final int px_368 = 0x7f0703a5;

        public static final int px_369 = 0x7f0703a6;

        public static final int px_37 = 0x7f0703a7;

        public static final int px_370 = 0x7f0703a8;

        public static final int px_371 = 0x7f0703a9;

        public static final int px_372 = 0x7f0703aa;

        public static final int px_373 = 0x7f0703ab;

        public static final int px_374 = 0x7f0703ac;

        public static final int px_375 = 0x7f0703ad;

        public static final int px_376 = 0x7f0703ae;

        public static final int px_377 = 0x7f0703af;

        public static final int px_378 = 0x7f0703b0;

        public static final int px_379 = 0x7f0703b1;

        public static final int px_38 = 0x7f0703b2;

        public static final int px_380 = 0x7f0703b3;

        public static final int px_381 = 0x7f0703b4;

        public static final int px_382 = 0x7f0703b5;

        public static final int px_383 = 0x7f0703b6;

        public static final int px_384 = 0x7f0703b7;

        public static final int px_385 = 0x7f0703b8;

        public static final int px_386 = 0x7f0703b9;

        public static final int px_387 = 0x7f0703ba;

        public static final int px_388 = 0x7f0703bb;

        public static final int px_389 = 0x7f0703bc;

        public static final int px_39 = 0x7f0703bd;

        public static final int px_390 = 0x7f0703be;

        public static final int px_391 = 0x7f0703bf;

        public static final int px_392 = 0x7f0703c0;

        public static final int px_393 = 0x7f0703c1;

        public static final int px_394 = 0x7f0703c2;

        public static final int px_395 = 0x7f0703c3;

        public static final int px_396 = 0x7f0703c4;

        public static final int px_397 = 0x7f0703c5;

        public static final int px_398 = 0x7f0703c6;

        public static final int px_399 = 0x7f0703c7;

        public static final int px_4 = 0x7f0703c8;

        public static final int px_40 = 0x7f0703c9;

        public static final int px_400 = 0x7f0703ca;

        public static final int px_401 = 0x7f0703cb;

        public static final int px_402 = 0x7f0703cc;

        public static final int px_403 = 0x7f0703cd;

        public static final int px_404 = 0x7f0703ce;

        public static final int px_405 = 0x7f0703cf;

        public static final int px_406 = 0x7f0703d0;

        public static final int px_407 = 0x7f0703d1;

        public static final int px_408 = 0x7f0703d2;

        public static final int px_409 = 0x7f0703d3;

        public static final int px_41 = 0x7f0703d4;

        public static final int px_410 = 0x7f0703d5;

        public static final int px_411 = 0x7f0703d6;

        public static final int px_412 = 0x7f0703d7;

        public static final int px_413 = 0x7f0703d8;

        public static final int px_414 = 0x7f0703d9;

        public static final int px_415 = 0x7f0703da;

        public static final int px_416 = 0x7f0703db;

        public static final int px_417 = 0x7f0703dc;

        public static final int px_418 = 0x7f0703dd;

        public static final int px_419 = 0x7f0703de;

        public static final int px_42 = 0x7f0703df;

        public static final int px_420 = 0x7f0703e0;

        public static final int px_421 = 0x7f0703e1;

        public static final int px_422 = 0x7f0703e2;

        public static final int px_423 = 0x7f0703e3;

        public static final int px_424 = 0x7f0703e4;

        public static final int px_425 = 0x7f0703e5;

        public static final int px_426 = 0x7f0703e6;

        public static final int px_427 = 0x7f0703e7;

        public static final int px_428 = 0x7f0703e8;

        public static final int px_429 = 0x7f0703e9;

        public static final int px_43 = 0x7f0703ea;

        public static final int px_430 = 0x7f0703eb;

        public static final int px_431 = 0x7f0703ec;

        public static final int px_432 = 0x7f0703ed;

        public static final int px_433 = 0x7f0703ee;
    }
}
