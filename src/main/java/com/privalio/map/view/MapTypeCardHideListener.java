/*
 * Finishes hiding the map-type card once its closing animation ends: the floating button comes
 * back and the card becomes invisible. The card stays visible while the circle shrinks, so it is
 * hidden only here.
 */
package com.privalio.map.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.FrameLayout;

import com.privalio.binding.MapSwitcherBinding;

public final class MapTypeCardHideListener extends AnimatorListenerAdapter {
        final MapSwitcherBinding binding;

        MapTypeCardHideListener(MapSwitcherBinding mapSwitcherBinding) {
            this.binding = mapSwitcherBinding;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            this.binding.fab.show();
            FrameLayout cardView = this.binding.cardView;
            // toggleMapTypeCard treats any visibility other than VISIBLE as closed, so this marks
            // the card as closed for the next toggle.
            cardView.setVisibility(View.INVISIBLE);
        }
}
