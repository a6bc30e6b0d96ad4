/*
 * Stand-in for Android-PickerView's TimePickerBuilder. Label, offset and spacing settings only
 * style the real library's wheels and are taken without effect here.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Stores the listener, wheel flags, shown date, range, custom layout and decor view, and each
 * build creates a new TimePickerView from them.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type;
    private Calendar date, start, end;
    private int layoutRes;
    private CustomListener customListener;
    private ViewGroup decorView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, date, start, end, layoutRes, customListener, decorView);
    }
}
