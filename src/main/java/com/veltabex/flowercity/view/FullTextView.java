/*
 * Shows text through setText(String). When that text is cut off with an ellipsis on its last
 * permitted line, it replaces the tail with the fullText marker and colours the part after the
 * three dots. setText posts onGlobalLayout so the check runs after the new text has a layout.
 */
package com.veltabex.flowercity.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.veltabex.flowercity.R;

public class FullTextView extends TextView {

    /**
     * Five characters: the leading three dots keep the normal colour and the last two get the
     * span.
     */
    private static final String fullText = "...全文";
    private boolean enableFull = true;//是否启用全文折叠功能

    /**
     * Holds the raw string last passed in, not the folded text, so setting the same string again
     * is skipped without folding it again.
     */
    private String cacheText;

    public FullTextView(Context context) {
        super(context);
    }

    public FullTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setText(String text) {
        if (TextUtils.equals(cacheText, text)) return;
        cacheText = text;
        super.setText(text);
        if (!enableFull) return;
        post(() -> onGlobalLayout());
    }

    public void onGlobalLayout() {
        Layout layout = getLayout();
        if(layout != null) {
            int line = layout.getLineCount();
            if(line < getMaxLines()) {
                return;
            }
            line--;
            if(layout.getEllipsisCount(line) == 0) {
                return;
            }
            String resultText = getText().toString();
            // Example: 100 characters with 20 ellipsized on the last line keeps 75, appends the
            // five-character marker for 80, and the span then covers indices 78 to 80.
            resultText = resultText.substring( 0 ,resultText.length() - layout.getEllipsisCount(line) - fullText.length());
            resultText = resultText + fullText;
            SpannableStringBuilder builder = new SpannableStringBuilder(resultText);

            ForegroundColorSpan colorBlue = new ForegroundColorSpan(getResources().getColor(R.color.text_color3256AF));
            builder.setSpan(colorBlue, resultText.length()  - fullText.length()
                    + "...".length(), resultText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            super.setText(builder);
        }
    }

    public void setEnableFull(boolean enableFull) {
        this.enableFull = enableFull;
    }
}
