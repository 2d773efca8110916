/*
 * Builds the recovery explanation pages, one per StolenExplanation value in declaration order,
 * filled with the recovery partner's name, logo and localized description. setPartner stores those
 * values, and they are read when a page is instantiated, so pages created before setPartner are
 * built with null partner values. Each page's root view is both added to the container and
 * returned as its key. isViewFromObject compares that key by identity, and destroyItem removes it.
 */
package com.privalio.recovery.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.privalio.axa.R;
import com.privalio.binding.LayoutRecoverInfoBinding;
import com.privalio.ctkit.sdk.data.PartnerDescriptions;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.customviews.IndicatorView;
import com.privalio.recovery.contracts.RecoveryPartnerListener;
import com.privalio.recovery.support.StolenExplanation;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class RecoveryInfoPagerAdapter extends PagerAdapter implements IndicatorView.IndicatorViewAdapter {
	private PopupWindow popupWindow;
	private final RecoveryPartnerListener view;
	/**
	 * Text in the device language, chosen by getLocalizedDescription when the partner is set.
	 */
	private String description;
	private String logoUrl;
	private String partnerName;

	public void setPartner(RecoveryPartner recoveryPartner) {
		Intrinsics.checkNotNullParameter(recoveryPartner, "partner");
		this.logoUrl = recoveryPartner.getLogo();
		this.description = getLocalizedDescription(recoveryPartner.getDescriptions());
		this.partnerName = recoveryPartner.getName();
	}

	@Override
	public int getIndicatorResource(int i) {
		return R.drawable.ic_circle_indicator_sb;
	}

	public void dismissPopup() {
		PopupWindow popupWindow2 = this.popupWindow;
		if (popupWindow2 != null) {
			// Does nothing when no popup is set.
			popupWindow2.dismiss();
		}
	}

	@Override
	public boolean isViewFromObject(View view2, Object obj) {
		Intrinsics.checkNotNullParameter(view2, "view");
		Intrinsics.checkNotNullParameter(obj, "obj");
		// Pages are keyed by their root view, so identity is the match.
		return view2 == obj;
	}

	@Override
	public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
		Intrinsics.checkNotNullParameter(viewGroup, "collection");
		Intrinsics.checkNotNullParameter(obj, "view");
		// The key is the page root, so removing it drops the whole page.
		viewGroup.removeView((View) obj);
	}

	@Override
	public int getCount() {
		// One page per enum constant, so adding a constant adds a page.
		return StolenExplanation.values().length;
	}

	@Override
	public Object instantiateItem(ViewGroup viewGroup, int i) {
		Intrinsics.checkNotNullParameter(viewGroup, "collection");
		StolenExplanation infoEnum = StolenExplanation.values()[i];
		// attachToParent is true, so the page is added to the container here rather than by the
		// pager.
		LayoutRecoverInfoBinding recoverInfoBinding = LayoutRecoverInfoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, true);
		Intrinsics.checkNotNullExpressionValue(recoverInfoBinding, "LayoutRecoverInfoBinding\u2026flater, collection, true)");
		recoverInfoBinding.setViewModel(this.view);
		recoverInfoBinding.setCallback(infoEnum);
		if (infoEnum != StolenExplanation.EXPLANATION_USER) {
			TextView textView = recoverInfoBinding.descriptionTextView;
			Intrinsics.checkNotNullExpressionValue(textView, "message");
			StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
			String string = viewGroup.getContext().getString(infoEnum.getMessageRes());
			Intrinsics.checkNotNullExpressionValue(string, "collection.context.getString(infoEnum.message)");
			// Every page except EXPLANATION_USER uses its message as a format string with the
			// partner name as the single argument, so a "%s" placeholder receives the name. A null
			// name is written as "null".
			String format = String.format(string, Arrays.copyOf(new Object[]{this.partnerName}, 1));
			Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
			textView.setText(format);
		} else {
			recoverInfoBinding.descriptionTextView.setText(infoEnum.getMessageRes());
		}
		// The partner page also loads the logo URL as a bitmap. When a localized description
		// exists, it replaces the formatted message.
		if (infoEnum == StolenExplanation.EXPLANATION_US) {
			RequestBuilder<Bitmap> requestBuilder = Glide.with(viewGroup.getContext()).asBitmap();
			requestBuilder.load(this.logoUrl);
			requestBuilder.into(recoverInfoBinding.imageView);
			String str = this.description;
			if (str != null) {
				TextView textView2 = recoverInfoBinding.descriptionTextView;
				Intrinsics.checkNotNullExpressionValue(textView2, "message");
				textView2.setText(str);
			}
		}
		// The enum's own image is set on every page, including the partner page.
		recoverInfoBinding.imageView.setImageResource(infoEnum.getImageRes());
		if (infoEnum.getImageRes() == R.drawable.ic_phone_gradient) {
			// Moves the phone icon 28 pixels from the start edge; the other sides are set to zero
			// padding.
			recoverInfoBinding.imageView.setPaddingRelative(28, 0, 0, 0);
		}
		View root = recoverInfoBinding.getRoot();
		Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
		return root;
	}

	public RecoveryInfoPagerAdapter(RecoveryPartnerListener recoveryPartnerListener) {
		Intrinsics.checkNotNullParameter(recoveryPartnerListener, "mView");
		this.view = recoveryPartnerListener;
	}

	// Picks the description for the device language, falling back to English.
	private String getLocalizedDescription(PartnerDescriptions partnerDescriptions) {
		Locale locale = Locale.getDefault();
		Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
		String language = locale.getLanguage();
		if (language != null) {
			// A hash check followed by an equals test picks one of three language codes. A hash
			// match without the matching string falls through to English.
			int hashCode = language.hashCode();
			if (hashCode != 3201) {
				if (hashCode != 3241) {
					if (hashCode == 3518 && language.equals("nl")) {
						// A null descriptions object yields null for any language.
						if (partnerDescriptions != null) {
							return partnerDescriptions.getDutch();
						}
						return null;
					}
				} else if (language.equals("en")) {
					if (partnerDescriptions != null) {
						return partnerDescriptions.getEnglish();
					}
					return null;
				}
			} else if (language.equals("de")) {
				if (partnerDescriptions != null) {
					return partnerDescriptions.getGerman();
				}
				return null;
			}
		}
		// Any other language, for example "fr", gets the English text.
		if (partnerDescriptions != null) {
			return partnerDescriptions.getEnglish();
		}
		return null;
	}
}
