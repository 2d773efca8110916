/*
 * Groups of methods that share the timing constants of the companion. The fragment methods each
 * build one transaction with enter and back animations, and commit it with state loss allowed. The
 * card methods move a view along Y between offscreenOffset below its place and zero; most public
 * names are aliases of show or hide. The section methods fade a view, or grow and shrink its
 * height through animateHeight, and the attention effects scale or shake it.
 */
package com.privalio.util.views

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.CycleInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.privalio.axa.R

/**
 * Puts fragments into containers and animates the app's cards: a card slides up from the bottom
 * edge when shown and slides back down (then is gone) when hidden; a layout section fades, expands
 * or collapses in place. A null view is ignored everywhere.
 */
class FragmentNavigator {

    /**
     * Adds the fragment to the container under the tag; with addToBackStack the step can be
     * undone with back, under the same tag.
     */
    @JvmOverloads
    fun <T : Fragment> addFragment(
        fragmentManager: FragmentManager,
        containerId: Int,
        fragment: T,
        tag: String,
        addToBackStack: Boolean = false
    ) {
        val transaction = fragmentManager.beginTransaction()
        // Enters from the right and leaves to the right on back; the zeros mean no animation for
        // the covered fragment.
        transaction.setCustomAnimations(R.anim.enter_from_right, 0, 0, R.anim.exit_to_right)
        transaction.add(containerId, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        // Allowed after the activity saved its state; such a transaction can be lost when the
        // activity is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Cards added to an activity container go on the back stack, so back closes them.
     */
    fun addFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String) {
        addFragment(activity.supportFragmentManager, containerId, fragment, tag, true)
    }

    /**
     * Replaces whatever the container shows with a fading card, on the back stack.
     */
    fun showFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String) {
        val transaction = activity.supportFragmentManager.beginTransaction()
        // Slides up when shown and down when back pops it; the replaced fragment gets no
        // animation.
        transaction.setCustomAnimations(R.anim.slide_up, 0, 0, R.anim.slide_down)
        transaction.replace(containerId, fragment, tag)
        transaction.addToBackStack(tag)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Same as addFragment, with the back stack flag always given.
     */
    fun showChildFragment(
        fragmentManager: FragmentManager,
        containerId: Int,
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean
    ) {
        addFragment(fragmentManager, containerId, fragment, tag, addToBackStack)
    }

    @JvmOverloads
    fun replaceFragment(
        fragmentManager: FragmentManager,
        containerId: Int,
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean = false
    ) {
        val transaction = fragmentManager.beginTransaction()
        // All four animations are set, so the replaced fragment slides out to the left and back
        // reverses both moves.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
        transaction.replace(containerId, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commitAllowingStateLoss()
    }

    fun replace(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment, tag: String) {
        // Never added to the back stack.
        replaceFragment(fragmentManager, containerId, fragment, tag, false)
    }

    // ---- cards sliding in from / out to the bottom edge ----

    fun show(context: Context?, view: View?) {
        view ?: return
        view.visibility = View.VISIBLE
        // Posted so the view has been laid out and has a height; a 400 px card starts 400 px down
        // and slides to 0.
        view.post {
            view.translationY = offscreenOffset(view)
            view.animate()
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .withEndAction(null)
                .start()
        }
    }

    fun hide(context: Context?, view: View?) {
        view ?: return
        // A gone or invisible card is not animated.
        if (view.visibility != View.VISIBLE) return
        // The card becomes GONE only after it has slid its full height down.
        view.animate()
            .translationY(offscreenOffset(view))
            .setInterpolator(AccelerateInterpolator())
            .setDuration(ANIMATION_DURATION)
            .withEndAction { view.visibility = View.GONE }
            .start()
    }

    /**
     * These names all slide a card in or out exactly as show and hide do.
     */
    fun showCard(context: Context?, view: View?) = show(context, view)

    fun hideCard(context: Context?, view: View?) = hide(context, view)

    fun showCardInView(context: Context?, view: View?) = show(context, view)

    fun showFloater(context: Context?, view: View?) = show(context, view)

    fun hideFloater(context: Context?, view: View?) = hide(context, view)

    fun animateIn(context: Context?, view: View?) = show(context, view)

    /**
     * Shows the overlay card (e.g. a confirmation sheet) above the content.
     */
    fun showOverlay(context: Context?, view: View?) = show(context, view)

    /**
     * Brings the content back by sliding the overlay card away.
     */
    fun showContentOverlay(context: Context?, view: View?) = hide(context, view)

    fun showTooltipAt(context: Context?, view: View?) = show(context, view)

    /**
     * Toggles the tooltip card: a shown card is slid away, a hidden one is shown.
     */
    fun showTooltip(context: Context?, view: View?) {
        view ?: return
        // Shown means visible and at rest in place; a card still sliding counts as hidden and is
        // shown again.
        if (view.visibility == View.VISIBLE && view.translationY == 0f) {
            hide(context, view)
        } else {
            show(context, view)
        }
    }

    /**
     * Puts the card back in its hidden place at once, without animation.
     */
    fun resetCard(context: Context?, view: View?) {
        view ?: return
        // Cancelled first, so a running slide does not keep moving the card after it is placed.
        view.animate().cancel()
        view.visibility = View.GONE
        view.translationY = offscreenOffset(view)
    }

    /**
     * Shows the card of a floating screen (an activity that is only a card); touching outside of
     * the card closes the activity.
     */
    fun attachTo(activity: Activity, view: View?) {
        view ?: return
        show(activity, view)
        val root = view.rootView
        // Any tap on the root finishes the activity; the card is made clickable so taps on it are
        // consumed and do not close it.
        root.setOnClickListener { activity.finish() }
        view.isClickable = true
    }

    // ---- in-place sections ----

    fun show(view: View?) {
        view ?: return
        // Alpha is 0 before VISIBLE, so the section does not flash at full opacity.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(ANIMATION_DURATION).withEndAction(null).start()
    }

    fun hide(view: View?) {
        view ?: return
        view.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction {
            view.visibility = View.GONE
            // Alpha goes back to 1 once gone, so a later visibility change alone shows the
            // section.
            view.alpha = 1f
        }.start()
    }

    fun hideLayout(context: Context?, view: View?) = hide(view)

    fun expand(view: View?) = expand(view?.context, view)

    fun collapse(view: View?) = collapse(view?.context, view)

    /**
     * Grows the view from its current height to the height its content needs.
     */
    fun expand(context: Context?, view: View?) {
        view ?: return
        // Measured at the parent's exact width so wrapping content gets its real height; before
        // the parent is laid out the width is left open.
        val parentWidth = (view.parent as? View)?.width ?: 0
        val widthSpec = if (parentWidth > 0) {
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // A gone view starts from 0, whatever height it had before.
        val startHeight = if (view.visibility == View.VISIBLE) view.height else 0
        val targetHeight = view.measuredHeight
        // Made visible before the first frame, at the start height.
        view.visibility = View.VISIBLE
        animateHeight(view, startHeight, targetHeight) {
            // Back to WRAP_CONTENT afterwards, so later content changes resize the view.
            view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
    }

    /**
     * Shrinks the view to nothing and then removes it from the layout.
     */
    fun collapse(context: Context?, view: View?) {
        view ?: return
        animateHeight(view, view.height, 0) {
            view.visibility = View.GONE
            // WRAP_CONTENT is restored so the next expand measures the full content.
            view.layoutParams = view.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
    }

    // ---- attention effects ----

    fun highlight(context: Context?, view: View?) {
        view ?: return
        // Stays at 1.05 until removeHighlight scales it back to 1.
        view.animate().scaleX(HIGHLIGHT_SCALE).scaleY(HIGHLIGHT_SCALE)
            .setDuration(ANIMATION_DURATION).withEndAction(null).start()
    }

    fun removeHighlight(context: Context?, view: View?) {
        view ?: return
        view.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_DURATION).withEndAction(null).start()
    }

    fun shake(context: Context?, view: View?) {
        view ?: return
        // 8 dp in pixels, e.g. 16 px at density 2. The cycle interpolator swings the view back and
        // forth around its place 3 times over 500 ms, and the end action puts it back at 0.
        val distance = SHAKE_DISTANCE_DP * view.resources.displayMetrics.density
        view.animate().translationX(distance)
            .setInterpolator(CycleInterpolator(SHAKE_CYCLES))
            .setDuration(SHAKE_DURATION)
            .withEndAction { view.translationX = 0f }
            .start()
    }

    private fun offscreenOffset(view: View): Float {
        // Before layout the height is 0, so the screen height is used to push the card fully off.
        val height = if (view.height > 0) view.height else view.resources.displayMetrics.heightPixels
        return height.toFloat()
    }

    private fun animateHeight(view: View, from: Int, to: Int, onEnd: () -> Unit) {
        val animator = android.animation.ValueAnimator.ofInt(from, to)
        animator.duration = ANIMATION_DURATION
        // Each step sets a new height in the layout params, which lays the view out again.
        animator.addUpdateListener {
            view.layoutParams = view.layoutParams.apply { height = it.animatedValue as Int }
        }
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            // Runs after the last step, and also when the animator is cancelled.
            override fun onAnimationEnd(animation: android.animation.Animator) {
                onEnd()
            }
        })
        animator.start()
    }

    companion object {
        /**
         * 300 ms for every slide, fade, resize and scale; the shake has its own 500 ms.
         */
        private const val ANIMATION_DURATION = 300L
        private const val SHAKE_DURATION = 500L
        private const val SHAKE_CYCLES = 3f
        private const val SHAKE_DISTANCE_DP = 8f
        private const val HIGHLIGHT_SCALE = 1.05f
    }
}
