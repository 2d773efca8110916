/*
 * Hosts a floating button that opens and closes a card listing map types, and applies the chosen
 * type to a BaseMapFragment. newInstance stores the target map fragment in a field, not in the
 * arguments. An instance built any other way has no map fragment, and style switches are skipped.
 * onViewCreated wires the adapter, with this fragment as its listener, and the button click. Both
 * the button and every selection run toggleMapTypeCard, which animates a circular reveal from the
 * card's top-right corner.
 */
package com.privalio.map.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.MapSwitcherBinding;
import com.privalio.locationhistory.ui.MapTypeAdapter;
import com.privalio.d.l.filter.view.MapTypeListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MapTypeFragment extends BaseFragment<Object> implements MapTypeListener {
    /**
     * Static holder for newInstance, matching a Kotlin companion object. The public constructor
     * ignores its marker argument.
     */
    public static final Factory Companion = new Factory(null);
    private MapTypeAdapter adapter;
    private MapSwitcherBinding binding;
    private BaseMapFragment<?> mapFragment;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final MapTypeFragment newInstance(BaseMapFragment<?> baseMapFragment) {
            MapTypeFragment mapTypeFragment = new MapTypeFragment();
            mapTypeFragment.mapFragment = baseMapFragment;
            // The arguments Bundle is empty. The map fragment is passed only through the field set
            // above.
            mapTypeFragment.setArguments(new Bundle());
            return mapTypeFragment;
        }
    }

    private final void toggleMapTypeCard() {
        MapSwitcherBinding mapSwitcherBinding = this.binding;
        if (mapSwitcherBinding != null) {
            FrameLayout cardView = mapSwitcherBinding.cardView;
            // true when the card is hidden and is about to be revealed
            boolean isOpen = cardView.getVisibility() != View.VISIBLE;
            FrameLayout cardView2 = mapSwitcherBinding.cardView;
            // The diagonal is the radius a circle centred on a corner needs to cover the whole
            // card. For example, a 300 by 400 card gives 500.
            float finalRadius = (float) Math.hypot(cardView2.getWidth(), cardView2.getHeight());
            // Opening grows the circle from 0 to the diagonal. Closing shrinks it from the
            // diagonal to 0.
            float startRadius = isOpen ? 0.0f : finalRadius;
            if (!isOpen) {
                finalRadius = 0.0f;
            }
            FrameLayout cardView3 = mapSwitcherBinding.cardView;
            FrameLayout cardView4 = mapSwitcherBinding.cardView;
            // The centre is at (width, 0), the card's top-right corner.
            Animator anim = ViewAnimationUtils.createCircularReveal(cardView3, cardView4.getWidth(), 0, startRadius, finalRadius);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(250L);
            // When opening, the card is made visible before start so the growing circle can be
            // seen. When closing, it stays visible until MapTypeCardHideListener hides it after
            // the animation.
            if (isOpen) {
                FrameLayout cardView7 = mapSwitcherBinding.cardView;
                cardView7.setVisibility(View.VISIBLE);
                FloatingActionButton fab = mapSwitcherBinding.fab;
                Context requireContext = requireContext();
                fab.setRippleColor(ContextCompat.getColor(requireContext, R.color.selectMapTypeBgColor));
                mapSwitcherBinding.fab.hide();
            } else {
                anim.addListener(new MapTypeCardHideListener(mapSwitcherBinding));
            }
            anim.start();
        }
    }

    @Override
    public void onMapTypeSelected(String mapType) {
        // Every selection toggles the card, so a selection made while the card is open starts
        // closing it.
        toggleMapTypeCard();
        // The type is matched against localized resource strings. A null or unknown type falls
        // through to the street style, the same as the road map.
        if (Intrinsics.areEqual(mapType, getString(R.string.map_type_satellite))) {
            BaseMapFragment<?> baseMapFragment2 = this.mapFragment;
            if (baseMapFragment2 != null) {
                baseMapFragment2.switchStyle(R.string.mapbox_style_satellite, true);
            }
        } else if (Intrinsics.areEqual(mapType, getString(R.string.map_type_hybrid))) {
            BaseMapFragment<?> baseMapFragment3 = this.mapFragment;
            if (baseMapFragment3 != null) {
                baseMapFragment3.switchStyle(R.string.mapbox_style_satellite_streets, true);
            }
        } else if (Intrinsics.areEqual(mapType, getString(R.string.map_type_road_map))) {
            BaseMapFragment<?> baseMapFragment4 = this.mapFragment;
            if (baseMapFragment4 != null) {
                // falls back to the default style
                baseMapFragment4.switchStyle(R.string.mapbox_street_style, true);
            }
        } else {
            BaseMapFragment<?> baseMapFragment6 = this.mapFragment;
            if (baseMapFragment6 != null) {
                baseMapFragment6.switchStyle(R.string.mapbox_street_style, true);
            }
        }
        MapTypeAdapter mapTypeAdapter = this.adapter;
        if (mapTypeAdapter != null) {
            // The adapter's selection is updated even when no map fragment is set.
            mapTypeAdapter.selectMapType(mapType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned root view itself.
        this.binding = MapSwitcherBinding.inflate(inflater, container, false);
        MapSwitcherBinding mapSwitcherBinding = this.binding;
        if (mapSwitcherBinding != null) {
            return mapSwitcherBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context requireContext = requireContext();
        // The adapter is created here, so a selection arriving before onViewCreated skips the
        // adapter update.
        this.adapter = new MapTypeAdapter(requireContext, this);
        MapSwitcherBinding mapSwitcherBinding = this.binding;
        if (mapSwitcherBinding != null) {
            RecyclerView recyclerView = mapSwitcherBinding.recyclerView;
            recyclerView.setAdapter(this.adapter);
            // setHasFixedSize tells the RecyclerView that content changes do not change its own
            // size, so it can skip relayout of itself.
            recyclerView.setHasFixedSize(true);
            Context it = recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(it));
            mapSwitcherBinding.fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    MapTypeFragment.this.toggleMapTypeCard();
                }
            });
        }
        // super runs after the views are wired, so anything the base class does in onViewCreated
        // sees the adapter and click listener already set.
        super.onViewCreated(view, savedInstanceState);
    }
}
