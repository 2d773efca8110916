package com.privalio.customviews;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Expandable text view, which allows a collapsing and expanding behaviour based on the text view only.
 *
 * @param context Application context
 * @param attrs   Attribute set
 */
public class ExpandableTextView extends AppCompatTextView {
    private int maxLinesLimit;
    private boolean ellipsized;
    private OnExpandListener onExpandListener;

    public interface OnExpandListener {
        void onExpandChanged(boolean expanded);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLinesLimit = Integer.MAX_VALUE;

        ellipsized = false;
        onExpandListener = null;
    }

    /**
     * The layout is null before the first layout pass; in that case the text counts as not
     * ellipsized.
     */
    private void updateEllipsisState() {
        Layout layout = getLayout();
        boolean isEllipsized = false;
        if (layout != null) {
            int maxLinesCount = layout.getLineCount();
            int ellipLineNum = maxLinesCount - 1;
            // More than one line is cut off by the collapse to one line; otherwise only the last
            // line is checked for an ellipsis.
            if (maxLinesCount > 1 || (ellipLineNum >= 0 && layout.getEllipsisCount(ellipLineNum) > 0)) {
                isEllipsized = true;
            }
        }
        ellipsized = isEllipsized;

        // The view collapses to one line on every text change or listener change, whatever its
        // expanded state was.
        setMaxLines(1);
        if (onExpandListener != null) {

            onExpandListener.onExpandChanged(ellipsized);
        }
    }


    private int getMyMaxLines() {
        return maxLinesLimit;
    }

    public void toggleExpanded() {
        // Since setMaxLines records its value, Integer.MAX_VALUE marks the expanded state.
        if (getMyMaxLines() == Integer.MAX_VALUE) {
            setMaxLines(1);
        } else {
            setMaxLines(Integer.MAX_VALUE);
        }
    }

    @Override
    protected void onTextChanged(CharSequence charSequence, int start, int beforeOld, int countNew) {
        // This is posted so the new layout exists before the ellipsis is checked.
        post(() -> updateEllipsisState());
    }

    public void setExpandableListener(OnExpandListener listener) {
        onExpandListener = listener;
        updateEllipsisState();
    }

    @Override
    public void setMaxLines(int value) {
        // The value is stored so that toggleExpanded can read it; super does not expose it here.
        maxLinesLimit = value;
        super.setMaxLines(maxLinesLimit);
    }
}
