/*
 * Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels; returnData
 * reports the rows shown to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Rebuilds the wheels on each setPicker. A second or third wheel appears only for a non-null list,
 * and moving an earlier wheel refills later ones, keeping indexes that still fit. returnData stays
 * silent while the first list is null or empty, and passes root as the view.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker wheel1, wheel2, wheel3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, ViewGroup decorView) {
        super(context, layoutRes, customListener, decorView);
        this.listener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setPicker(List options1, List options2, List options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wheels.removeAllViews();
        wheel1 = addWheel();
        fill(wheel1, labels(items1));
        if (items2 != null) {
            wheel2 = addWheel();
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshLinked();
                }
            });
        }
        if (items3 != null) {
            wheel3 = addWheel();
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshLinked();
                }
            });
        }
        refreshLinked();
    }

    private void refreshLinked() {
        if (wheel2 != null) {
            List<T> second = items2.get(wheel1.getValue());
            int keep = Math.min(wheel2.getValue(), Math.max(0, second.size() - 1));
            fill(wheel2, labels(second));
            wheel2.setValue(keep);
        }
        if (wheel3 != null) {
            List<T> third = items3.get(wheel1.getValue()).get(wheel2.getValue());
            int keep = Math.min(wheel3.getValue(), Math.max(0, third.size() - 1));
            fill(wheel3, labels(third));
            wheel3.setValue(keep);
        }
    }

    private static String[] labels(List<?> items) {
        String[] labels = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return labels;
    }

    @Override
    public void returnData() {
        if (items1 == null || items1.isEmpty()) {
            return;
        }
        listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                wheel3 == null ? 0 : wheel3.getValue(), root);
    }
}
