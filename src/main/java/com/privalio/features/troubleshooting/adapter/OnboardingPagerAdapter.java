/*
 * Builds one onboarding page view for each entry in a list of pages, for use in a ViewPager. For
 * each page it inflates a data-binding layout and fills in the title, the icon and the
 * description. The title and description are keys that are passed through AppUtils translateKey.
 * The image is a drawable resource name that is looked up at runtime. The page's root view doubles
 * as the key object that ViewPager tracks: isViewFromObject compares against it, and destroyItem
 * removes it.
 */
package com.privalio.features.troubleshooting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.privalio.axa.R;
import com.privalio.binding.OnBoardingPagerItemBindingBase;
import com.privalio.component.troubleshooting.service.model.TroubleshootingOnboardingPages;
import com.privalio.customviews.IndicatorView;
import com.privalio.util.AppUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends PagerAdapter implements IndicatorView.IndicatorViewAdapter {
    private final Context context;
    private final ArrayList<TroubleshootingOnboardingPages> pages;

    public OnboardingPagerAdapter(Context mContext, ArrayList<TroubleshootingOnboardingPages> mPages) {
        super();
        this.context = mContext;
        this.pages = mPages;
    }

    @Override
    public int getIndicatorResource(int pageCount) {
        // Returns the same indicator drawable whatever the page count is.
        return R.drawable.ic_circle_indicator_feature_details;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object any) {
        container.removeView((View) any);
    }

    @Override
    public int getCount() {
        return this.pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated with attachToParent false and then added by hand on the next
        // line, because a PagerAdapter must add the page view to the container itself in
        // instantiateItem.
        OnBoardingPagerItemBindingBase binding = OnBoardingPagerItemBindingBase.inflate(LayoutInflater.from(this.context), container, false);
        container.addView(binding.getRoot());
        Object localCopy = this.pages.get(position);
        TroubleshootingOnboardingPages page = (TroubleshootingOnboardingPages) localCopy;
        String title = page.getTitle();
        // A null title, image or description leaves whatever that view shows by default in the
        // layout.
        if (title != null) {
            TextView textView = binding.titleText;
            textView.setText(AppUtils.instance.translateKey(title, this.context));
        }
        String image = page.getImage();
        if (image != null) {
            ImageView imageView = binding.iconImage;
            Context imageContext = imageView.getContext();
            // getIdentifier returns 0 when no drawable has that name, so the check below keeps the
            // layout's default icon for unknown names.
            int drawableResource = imageContext.getResources().getIdentifier(image, "drawable", this.context.getPackageName());
            if (drawableResource > 0) {
                binding.iconImage.setImageResource(drawableResource);
            }
        }
        String description = page.getDescription();
        if (description != null) {
            TextView textView2 = binding.descriptionText;
            textView2.setText(AppUtils.instance.translateKey(description, this.context));
        }
        return binding.getRoot();
    }

    @Override
    public boolean isViewFromObject(View v, Object any) {
        return Intrinsics.areEqual(v, any);
    }
}
