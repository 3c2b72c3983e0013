/*
 * Stand-in for PickerView 3.x's OptionsPickerView (picker dialog, not served by Maven Central):
 * one to three linked wheels (e.g. province, city, district: the second wheel lists the items
 * under the first one's choice). Confirm calls onOptionsSelect with the picked indexes (0 for a
 * wheel not in use). Written from the app's callers only.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    /** The first (and second) wheel values the lower wheels were last filled for. */
    private int filledFor1 = -1;
    private int filledFor2 = -1;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.title, builder.cancelColor, builder.submitColor,
                builder.contentTextSize, builder.outSideCancelable);
        listener = builder.listener;
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond());
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillThird());
        setPicker(null, null, null);
    }

    /** One wheel. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** Linked wheels; a null list leaves its wheel out. Every wheel starts at its first item. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        fill(wheel1, items1);
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        fillSecond();
    }

    private void fillSecond() {
        filledFor1 = wheel1.getValue();
        fill(wheel2, items2 == null ? null : at(items2, filledFor1));
        fillThird();
    }

    private void fillThird() {
        filledFor2 = wheel2.getValue();
        List<List<T>> under1 = items3 == null ? null : at(items3, wheel1.getValue());
        fill(wheel3, under1 == null ? null : at(under1, filledFor2));
    }

    @Override
    protected void onSubmit() {
        if (listener == null || items1 == null || items1.isEmpty()) {
            return;
        }
        // A value set without the wheel's change callback (e.g. setValue) refreshes the lower wheels.
        if (wheel1.getValue() != filledFor1) {
            fillSecond();
        } else if (wheel2.getValue() != filledFor2) {
            fillThird();
        }
        int o2 = items2 == null ? 0 : wheel2.getValue();
        int o3 = items3 == null ? 0 : wheel3.getValue();
        listener.onOptionsSelect(wheel1.getValue(), o2, o3, null);
    }

    private static <E> E at(List<E> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    /** Shows the items' texts, first item selected; an empty wheel shows one blank row. */
    private static void fill(NumberPicker wheel, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, n)];
        labels[0] = "";
        for (int i = 0; i < n; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    public interface OnOptionsSelectListener {
        /** v is always null: the dialog is shown with show(), not for a view. */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int cancelColor = DEFAULT_BUTTON_COLOR;
        private int submitColor = DEFAULT_BUTTON_COLOR;
        private int contentTextSize = DEFAULT_TEXT_SIZE_SP;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        /** Wheel text size in sp. */
        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        /** Whether a tap outside the dialog closes it. */
        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
