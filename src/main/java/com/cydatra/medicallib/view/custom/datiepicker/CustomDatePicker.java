package com.cydatra.medicallib.view.custom.datiepicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.cydatra.medicallib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A bottom dialog of year, month, day (and, with showSpecificTime(true), hour and minute) wheels
 * limited to the range given as "yyyy-MM-dd HH:mm". The picked time goes to the handler as
 * "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" when the time is shown.
 */
public class CustomDatePicker {

    private static final String FORMAT_DATE = "yyyy-MM-dd";
    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm";
    /** Lowest value of month, day, hour and minute; year's comes from the range. */
    private static final int[] LOWEST = {0, 1, 1, 0, 0};

    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[5];
    private final int[] start;
    private final int[] end;
    private final ResultHandler handler;
    private boolean showTime = true;
    private Boolean loop;

    public interface ResultHandler {
        void handle(String time);
    }

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        start = fields(parse(startDate));
        end = fields(parse(endDate));
        dialog = new Dialog(context, R.style.time_dialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.custom_date_picker);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int[] ids = {R.id.year_pv, R.id.month_pv, R.id.day_pv, R.id.hour_pv, R.id.minute_pv};
        for (int i = 0; i < ids.length; i++) {
            final int field = i;
            pickers[i] = (NumberPicker) dialog.findViewById(ids[i]);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateRanges(field + 1);
                }
            });
        }
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(pickers[0].getValue(), pickers[1].getValue() - 1, pickers[2].getValue(),
                        showTime ? pickers[3].getValue() : 0, showTime ? pickers[4].getValue() : 0);
                handler.handle(new SimpleDateFormat(showTime ? FORMAT_TIME : FORMAT_DATE, Locale.CHINA)
                        .format(picked.getTime()));
                dialog.dismiss();
            }
        });
    }

    /** Whether the hour and minute wheels show. */
    public void showSpecificTime(boolean show) {
        showTime = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        pickers[3].setVisibility(visibility);
        pickers[4].setVisibility(visibility);
        dialog.findViewById(R.id.hour_text).setVisibility(visibility);
        dialog.findViewById(R.id.minute_text).setVisibility(visibility);
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        for (NumberPicker picker : pickers) {
            picker.setWrapSelectorWheel(isLoop);
        }
    }

    /**
     * Opens the picker at the given "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" time (kept within the range;
     * the start of the range if it doesn't parse).
     */
    public void show(String time) {
        Date date = parse(time);
        int[] current = date == null ? start : fields(date);
        for (int i = 0; i < pickers.length; i++) {
            pickers[i].setTag(current[i]);
        }
        updateRanges(0);
        dialog.show();
    }

    /**
     * Sets the range of each wheel from the first one on: a wheel is bounded by the range's start
     * (end) only while all wheels before it stand at the start (end).
     */
    private void updateRanges(int from) {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker picker = pickers[i];
            int value = i >= from && picker.getTag() != null ? (Integer) picker.getTag() : picker.getValue();
            picker.setTag(null);
            int min = atStart ? start[i] : LOWEST[i];
            int max = atEnd ? end[i] : highest(i);
            if (i >= from) {
                picker.setMinValue(min);
                picker.setMaxValue(max);
                boolean wrap = loop != null ? loop : picker.getWrapSelectorWheel();
                picker.setValue(Math.max(min, Math.min(max, value)));
                picker.setWrapSelectorWheel(wrap);
            }
            atStart = atStart && picker.getValue() == start[i];
            atEnd = atEnd && picker.getValue() == end[i];
        }
    }

    private int highest(int field) {
        switch (field) {
            case 1:
                return 12;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static int[] fields(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    private static Date parse(String time) {
        for (String format : new String[]{FORMAT_TIME, FORMAT_DATE}) {
            try {
                return new SimpleDateFormat(format, Locale.CHINA).parse(time);
            } catch (ParseException | NullPointerException ignored) {
                // try the next format
            }
        }
        return null;
    }
}
