/*
 * Fits one line of text to the view's width by shrinking its size in 1px steps from the size it
 * was created with; each text change restores that size first.
 */
package com.dtk.lib_view.autofit;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A one-line text view that makes its text smaller, down to 8sp, until it fits the view's width.
 */
public class AutofitTextView extends AppCompatTextView {

    private static final float MIN_SP = 8f;

    private float maxTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size set by XML or theme becomes the ceiling for every later shrink.
        maxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || maxTextSize <= 0) {
            return;
        }
        float min = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_SP, getResources().getDisplayMetrics());
        float size = maxTextSize;
        getPaint().setTextSize(size);
        // Example: text 300px wide at 42px, in 250px of room, stops at 35px, where it measures
        // 250px.
        while (size > min && getPaint().measureText(getText().toString()) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        // Re-measuring only on a real change lets the next pass, which finds the same size, end
        // there.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The super constructor sets text while maxTextSize is still 0, so the guard skips that
        // call.
        if (maxTextSize > 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        }
    }
}
