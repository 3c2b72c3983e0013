package com.veltabex.flowercity.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 金额输入框：只能输入数字和一个小数点，小数点后最多两位。
 */
public class PriceEditText extends EditText {

    public PriceEditText(Context context) {
        this(context, null);
    }

    public PriceEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PriceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new PriceFilter()});
    }

    /**
     * The typed amount; empty or unreadable text gives 0.
     */
    public double getPrice() {
        String text = getText() == null ? "" : getText().toString();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Rejects an edit whose result is not digits with at most one dot and two decimals. A leading
     * dot becomes "0.", and a leading zero may only be followed by the dot.
     */
    private static class PriceFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            if (result.equals(".") && dstart == 0) {
                return "0.";
            }
            if (!result.matches("(0|[1-9]\\d*)(\\.\\d{0,2})?")) {
                return dest.subSequence(dstart, dend);
            }
            return null;
        }
    }
}
