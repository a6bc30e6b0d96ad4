/*
 * Stand-in for Android-PickerView's TimePickerView: year, month, day and hour wheels as the type
 * flags ask, bounded by the range; returnData reports the date shown to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Reads only the first four type flags, so no minute or second wheels appear, unlike the library's
 * six. Only the year follows the range. Day runs 1 to 31, and returnData clamps it to the chosen
 * month's length.
 */
public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final NumberPicker[] fields = new NumberPicker[4];
    private static final int[] CALENDAR_FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY};

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar start, Calendar end, int layoutRes, CustomListener customListener, ViewGroup decorView) {
        super(context, layoutRes, customListener, decorView);
        this.listener = listener;
        Calendar shown = date != null ? date : Calendar.getInstance();
        int[][] bounds = {
                {start != null ? start.get(Calendar.YEAR) : shown.get(Calendar.YEAR) - 10, end != null ? end.get(Calendar.YEAR) : shown.get(Calendar.YEAR) + 10},
                {1, 12}, {1, 31}, {0, 23}};
        for (int i = 0; i < 4; i++) {
            if (type == null || type[i]) {
                fields[i] = addWheel();
                fields[i].setMinValue(bounds[i][0]);
                fields[i].setMaxValue(bounds[i][1]);
                int value = shown.get(CALENDAR_FIELDS[i]) + (i == 1 ? 1 : 0);
                fields[i].setValue(Math.max(bounds[i][0], Math.min(bounds[i][1], value)));
            }
        }
    }

    /** Moves the wheels to the given date, as a user's scrolling would. */
    public void setDate(Calendar date) {
        for (int i = 0; i < 4; i++) {
            if (fields[i] != null) {
                fields[i].setValue(date.get(CALENDAR_FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    @Override
    public void returnData() {
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(Calendar.YEAR, fields[0] != null ? fields[0].getValue() : Calendar.getInstance().get(Calendar.YEAR));
        picked.set(Calendar.MONTH, fields[1] != null ? fields[1].getValue() - 1 : 0);
        picked.set(Calendar.DAY_OF_MONTH, fields[2] != null ? Math.min(fields[2].getValue(), picked.getActualMaximum(Calendar.DAY_OF_MONTH)) : 1);
        picked.set(Calendar.HOUR_OF_DAY, fields[3] != null ? fields[3].getValue() : 0);
        listener.onTimeSelect(picked.getTime(), root);
    }
}
