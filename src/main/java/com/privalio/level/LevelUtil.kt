/*
 * Gives full-screen fragments a stacked "level" look, where the level is one more than the
 * fragment back-stack depth. navigateToLevel adds the destination fragment on top of the current
 * one and pushes it onto the back stack; the level picks the transition animation. The new
 * fragment's view then calls setupLevel. setupLevel checks the layout, then styles the view for
 * its level: background, constraints, and a close or back button that pops the back stack by
 * default. The level is read from the same back stack that navigateToLevel pushes to, so both
 * sides agree on the depth.
 */
package com.privalio.level

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.privalio.activity.DashboardActivity
import com.privalio.axa.R
import com.privalio.util.Throttler
import com.privalio.util.setTopMargin

class LevelUtil {

    companion object {

        /**
         * A callable wrapper that navigateToLevel hands to Throttler. It captures every argument
         * when it is built, so the work runs later with the values from that call.
         */
        private class ShowFragmentAction(
            private val activity : FragmentActivity,
            private val containerId : Int,
            private val fragment: Fragment,
            private val tag: String,
            private val level: Int
        ) : () -> Unit {

            /**
             * Adds the fragment and then, only on DashboardActivity, calls startBikeRefresh.
             */
            override fun invoke() {
                replaceFragment(activity.supportFragmentManager, containerId, fragment, tag, level)
                if (activity is DashboardActivity) {
                    activity.startBikeRefresh()
                }
            }
        }

        /**
         * Derives the level from the back-stack depth. An empty stack gives level 1 and two
         * entries give level 3.
         */
        fun getLevel(activity: FragmentActivity) : Int {
            val fragmentManager = activity.supportFragmentManager
            return fragmentManager.backStackEntryCount + 1
        }

        /**
         * When level is null, the level comes from the current back stack. That level only chooses
         * the animation in applyTransition; the fragment's own view must still call setupLevel.
         */
        fun navigateToLevel(
            currentActivity: FragmentActivity,
            destinationFragment: Fragment,
            tag: String,
            level: Int? = null,
            containerId : Int = R.id.level_container
        ) {
            val currentLevel = level ?: getLevel(currentActivity)

            // A fresh Throttler is made on every call, so nothing here shares throttling state
            // between calls.
            val throttler = Throttler()

            val showFragmentAction: () -> Unit = ShowFragmentAction(
                currentActivity,
                containerId,
                destinationFragment,
                tag,
                currentLevel
            )

            throttler.runThrottled(showFragmentAction)
        }

        /**
         * The default action for the back button. It undoes the addToBackStack from
         * replaceFragment and does nothing when the activity is null.
         */
        private class PopBackStackAction(private val activity : FragmentActivity?) : () -> Unit {

            override fun invoke() {
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        /**
         * Must run on a view laid out as checkLayout requires. It adds children to rootView, so a
         * second call on the same view fails in checkLayout because the child count is no longer
         * 1.
         */
        fun setupLevel(
            rootView: View,
            activity: FragmentActivity? = null,
            titleId: Int? = null,
            level: Int? = null,
            isParentLevel: Boolean = false,
            action: (() -> Unit)? = null
        ) {
            // calculate level
            val current =
                level ?: if (activity != null) getLevel(activity) else null
            // With no level and no activity, the view is treated as level 1, which gets no back
            // button and no modal styling.
            val currentLevel = current ?: 1

            // make sure the layout structure is valid for a level
            checkLayout(rootView)

            // make view clickable to intercept clicks on parent view's behind
            rootView.isClickable = true

            // apply level styling
            applyBackground(rootView, currentLevel)

            // A parent level gets the constraints of the level above it. For example, level 1 with
            // isParentLevel set is laid out as level 2 and so gets the modal overlay.
            if (isParentLevel) {
                applyConstraints(rootView, currentLevel + 1)
            } else {
                applyConstraints(rootView, currentLevel)
            }

            // A caller-supplied action replaces the back-stack pop, so the caller is then in
            // charge of closing the level.
            val onClick = action ?: PopBackStackAction(activity)

            addBackButton(rootView, currentLevel, titleId, onClick)

            if (activity is DashboardActivity) {
                activity.startBikeRefresh()
            }
        }

        /**
         * Throws a plain Exception on the first broken rule. The later steps depend on these
         * rules: the casts to ConstraintLayout, and the constraints that target R.id.main.
         */
        private fun checkLayout(rootView : View) {
            if (rootView !is ConstraintLayout) {
                throw Exception("LevelUtil: The rootView should be a ConstraintLayout to set a level style. See level_template.xml for an example")
            }

            if (rootView.childCount != 1) {
                throw Exception("LevelUtil: The rootView should only have one child to set a level style. Any content should be placed in this childView. See level_template.xml for an example")
            }

            if (rootView.getChildAt(0) !is ViewGroup) {
                throw Exception("LevelUtil: The rootView's child should be a ViewGroup to set a level style. Any content can be placed in this ViewGroup. See level_template.xml for an example")
            }

            if (rootView.getChildAt(0).id != R.id.main) {
                throw Exception("LevelUtil: The rootView's child should have \"@id/main\" as its ID. See level_template.xml for an example")
            }
        }

        /**
         * Only level 2 changes the layout, by adding a dimmed backdrop and pushing main down by
         * the second-level top margin so it looks like a modal sheet. Every other level re-applies
         * the layout's current constraints unchanged.
         */
        private fun applyConstraints(rootView: View, level: Int) {
            if (level == 2) { // special case for second level, should make a modal look
                // A generated id is needed because ConstraintSet addresses views by id, and the
                // backdrop has no id in XML.
                val subViewId = View.generateViewId()
                val subView = FrameLayout(rootView.context)
                subView.id = subViewId
                subView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                subView.background = ColorDrawable(ContextCompat.getColor(rootView.context, R.color.fullScreenDialogBgColor))
                subView.alpha = 0f

                (rootView as ViewGroup).addView(subView, 0)

                // The backdrop starts fully transparent, waits 350 ms, then fades in over 100 ms,
                // presumably so the dimming follows the fragment's slide-up animation.
                rootView
                    .findViewById<FrameLayout>(subViewId)!!
                    .animate()
                    .alpha(1f)
                    .setStartDelay(350)
                    .setDuration(100)
                    .start()

                val subViewConstraints = ConstraintSet()

                val constraintLayout = rootView as ConstraintLayout

                // Cloning after addView makes the backdrop part of the set, so applyTo keeps it
                // and keeps the existing constraints.
                subViewConstraints.clone(constraintLayout)
                subViewConstraints.connect(subViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                subViewConstraints.connect(subViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                subViewConstraints.connect(R.id.main, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, rootView.getContext().getResources().getDimensionPixelSize(R.dimen.secondLevelScreenTopMargin))
                subViewConstraints.connect(R.id.main, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                subViewConstraints.applyTo(rootView)
            } else {
                val constraints = ConstraintSet()

                constraints.clone(rootView as ConstraintLayout)

                val topConstraint = ConstraintSet()
                topConstraint.connect(R.id.main, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                val bottomConstraint = ConstraintSet()
                bottomConstraint.connect(R.id.main, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                constraints.applyTo(rootView)
            }
        }

        /**
         * Adds a button only from level 2 up. Levels 2 and 3 get a close icon pinned to main's top
         * end. Level 4 and above get a back icon at main's top start.
         */
        private fun addBackButton(rootView: View, level: Int, titleId: Int?, onClick: () -> Unit) {
            if (level > 1) {
                val closeButton = AppCompatImageView(rootView.context)
                closeButton.id = R.id.back_button
                // FrameLayout params are replaced by ConstraintLayout params when addView is
                // called, and the placement comes entirely from the ConstraintSet below.
                closeButton.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                // get un-scaled padding from dimen
                val padding = closeButton.context.resources.getDimensionPixelSize(R.dimen.closeButtonPadding)
                closeButton.setPadding(padding, padding, padding, padding)

                val drawable = if (level >= 4) R.drawable.ic_back_lvl4 else R.drawable.ic_close
                closeButton.setImageResource(drawable)

                closeButton.setOnClickListener(BackButtonClickListener(level, onClick))

                (rootView as ViewGroup).addView(closeButton)

                val constraints = ConstraintSet()
                // The clone must come after addView so that R.id.back_button exists in the set.
                constraints.clone(rootView as ConstraintLayout)
                val leftOrRightConstraintSide = if (level >= 4) ConstraintSet.START else ConstraintSet.END

                constraints.connect(R.id.back_button, ConstraintSet.TOP, R.id.main, ConstraintSet.TOP, rootView.getContext().getResources().getDimensionPixelSize(R.dimen.topMarginClose))
                constraints.connect(R.id.back_button, leftOrRightConstraintSide, R.id.main, leftOrRightConstraintSide, rootView.getContext().getResources().getDimensionPixelSize(R.dimen.endMarginClose) )

                constraints.applyTo(rootView as ConstraintLayout)

                // When a title view id is given and found, its top margin is set to
                // titleTopMargin, presumably to make room for the button. A missing view is
                // skipped silently.
                if (titleId != null) {
                    val title = rootView.findViewById<View>(titleId)
                    if (title != null) {
                        setTopMargin(title, title.context.resources.getDimension(R.dimen.titleTopMargin))
                    }
                }
            }
        }

        /**
         * Only forwards the click to the action.
         */
        private class BackButtonClickListener(level : Int, val action: () -> Unit) : View.OnClickListener {
            override fun onClick(v: View?) {
                action()
            }
        }

        /**
         * Level 2 gets a rounded-top shape to go with the modal look from applyConstraints. All
         * other levels get a plain white fill. The background is applied only if main is found.
         */
        private fun applyBackground(rootView: View, level: Int) {
            val contentContainer = rootView.findViewById<View>(R.id.main)

            if (contentContainer != null) {
                val background = if (level == 2) {
                    ContextCompat.getDrawable(rootView.context, R.drawable.shape_top_rounded_corners_bg)
                } else {
                    ColorDrawable(ContextCompat.getColor(rootView.context, R.color.white))
                }

                contentContainer.background = background
            }
        }

        /**
         * The remove is committed with commitNow, which runs it at once. Without that, the add
         * below could still find the old fragment under the same tag.
         */
        private fun replaceFragment(fragmentManager: FragmentManager?, containerId : Int, fragment: Fragment, tag: String, level: Int) {
            // we must remove fragment with same tag if it already exists
            if (fragmentManager != null) {
                val existingFragment = fragmentManager.findFragmentByTag(tag)

                if (existingFragment != null) {
                    val transaction = fragmentManager.beginTransaction()
                    transaction.remove(existingFragment)
                    transaction.commitNow()
                }
            }

            if (fragmentManager != null) {
                val transaction = fragmentManager.beginTransaction()
                applyTransition(transaction, level)
                // Uses add rather than replace, so the previous level's view stays underneath. Its
                // clicks are blocked only by the isClickable set in setupLevel.
                transaction.add(containerId, fragment, tag)
                // The tag doubles as the back-stack entry name. Each entry adds 1 to the next
                // getLevel result.
                transaction.addToBackStack(tag)
                transaction.commit()
            }
        }

        /**
         * The four arguments are enter, exit, pop-enter and pop-exit. The outgoing fragment stays
         * put, while the new one slides in and slides back out on pop. Levels 1 and 2 move
         * vertically and level 3 and up move from the right. Zero or negative levels keep the
         * default transition.
         */
        private fun applyTransition(transaction: FragmentTransaction, level: Int): FragmentTransaction {

            if (level == 1 || level == 2) {
                transaction.setCustomAnimations(
                    R.anim.slide_up,
                    0,
                    0,
                    R.anim.slide_down
                )
            } else if (level in 3..Int.MAX_VALUE) {
                transaction.setCustomAnimations(
                    R.anim.enter_from_right,
                    0,
                    0,
                    R.anim.exit_to_right
                )
            }

            return transaction
        }
    }
}
