/*
 * Renders one activity-center item into a data-bound card and turns taps on it into
 * ActivityListener callbacks. bind stores the model and clears old texts, then bindContent fills
 * the title, subtitle, date, trailing icon, optional button and bold styling while the content is
 * hidden, and updateSwipe configures swiping last. The holder hands itself to the binding through
 * setStatus, so goBack, openDetails and openSettings act on the bound model. Expansion state is
 * spread over the model's isExpanded, the local expanded flag and two per-text flags that the
 * expandable text views report back through updateExpandState. Callbacks reach nothing until
 * setListener is called.
 */
package com.privalio.activitycenter.item

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.privalio.axa.R
import com.privalio.binding.ActivityCenterBodyBinding
import com.privalio.util.AppUtils
import com.privalio.customviews.ExpandableTextView
import com.privalio.activity.model.ActivityModel
import com.privalio.feed.view.ActivityListener
import com.privalio.feed.view.ActivityNavigator
import com.privalio.ctkit.sdk.data.CTActivityButtonModel
import com.daimajia.swipe.SwipeLayout

class ActivityViewHolder(binding: ActivityCenterBodyBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root), ActivityNavigator {
    /**
     * Holds the binding set in init, and each method reads it through v.
     */
    private var v: ActivityCenterBodyBinding? = null
    /**
     * Null until the first bind, and goBack and openSettings do nothing while it is null.
     */
    private var activityModel: ActivityModel? = null

    private var listener: ActivityListener? = null

    /**
     * Set by the notes listener, while subtitleExpanded is set by the details listener.
     */
    private var titleExpanded: Boolean = false
    private var subtitleExpanded: Boolean = false

    /**
     * Flipped by openDetails and re-synced from the model in updateExpandState.
     */
    private var expanded: Boolean = false

    override fun goBack() {
        val model = activityModel ?: return

        // cardBackground is enabled only when the item has a button, and it is disabled
        // here before notifying, so repeated taps report the item opened at most once per bind.
        if (v?.cardBackground?.isEnabled == true) {
            v?.cardBackground?.isEnabled = false
            listener?.onActivityOpened(model.getData(), adapterPosition)
        }
    }


    init {
        this.v = binding
        binding.setStatus(this)
    }

    /**
     * Runs before bindContent so a recycled holder starts from null texts, which the arg-count and
     * fallback checks rely on.
     */
    private fun clearTexts() {
        v?.setTitleText(null)
        v?.subtitle = null
    }

    private fun updateSwipe() {
        v?.swipe?.showMode = SwipeLayout.ShowMode.LayDown
        // Swiping is on only when isDismissable is true, and false or missing data turns it off.
        v?.swipe?.setSwipeEnabled(activityModel?.getData()?.isDismissable == true)
    }

    private fun updateExpandState() {
        if (v != null && this.activityModel != null) {
            val model = this.activityModel ?: return

            // The expand icon is hidden unless at least one text view has reported an expand
            // change of true.
            if (!subtitleExpanded && !titleExpanded) {
                v?.icon?.visibility = View.GONE
            } else {
                v?.icon?.visibility = View.VISIBLE
                // A model marked expanded lifts both line limits so a rebound item shows its full
                // text, while the collapsed branch leaves maxLines as they are.
                if (model.isExpanded) {
                    v?.icon?.rotation = 180f
                    expanded = true
                    v?.details?.maxLines = Integer.MAX_VALUE;
                    v?.notes?.maxLines = Integer.MAX_VALUE;
                } else {
                    v?.icon?.rotation = 0f
                    expanded = false
                }
            }
        }

    }

    private fun bindContent(model: ActivityModel) {
        v?.setData(model)

        if (v != null) {
            // An empty translation leaves the title empty, and the check after the subtitle block
            // then uses the raw header.
            val trans = AppUtils.instance.translateKey(model.getData().header, v?.details!!.context)
            v?.setTitleText(trans)

            var translatedSubtitle = AppUtils.instance.translateKey(model.getData().subheader, v?.notes!!.context)

            // Only one or two subheader args are formatted; any other count leaves subtitle
            // null from clearTexts, so the raw subheader fallback below applies.
            when {
                model.getData().subHeaderArgs.size == 1 -> {
                    // For example, a translated "%s km" with args ["12"] gives "12 km".
                    v?.subtitle = String.format(translatedSubtitle, model.getData().subHeaderArgs[0])
                }
                model.getData().subHeaderArgs.size == 2 -> {
                    v?.subtitle = String.format(translatedSubtitle, model.getData().subHeaderArgs[0], model.getData().subHeaderArgs[1])
                }
            }

            if (v?.title.isNullOrEmpty()) {
                v?.setTitleText(model.getData().header)
            }

            if (v?.subtitle.isNullOrEmpty()) {
                // fall back to the untranslated subheader
                v?.subtitle = model.getData().subheader
            }

            // set on expanded listener
            v?.details?.setExpandableListener(object : ExpandableTextView.OnExpandListener {
                override fun onExpandChanged(expand: Boolean) {
                    subtitleExpanded = expand
                    updateExpandState()
                }
            })
            v?.notes?.setExpandableListener(object : ExpandableTextView.OnExpandListener {
                override fun onExpandChanged(expand: Boolean) {
                    titleExpanded = expand
                    updateExpandState()
                }
            })

            v?.setDescription(AppUtils.instance.formatDate(v?.root!!.context, R.string.date_pattern_notification, model.getData().creationDate))


            model.getData().iconUrl.let { imgUrl ->
                if (!imgUrl.isNullOrEmpty()) {
                    Glide.with(v?.trailingIcon!!.context).load(imgUrl).into(v?.trailingIcon!!)
                }
            }

            // The button is hidden and the binding disabled on every bind, so a recycled card only
            // shows a button when this item has one.
            v?.button?.visibility = View.GONE
            v?.setEnabled(false)
            val button: CTActivityButtonModel? = model.getData().button
            if (button != null) {
                v?.setEnabled(true)
                v?.button?.visibility = View.VISIBLE
                // The button text is used as a string resource name, and getIdentifier returns 0
                // when none exists. For example, text "renew" naming "Renew %s" with textArgs
                // ["A"] shows "Renew A".
                var id = context.resources.getIdentifier(button.text, "string", context.packageName)
                if (id > 0) {
                    try {
                        // Each arg is passed as its own format argument; a lookup
                        // failure falls back to the raw text.
                        v?.button?.text = String.format(context.resources.getString(id), *button.textArgs.toTypedArray());
                    } catch (ex: android.content.res.Resources.NotFoundException) {
                        v?.button?.text = button.text
                    }
                } else {
                    v?.button?.text = button.text
                }
                // Enabling this is what lets the next goBack report the item as opened.
                v?.cardBackground?.isEnabled = true
            }

            if (v!!.isSelected) {
                v?.details?.setTypeface(null, Typeface.BOLD)
                v?.notes?.setTypeface(null, Typeface.BOLD)
                v?.secondary?.setTypeface(null, Typeface.BOLD)
                v?.primary?.setTypeface(null, Typeface.BOLD)
            }
        }
    }

    fun bind(activityModel: ActivityModel) {
        if (v != null) {
            // The label is the new_string resource followed by "!".
            v?.label?.text = context.getString(R.string.new_string) + "!"
            this.activityModel = activityModel

            clearTexts()
            // Content stays hidden while it is filled and is shown again once bindContent returns.
            v?.content?.visibility = View.GONE
            v?.setSwiped(activityModel.isNew)
            bindContent(activityModel)
            v?.content?.visibility = View.VISIBLE
            updateSwipe()
        }
    }

    fun setListener(listener: ActivityListener) {
        this.listener = listener
    }

    /**
     * Toggles expansion, stores it in the model so a later rebind restores it, rotates the icon
     * over 200 ms and toggles both text views.
     */
    override fun openDetails() {
        if (v != null) {
            expanded = !expanded

            activityModel?.setExpanded(expanded)
            v?.icon?.let { v ->
                val anim = v.animate().rotation(if (expanded) 180f else 0f)
                anim.duration = 200
            }
            v?.notes?.toggleExpanded()
            v?.details?.toggleExpanded()
        }
    }

    override fun openSettings() {
        activityModel?.getData()?.let { data ->
            val button = data.button
            if (button != null) {
                val action = button.action
                val webshop = "app://" + context.getString(R.string.app_shorthand) + "/webshop"
                if (action.startsWith(webshop)) {
                    // the bike id is extracted from the query string
                    var bikeId = 0
                    if (action.contains("?")) {
                        // Only the text between the first and second '?' is kept as the query.
                        val uri = Uri.parse(webshop + "?" + action.split("?")[1])
                        val idString: String? = AppUtils.instance.parseQueryParameters(uri)["bike_id"]
                        if (idString != null) {
                            bikeId = Integer.parseInt(idString)
                        }
                    }
                    listener?.onPageChanged(bikeId);
                } else if (action.startsWith("http")) {
                    listener?.onItemRemoved(action)
                } else {
                    var bikeId = 0;
                    var actionCut = action;
                    if (action.contains("?")) {
                        // Only the query of this URI is read, so the fixed host does not affect
                        // the result.
                        val uri = Uri.parse("https://host.example?" + action.split("?")[1])
                        val idString: String? = AppUtils.instance.parseQueryParameters(uri)["bike_id"]
                        bikeId = if (idString != null) Integer.parseInt(idString) else 0
                        actionCut = action.substring(0, action.indexOf("?"))
                    }
                    var id = context.resources.getIdentifier(actionCut, "string", context.packageName)
                    if (id > 0) {
                        actionCut = context.resources.getString(id)
                    }
                    // strip everything up to the first ':' and pass the rest along
                    actionCut = actionCut.substring(actionCut.indexOf(":") + 1)

                    listener?.onItemSelected(actionCut, bikeId)
                }
            }
        }
    }
}
