package com.cydatra.freelyhealth;

public final class R {
    

    public static final class style {
        public static final int ACPLDialog=0x7f120000;
        public static final int AlertDialogStyle=0x7f120004;
        public static final int AnimationActivity=0x7f12000c;
        public static final int AppBaseTheme=0x7f12000d;
        public static final int AppTheme=0x7f12000e;
        public static final int CustomDialog=0x7f12011d;
        public static final int CustomProgressDialog=0x7f12011e;
        public static final int OverflowMenuStyle=0x7f12013c;
        public static final int Theme_Launcher=0x7f12021e;
        public static final int Theme_UMDefault=0x7f120268;
        public static final int Theme_UMDialog=0x7f120269;
        public static final int Theme1_Launcher=0x7f12026a;
        public static final int activityAnimation=0x7f12042c;
        public static final int main_menu_animstyle=0x7f120431;
        public static final int menu_item_divider_style=0x7f120432;
        public static final int menu_item_text_style=0x7f120433;
        public static final int transparentFrameWindowStyle=0x7f120439;
        public static final int umeng_socialize_action_bar_item_im=0x7f12043f;
        public static final int umeng_socialize_action_bar_item_tv=0x7f120440;
        public static final int umeng_socialize_action_bar_itemlayout=0x7f120441;
        public static final int umeng_socialize_dialog_anim_fade=0x7f120442;
        public static final int umeng_socialize_dialog_animations=0x7f120443;
        public static final int umeng_socialize_divider=0x7f120444;
        public static final int umeng_socialize_edit_padding=0x7f120445;
        public static final int umeng_socialize_list_item=0x7f120446;
        public static final int umeng_socialize_popup_dialog=0x7f120447;
        public static final int umeng_socialize_popup_dialog_anim=0x7f120448;
        public static final int umeng_socialize_shareboard_animation=0x7f120449;
        public static final int upsdkDlDialog=0x7f12044a;

        private style() {}
    }

    public static final class xml {
        public static final int filepaths=0x7f140000;
        public static final int network_security_config=0x7f140002;
        //融云配置文件
        public static final int rc_file_path=0x7f140004;

        private xml() {}
    }


}
