/*
 * Shows popup dialogs over an Activity and reports the user's choice by posting Message objects to
 * a caller-supplied Handler. Each show method calls initDialog, which builds, styles and shows the
 * Dialog and returns it together with its inflated root view in a map. The show method then looks
 * up child views by id and attaches click listeners that send a message and dismiss the dialog.
 * The list dialog reads the listType, dataList and selectStr fields, so these must be set before
 * showChoiceCityDialog is called. The payment-order dialog keeps the chosen method in shared
 * preferences under "payType" between clicks.
 */
package com.cydatra.freelyhealth.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydatra.freelyhealth.R;
import com.cydatra.freelyhealth.adapter.CityListAdapter;
import com.cydatra.medicallib.utils.LogUtil;
import com.cydatra.medicallib.utils.SPUtils;
import com.cydatra.medicallib.view.OnDelayClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialogUtil {

    /**
     * Log tag for the LogUtil calls in the list dialog's click handler.
     */
    private static String TAG = "DialogUtil";
    /**
     * Map keys for the two values initDialog returns; callers must read with the same keys and
     * cast to the matching types.
     */
    private static final String MAP_KEY_DIALOG = "Dialog";
    private static final String MAP_KEY_VIEW_GROUP = "ViewGroup";
    //弹出列表类型setListType
    public int listType;
    /**
     * Rows of the list dialog; the clicked row's string becomes the message obj, so it must be the
     * same list the adapter displays.
     */
    private List<String> dataList;
    // 选中的项
    public String selectStr;
    /**
     * Used to create and inflate every dialog, to read the display height, and as the context for
     * SPUtils.
     */
    private Activity mActivity = null;
    /**
     * Receives every result message; stays null when the single-argument constructor is used, in
     * which case the guarded listeners send nothing.
     */
    private Handler mHandler = null;

    /**
     * Like the other booking fields below, this value is only stored and read through its
     * accessors within this class.
     */
    private String roomPrice = "";
    //房间数量
    private int roomSize = 1;
    //证件类型
    private int id_type = 1;
    private int valideRoomSize = 0;

    public double stayMoneySum;

    public double depositSum;

    public double actualPayment;

    public double stayMoney; // 住

    public double deposit;// 押金

    public int liveDay;// 天

    //取消发布弹框
    public static final int HANDLER_MSG_WHAT_CANCEL_ISSUE = 8961;
    //删除发布弹框
    public static final int HANDLER_MSG_WHAT_DELETE_ISSUE = 8960;
    //设置-->退出App弹框
    public static final int HANDLER_MSG_WHAT_EXIT_APP = 0x2100;
    //设置-->清除缓存弹框
    public static final int HANDLER_MSG_WHAT_CLEAR_CACHE = 8449;
    //屏蔽已关注
    public static final int HANDLER_MSG_WHAT_CHOSE_NOT_FOLLOW = 9216;
    //选择性别
    public static final int HANDLER_MSG_WHAT_CHOSE_SEX = 8192;
    //选择时间
    public static final int HANDLER_MSG_WHAT_CHOSE_TIME = 8193;
    //选择地址
    public static final int HANDLER_MSG_WHAT_CHOSE_ADDRESS = 8194;
    //请求拍照
    public static final int HANDLER_MSG_WHAT_REQUEST_CAMERA = 8195;
    //请求从相册选取
    public static final int HANDLER_MSG_WHAT_REQUEST_GALLERY = 8196;
    //屏蔽用户
    public static final int HANDLER_MSG_WHAT_CHOSE_MASK_USER = 0x2500;
    //举报用户
    public static final int HANDLER_MSG_WHAT_CHOSE_REPORT_USER = 0x2501;

    private String chose_year;

    private String chose_month;

    private String chose_day;

    /**
     * Without a Handler, dialogs whose listeners check mHandler send no result, and the pay and
     * report dialogs also stay open on click.
     */
    public DialogUtil(Activity mActivity){
        this.mActivity = mActivity;
    }

    public DialogUtil(Activity mActivity, Handler mHandler, int id_type) {
        this.mActivity = mActivity;
        this.mHandler = mHandler;
        this.id_type = id_type;
    }

    public DialogUtil(Activity mActivity,Handler mHandler,String roomPrice){
        this.mActivity = mActivity;
        this.mHandler = mHandler;
        this.roomPrice = roomPrice;
    }

    /**
     * The boolean only selects this overload; its value is not kept.
     */
    public DialogUtil(Activity mActivity,Handler mHandler,boolean hasDB){
        this.mActivity = mActivity;
        this.mHandler = mHandler;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public String getSelectStr() {
        return selectStr;
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }

    public double getStayMoneySum() {
        return stayMoneySum;
    }

    public void setStayMoneySum(double stayMoneySum) {
        this.stayMoneySum = stayMoneySum;
    }

    public double getDepositSum() {
        return depositSum;
    }

    public void setDepositSum(double depositSum) {
        this.depositSum = depositSum;
    }

    public double getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(double actualPayment) {
        this.actualPayment = actualPayment;
    }

    public int getValideRoomSize() {
        return valideRoomSize;
    }

    public void setValideRoomSize(int valideRoomSize) {
        this.valideRoomSize = valideRoomSize;
    }

    public double getStayMoney() {
        return stayMoney;
    }

    public void setStayMoney(double stayMoney) {
        this.stayMoney = stayMoney;
    }

    public double getDeposit() {
        return deposit;
    }

    public void setDeposit(double deposit) {
        this.deposit = deposit;
    }

    public int getLiveDay() {
        return liveDay;
    }

    public void setLiveDay(int liveDay) {
        this.liveDay = liveDay;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public int getId_type() {
        return id_type;
    }

    public void setId_type(int id_type) {
        this.id_type = id_type;
    }

    public int getRoomSize() {
        return roomSize;
    }

    public void setRoomSize(int roomSize) {
        this.roomSize = roomSize;
    }

    public void showAlertDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
    }

    /**
     * Shows a single-choice list built from dataList; the title and the outgoing message code both
     * follow listType.
     */
    public void showChoiceCityDialog(){
        Map<String, Object> map = initDialog(mActivity, R.style.transparentFrameWindowStyle, R.layout.item_dialog_choice_city);
        final LinearLayout layout = (LinearLayout) map.get(MAP_KEY_VIEW_GROUP);
        final Dialog mDialog = (Dialog) map.get(MAP_KEY_DIALOG);
        TextView titleTv = (TextView) layout.findViewById(R.id.titleTv);
        ImageView closeIv = (ImageView) layout.findViewById(R.id.closeIv);
        RecyclerView mRecyclerView = (RecyclerView) layout.findViewById(R.id.mRecyclerView);

        // Only 103, 101 and 102 set a title; any other listType leaves the layout's own title
        // text.
        if(listType==103){//城市
            titleTv.setText("城市");
        }else if(listType==101){//套餐
            titleTv.setText("套餐");
        }else if(listType==102){//性别
            titleTv.setText("性别");
        }
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // A vertical LinearLayoutManager gives one row per list entry; fixed size is declared
        // because the list does not change while the dialog is open.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        // selectStr is passed to the adapter along with the data; nothing in this method updates
        // it after a click.
        CityListAdapter adapter = new CityListAdapter(mActivity,dataList,selectStr);
        // 选择列表项
        adapter.setmOnViewClickLitener(new CityListAdapter.OnViewClickLitener() {
            @Override
            public void onViewClick(int position) {
                LogUtil.i(TAG, "position======" + position);
                // position comes from the adapter over the same dataList, so it indexes the
                // clicked string; for example, clicking the third row sends arg1 = 2 and obj =
                // dataList.get(2).
                String seleStr = dataList.get(position);
                LogUtil.i(TAG, "seleStr======" + seleStr);
                // obtainMessage returns a cleared message already targeted at mHandler, so for a
                // listType other than the three known codes, what stays 0.
                Message message = mHandler.obtainMessage();
                message.obj = seleStr;
                message.arg1 = position;
                if (listType == 103) {
                    message.what = 103;
                } else if (listType == 101) {
                    message.what = 101;
                } else if (listType == 102) {
                    message.what = 102;
                }
                mHandler.sendMessage(message);
                mDialog.dismiss();
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 支付对话框
     */
    public void showNewPayDialog() {
        // Payment-method picker: the Alipay row sends code 1051 and the WeChat Pay row sends 1052,
        // and each dismisses the dialog only when a Handler is set.
        Map<String, Object> map = initDialog(mActivity, R.style.transparentFrameWindowStyle, R.layout.item_pay_dialog);
        final RelativeLayout layout = (RelativeLayout) map.get(MAP_KEY_VIEW_GROUP);
        final Dialog mDialog = (Dialog) map.get(MAP_KEY_DIALOG);
        LinearLayout alipay_layout = (LinearLayout) layout.findViewById(R.id.alipay_layout);
        alipay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1051);
                    mDialog.dismiss();
                }
            }
        });
        LinearLayout layout_wechatpay = (LinearLayout) layout.findViewById(R.id.wechatpay_layout);
        layout_wechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1052);
                    mDialog.dismiss();
                }
            }
        });

    }
    /**
     *   支付订单对话框
     */
    public void showPayOrderDialog(){
         // Payment-order dialog: tapping a row only records the choice and swaps the tick icons,
         // and the pay button sends the code for the recorded method.
         Map<String, Object> map = initDialog(mActivity, R.style.transparentFrameWindowStyle, R.layout.item_pay_order_dialog);
          final RelativeLayout layout = (RelativeLayout) map.get(MAP_KEY_VIEW_GROUP);
          final Dialog mDialog = (Dialog) map.get(MAP_KEY_DIALOG);
          final ImageView wechatChoiceIv = (ImageView) layout.findViewById(R.id.wechatpay_choice_iv);
          final ImageView alipayChoiceIv = (ImageView) layout.findViewById(R.id.alipay_choice_iv);
        // Resets the stored choice to "1" (WeChat Pay) on every open, so a choice left from an
        // earlier dialog is not reused; the initial tick icons come from the layout itself.
        SPUtils.put(mActivity,"payType","1");
        RelativeLayout alipay_layout = (RelativeLayout) layout.findViewById(R.id.alipay_layout);
        alipay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               SPUtils.put(mActivity,"payType","2");
                alipayChoiceIv.setImageResource(R.drawable.icon_pay_choiced);
                wechatChoiceIv.setImageResource(R.drawable.icon_pay_unchoiced);
            }
        });
        RelativeLayout wechatpay_layout = (RelativeLayout) layout.findViewById(R.id.wechatpay_layout);
        wechatpay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.put(mActivity,"payType","1");
                wechatChoiceIv.setImageResource(R.drawable.icon_pay_choiced);
                alipayChoiceIv.setImageResource(R.drawable.icon_pay_unchoiced);
            }
        });
        Button btn_pay = (Button) layout.findViewById(R.id.pay_btn);
        btn_pay.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
                // Reads back the value written by the row listeners, defaulting to "1"; the null
                // check also covers a missing value.
                String payType = (String) SPUtils.get(mActivity, "payType", "1");
                if (payType == null){
                    payType = "1";
                }
                // "1" maps to 1052 and "2" to 1051, the same codes showNewPayDialog uses for
                // WeChat Pay and Alipay; any other stored value sends nothing and leaves the
                // dialog open.
                if (payType.equals("1")) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1052);
                        mDialog.dismiss();
                    }
                } else if (payType.equals("2")) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(1051);
                        mDialog.dismiss();
                    }
                }
            }
        });
        ImageView closeIv = (ImageView) layout.findViewById(R.id.close_iv);
        closeIv.setOnClickListener(new OnDelayClickListener() {
            @Override
            protected void onDelayClickListener(View v) {
           mDialog.dismiss();
            }
        });
    }

    /**
     * Action sheet for a named report: share sends what 1, rename sends 2 and delete sends 3, and
     * report_name is shown as the header.
     */
    public void showReportDialog(String report_name){
        Map<String, Object> map = initDialog(mActivity, R.style.transparentFrameWindowStyle, R.layout.item_report_dialog);
        LinearLayout layout = (LinearLayout) map.get(MAP_KEY_VIEW_GROUP);
        final Dialog mDialog = (Dialog) map.get(MAP_KEY_DIALOG);
        TextView nameTv = (TextView) layout.findViewById(R.id.report_name_tv);
        nameTv.setText(report_name);
        TextView shareTv = (TextView) layout.findViewById(R.id.share_tv);
        TextView updateTv = (TextView) layout.findViewById(R.id.update_name_tv);
        TextView deleteTv = (TextView) layout.findViewById(R.id.delelet_tv);
        shareTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(1);
                    mDialog.dismiss();
                }
            }
        });
        updateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(2);
                    mDialog.dismiss();
                }
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(3);
                    mDialog.dismiss();
                }
            }
        });
    }
    /**
     * 对话框
     */
    public void showLogOutDialog(){
        // Confirm or cancel dialog: confirm sends what 1002 with arg2 1, and cancel sends what 2
        // with arg2 2.
        Map<String, Object> map = initDialog(mActivity, R.style.transparentFrameWindowStyle, R.layout.item_logout_dialog);
        LinearLayout layout = (LinearLayout) map.get(MAP_KEY_VIEW_GROUP);
        final Dialog mDialog = (Dialog) map.get(MAP_KEY_DIALOG);
        TextView confirmBtn = (TextView) layout.findViewById(R.id.confirmBtn);
        TextView cancleBtn = (TextView) layout.findViewById(R.id.cancleBtn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the pay and report dialogs, both buttons here dismiss even when no
                // Handler is set.
                if (mHandler != null) {
                    Message message = mHandler.obtainMessage();
                    message.what = 1002;
                    message.arg2 = 1;
                    mHandler.sendMessage(message);
                }
                mDialog.dismiss();
            }
        });
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHandler != null) {
                    Message message = mHandler.obtainMessage();
                    // Code 2 is also the rename code in showReportDialog, so a Handler serving
                    // both dialogs cannot tell them apart by what alone; arg2 = 2 does tell them
                    // apart.
                    message.what = 2;
                    message.arg2 = 2;
                    mHandler.sendMessage(message);
                }
                mDialog.dismiss();
            }
        });
    }

    /**
     * 修改对话框样式
     *
     * @param activity
     * @param style
     * @param layoutview
     * @return
     */
    private Map<String, Object> initDialog(Activity activity, int style, int layoutview) {
        // Returns the already-shown dialog and its root view; callers cast the root to
        // LinearLayout or RelativeLayout, so each layout's root element must match the cast its
        // caller uses.
        Map<String, Object> map = new HashMap<String, Object>();
        final Dialog dialog = new Dialog(activity, style);
        // The root is inflated with no parent, so the root's XML layout params are not applied;
        // the LayoutParams passed to setContentView take their place.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(layoutview, null);
        dialog.setContentView(viewGroup, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // Window animations come from R.style.main_menu_animstyle, while the frame style passed in
        // is applied when the Dialog is created.
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The vertical offset equals the display height in pixels, for example 1920 on a 1080×1920
        // screen; where the window ends up also depends on the gravity set by the dialog style.
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes to the window so the width, height and offsets take effect.
        dialog.onWindowAttributesChanged(wl);
        //设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before the map is returned, so callers attach listeners to a dialog
        // that is already visible.
        dialog.show();
        map.put(MAP_KEY_VIEW_GROUP, viewGroup);
        map.put(MAP_KEY_DIALOG, dialog);
        return map;
    }

}
