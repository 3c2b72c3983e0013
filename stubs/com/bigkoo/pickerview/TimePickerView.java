/*
 * Stand-in for PickerView 3.x's TimePickerView (date/time picker dialog, not served by Maven
 * Central): wheels for year, month, day, hour, minute and second (setType picks which are shown),
 * kept inside the range date. Confirm calls onTimeSelect with the picked date. Written from the
 * app's callers only.
 */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    /** year, month (1-12), day, hour, minute, second. */
    private final NumberPicker[] wheels = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.context, builder.title, DEFAULT_BUTTON_COLOR, DEFAULT_BUTTON_COLOR,
                DEFAULT_TEXT_SIZE_SP, true);
        listener = builder.listener;
        start = builder.start;
        end = builder.end;
        int[] max = {end.get(Calendar.YEAR), 12, 31, 23, 59, 59};
        int[] min = {start.get(Calendar.YEAR), 1, 1, 0, 0, 0};
        for (int i = 0; i < wheels.length; i++) {
            final String label = LABELS[i];
            NumberPicker wheel = addWheel();
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setFormatter(value -> value + label);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> show(picked()));
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
        }
        show(builder.date);
    }

    /** The date on the wheels, kept inside the range; a day past the month's end becomes its last. */
    private Calendar picked() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1,
                wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (c.before(start)) {
            return (Calendar) start.clone();
        }
        if (c.after(end)) {
            return (Calendar) end.clone();
        }
        return c;
    }

    private void show(Calendar c) {
        Calendar date = c.before(start) ? start : c.after(end) ? end : c;
        wheels[2].setMaxValue(date.getActualMaximum(Calendar.DAY_OF_MONTH));
        wheels[0].setValue(date.get(Calendar.YEAR));
        wheels[1].setValue(date.get(Calendar.MONTH) + 1);
        wheels[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        wheels[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setValue(date.get(Calendar.MINUTE));
        wheels[5].setValue(date.get(Calendar.SECOND));
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onTimeSelect(picked().getTime(), null);
        }
    }

    public interface OnTimeSelectListener {
        /** v is always null: the dialog is shown with show(), not for a view. */
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String title = "";
        private Calendar date = Calendar.getInstance();
        private Calendar start;
        private Calendar end;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            start = Calendar.getInstance();
            start.clear();
            start.set(1900, Calendar.JANUARY, 1);
            end = Calendar.getInstance();
            end.clear();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /** The date shown first. */
        public Builder setDate(Calendar date) {
            if (date != null) {
                this.date = (Calendar) date.clone();
            }
            return this;
        }

        /** The first and last date that can be picked; null keeps the default (1900 to 2100). */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            if (startDate != null) {
                start = (Calendar) startDate.clone();
            }
            if (endDate != null) {
                end = (Calendar) endDate.clone();
            }
            return this;
        }

        /** Which of year, month, day, hour, minute, second have a wheel. */
        public Builder setType(boolean[] type) {
            if (type != null && type.length == 6) {
                this.type = type.clone();
            }
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
