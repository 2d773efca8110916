/*
 * Shows one onboarding page: a formatted title, a description and an optional image, all read from
 * the fragment's arguments. The companion factory stores those three values under fixed keys, and
 * onViewCreated reads them back under the same keys. The layout binding from onCreateView must
 * exist, or nothing is filled in.
 */
package com.privalio.welcome.step;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.WelcomePageBinding;
import com.privalio.util.TextFormatter;

public final class WelcomeStepFragment extends BaseFragment<Object> {
    public static final Companion Companion = new Companion();
    private WelcomePageBinding binding;

    public static final class Companion {
        private Companion() {
        }

        /**
         * imageUrl is a drawable resource name, not a web address. onViewCreated resolves it by
         * name.
         */
        public final WelcomeStepFragment newInstance(String title, String description, String imageUrl) {
            WelcomeStepFragment fragment = new WelcomeStepFragment();
            Bundle args = new Bundle();
            args.putString("wp_title", title);
            args.putString("wp_description", description);
            args.putString("wp_image_url", imageUrl);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WelcomePageBinding inflate = WelcomePageBinding.inflate(inflater, container, false);
        // Kept so onViewCreated can fill the views.
        this.binding = inflate;

        return inflate == null ? null : inflate.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WelcomePageBinding pageBinding = this.binding;
        if (pageBinding != null) {

            Bundle arguments = getArguments();
            String str = "";

            // Missing arguments or a missing title both become an empty string, so parseColorTags
            // always gets a non-null text.
            String title = arguments == null ? str : arguments.getString("wp_title");
            if (title == null) {
                title = str;
            }
            TextView titleView = pageBinding.titleText;
            // The brand colour is passed to TextFormatter.parseColorTags, whose result becomes the
            // title text.
            titleView.setText(TextFormatter.parseColorTags(title, androidx.core.content.ContextCompat.getColor(requireContext(), R.color.brand)));
            Bundle arguments2 = getArguments();
            // The description is not defaulted. A null here leaves the TextView empty.
            String description = arguments2 != null ? arguments2.getString("wp_description") : null;
            TextView descriptionView = pageBinding.subtitleText;
            descriptionView.setText(description);

            Bundle arguments3 = getArguments();
            String imageUrl = null;
            if (arguments3 != null) {
                imageUrl = arguments3.getString("wp_image_url");
            }
            if (imageUrl != null) {
                ImageView imageView = pageBinding.imageView;
                Resources resources = imageView.getContext().getResources();

                // Looks up the name among the app package's drawables. getIdentifier returns 0
                // when no drawable has that name, so the image keeps its layout default.
                int identifier = resources.getIdentifier(imageUrl, "drawable", requireContext().getPackageName());
                if (identifier > 0) {
                    pageBinding.imageView.setImageResource(identifier);
                }
            }
        }
    }
}
