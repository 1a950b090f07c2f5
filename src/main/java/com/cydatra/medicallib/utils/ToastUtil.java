/*
 * Shows toasts built from a custom layout with an optional icon and a text line, all through one
 * static Toast that is created on first use and then reused. The resource-id and Handler overloads
 * resolve or carry the text and forward to showToast(String, int, int). That method makes sure the
 * Toast exists and calls show, which inflates and attaches a fresh view each time. The Handler
 * overloads post this work to the handler's thread, and dismissToast and dismiss cancel the shared
 * Toast either directly or through a handler.
 */
package com.cydatra.medicallib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydatra.medicallib.R;
import com.cydatra.medicallib.common.CommonLibApplication;

/**
 * 自定义Toast
 */
public class ToastUtil {

    private static final String TAG = "ToastUtil";
    /**
     * Every call sets a new view and duration on this same object instead of creating another
     * Toast.
     */
    private static Toast toast;
    /**
     * Read once when the class loads. Because the field is final, a null here makes every show
     * method that checks it return early for the life of the process.
     */
    private static final Context context = CommonLibApplication.getCommonLibApplicationContext();
    private static final int FONT_SIZE = 16;

    public static void showToast(final String content) {
        // With the defaults, iconType 3 hides the icon and isLong 1 selects the long duration.
        showToast(content, 3, 1);
    }

    public static void showToast(final int strId) {
        showToast(strId, 3, 1);
    }

    public static void showToast(final int strId, final int isLong) {
        showToast(strId, 3, isLong);
    }

    public static void showToast(final int strId, final int iconType, final int isLong) {
        if (context == null) return;
        String content = context.getResources().getString(strId);
        // isLong is folded to 0 or 1, so any nonzero value means long.
        showToast(content, iconType, isLong == 0 ? 0 : 1);
    }

    /**
     * @param str
     * @param iconType 0 - 显示对号图标 1、3 - 隐藏图标
     * @param isLong   0 - 显示时间短 其它 - 显示时间长
     */
    public static void showToast(final String str, final int iconType, final int isLong) {


        if (context == null) return;
        if (toast == null)
            toast = new Toast(context);
        show(str, iconType, isLong == 0 ? 0 : 1);
    }

    private static void show(String str, int iconType, int isLong) {
        View layout = LayoutInflater.from(context).inflate(R.layout.customtoast, null);
        //设置图标
        ImageView warningToast = (ImageView) layout.findViewById(R.id.warningToast_iv);
        // iconType 0 sets the check-mark image, and 1 and 3 hide the icon. 2 and any other value
        // leave the icon as the layout defines it.
        switch (iconType) {
            case 0:
                warningToast.setImageResource(R.drawable.icon_right_normal);
                break;
            case 1:
                warningToast.setVisibility(View.GONE);
                break;
            case 2:
                break;
            case 3:
                warningToast.setVisibility(View.GONE);
                break;
            default:
                break;
        }


        TextView toastContent = (TextView) layout.findViewById(R.id.textToast_tv);
        toastContent.setText(str);
        toastContent.setTextSize(FONT_SIZE);
        toast.setDuration(isLong == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * 该方法在子线程里面调用
     *
     * @param handler
     * @param strId
     * @param iconType 0 - 显示对号图标 1、3 - 隐藏图标
     * @param isLong   0 - 显示时间短 其它 - 显示时间长
     */
    public static void showToast(Handler handler, final int strId, final int iconType, final int isLong) {
        if (context == null) {
            return;
        }
        // Creating a Toast needs a Looper on the calling thread. On a worker thread without one,
        // creation is left to the posted call, which runs on the handler's thread.
        if (toast == null && Looper.myLooper() != null) {
            toast = new Toast(context);
        }
        // The string is resolved on the calling thread even when handler is null, so an invalid
        // strId throws here, and a null handler shows nothing.
        final String text = context.getResources().getString(strId);
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(text, iconType, isLong == 0 ? 0 : 1);
                }
            });
        }
    }

    /**
     * 该方法在子线程里面调用
     *
     * @param handler
     * @param str
     * @param iconType 0 - 显示对号图标 1、3 - 隐藏图标
     * @param isLong   0 - 短 其它 - 长
     */
    public static void showToast(Handler handler, final String str, final int iconType,
                                 final int isLong) {
        if (context == null) {
            return;
        }
        if (toast == null && Looper.myLooper() != null) {
            toast = new Toast(context);
        }
        if (handler != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    showToast(str, iconType, isLong == 0 ? 0 : 1);
                }
            });
        }
    }

    private static void showToast(TextView tv, int isLong) {

        if (toast == null) {
            toast = new Toast(context);
        }

        // The given TextView becomes the whole toast view, without the icon layout.
        toast.setView(tv);
        toast.setDuration(isLong == 0 ? Toast.LENGTH_SHORT
                : Toast.LENGTH_LONG);
        toast.show();
    }

    public static void dismissToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void dismiss(Handler handler) {
        if (handler != null) {
            // Posting the cancel keeps it in order behind any show already posted to the same
            // handler.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (toast != null) {
                        toast.cancel();
                    }
                }
            });
        }
    }
}
