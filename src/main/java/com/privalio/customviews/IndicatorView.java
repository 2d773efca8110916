/*
 * Draws a row of dot images, one per page of a ViewPager, and marks the dot of the current page as
 * selected. setViewPager must come first: it stores the pager and its adapter, listens for page
 * changes and adapter data changes, and builds the dots. refreshIndicators rebuilds the whole row
 * whenever the adapter reports a change, and onPageSelected moves the selected state as the user
 * pages. The adapter supplies each dot's image resource through IndicatorViewAdapter.
 */
package com.privalio.customviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Indicator view for the ViewPager. It should show the current position of the view
 * compared to the possible range based on the adapter count.
 *
 * @param context Application context
 * @param attrs   Attribute set
 */
public class IndicatorView extends FrameLayout implements ViewPager.OnPageChangeListener {
    private List<View> indicatorViews;
    private LinearLayout indicatorContainer;
    private IndicatorViewAdapter adapter;
    private ViewPager viewPager;
    private boolean observerRegistered = false;
    /**
     * Each adapter notifyDataSetChanged reaches onChanged and rebuilds every dot, so the row
     * follows the current page count.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshIndicators();
            super.onChanged();
        }
    };

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private final void initLayout() {
        indicatorContainer = new LinearLayout(getContext());
        // -2 is WRAP_CONTENT; Gravity.CENTER keeps the dots centered.
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(-2, -2);
        params.gravity = Gravity.CENTER;
        indicatorContainer.setLayoutParams(params);
        indicatorContainer.setGravity(Gravity.CENTER);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.addView(indicatorContainer);
        indicatorViews = new ArrayList<>();
    }

    /**
     * Reads viewPager without a null check, so it may only run after setViewPager has stored a
     * pager; old dots are removed first so a rebuild never leaves stale ones.
     */
    private final void refreshIndicators() {
        indicatorContainer.removeAllViews();
        indicatorViews.clear();
        ViewPager pager = viewPager;
        if (pager.getAdapter() != null) {
            // With a count of 0 the loop adds nothing and the row stays empty.
            int size = pager.getAdapter().getCount();

            for(int i2 = 0; i2 < size; ++i2) {
                ImageView imageView = new AppCompatImageView(this.getContext());

                LayoutParams params = new LayoutParams(-2, -2);
                // 2dp converted to pixels for the current density.
                int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, this.getResources().getDisplayMetrics()));
                params.setMargins(margin, margin, margin, margin);
                imageView.setPadding(margin, margin, margin, margin);
                imageView.setLayoutParams(params);
                imageView.setImageResource(adapter.getIndicatorResource(i2));
                // The selected state is what marks the current dot; with 4 pages and current item
                // 2, only the third dot is selected.
                imageView.setSelected(i2 == pager.getCurrentItem());

                indicatorViews.add(imageView);
                indicatorContainer.addView(imageView);
            }

            this.postInvalidate();
        }

    }

    @Override
    public void onPageSelected(int i2) {
        for (View view : indicatorViews) {
            view.setSelected(false);
        }
        // The page index is used directly as the index into indicatorViews, since the dots were
        // added in page order.
        indicatorViews.get(i2).setSelected(true);
        this.postInvalidate();
    }

    @Override
    public void onPageScrolled(int i2, float v, int i22) {
    }

    @Override
    public void onPageScrollStateChanged(int i2) {
    }

    @Override
    protected void onDetachedFromWindow() {
        ViewPager pager = this.viewPager;
        if ((pager != null ? pager.getAdapter() : null) != null && !observerRegistered) {
            observerRegistered = true;
            viewPager.getAdapter().unregisterDataSetObserver(adapterObserver);
        }
        super.onDetachedFromWindow();

    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // A pager with no adapter fails this instanceof test too, so setViewPager throws
        // IllegalStateException both for a missing adapter and for one that does not implement
        // IndicatorViewAdapter.
        if (viewPager.getAdapter() instanceof IndicatorViewAdapter) {
            adapter = (IndicatorViewAdapter) this.viewPager.getAdapter();
            if (viewPager.getAdapter() != null) {
                viewPager.addOnPageChangeListener(this);
                viewPager.getAdapter().registerDataSetObserver(adapterObserver);
                refreshIndicators();
            }
        } else {
            throw new IllegalStateException("Adapter must implement IndicatorViewAdapter");
        }

    }

    public interface IndicatorViewAdapter {
        int getIndicatorResource(int position);
    }

}
