/*
 * Builds one settings section's rows and decides which rows are dropped or marked as selected for
 * the current bike. All the work happens in init: it resolves the title, walks the JSON items,
 * skips those isHidden rejects, selects those isHighlighted accepts and appends the rest to items
 * in JSON order. The checks use the bike's features, ownership and stolen state, the bike count
 * and the app-wide SettingsFeature flags.
 */
package com.privalio.settings.bike

import android.content.Context
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.BikeFeatures
import com.privalio.features.FeatureManager
import com.privalio.features.SettingsFeature
import com.privalio.util.AppUtils
import org.json.JSONObject
import timber.log.Timber

/**
 * One section of the bike settings screen, built from its JSON description: a translated
 * title and the items that apply to the current bike.
 */
internal class SettingsSection(
    ctx: Context,
    sectionJson: JSONObject,
    private val bike: Bike,
    private val readOnly: Boolean,
    private val hasRoadsideAssistance: Boolean,
    private val bikeCount: Int,
    private val bikeFeatures: BikeFeatures
) {

    /**
     * Filled only during construction.
     */
    val items: MutableList<OptionRow> = arrayListOf()
    var title: String? = null
        private set
    private val isOwner = bike.isOwner


    private val titleKey = "title"
    /**
     * Read once. If it is null, every featureFlags?.x == false test below is false, so
     * flag-controlled rows stay visible.
     */
    private val featureFlags: SettingsFeature? = FeatureManager.getInstance()?.settings

    init {
        try {
            val titleToBeTranslated = sectionJson.getString(titleKey)
            // The bike settings section is headed by the bike's own name instead of a translation.
            title = if (titleToBeTranslated == "settings_section_bike_settings") {
                bike.name
            } else {
                AppUtils.instance.translateKey(titleToBeTranslated, ctx)
            }
            val jsonItems = sectionJson.getJSONArray("items")
            for (i in 0 until jsonItems.length()) {
                val jsonItem = jsonItems.getJSONObject(i)
                val item = OptionRow(jsonItem)
                // Fails for items without a title
                jsonItem.getString(titleKey)

                val itemTitle = item.title ?: titleKey
                if (isHidden(itemTitle)) {
                    continue
                }
                val titles = jsonItem.getString(titleKey)
                if (titles != null) {
                    if (titles.contentEquals("settings_item_title_faq")) {
                        if ("axa" == "crescent" || "axa" == "kildemoes" || "axa" == "monark") {
                            jsonItem.put("icon", "ic_settings_about_koppla")
                        }
                    }
                }
                val itemTag = item.tag ?: titleKey
                if (isHighlighted(itemTag)) {
                    item.isSelected = true
                }

                addItem(item)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    private fun addItem(item: OptionRow) {
        items.add(item)
    }

    /**
     * Returns true for rows to leave out, keyed by the untranslated title. Titles not listed are
     * shown.
     */
    private fun isHidden(itemTitle: String): Boolean {
        // Nullable booleans are compared with == true or == false, so a null value counts as
        // neither. For example, a null nonConnected keeps notification settings shown. With one
        // bike or none, switch_bike is hidden.
        return when (itemTitle) {
            "settings_item_title_debug" -> true
            "settings_item_title_find_dealer" -> "axa" != "eysing"
            "settings_item_title_manual" -> "axa" != "eysing"
            "settings_item_title_notification_settings" -> bikeFeatures.nonConnected == true
            "settings_item_title_switch_bike" -> bikeCount <= 1
            "settings_item_title_troubleshooting" -> featureFlags?.troubleshooting == false
            "settings_item_title_roadside_assistance" -> {
                if ("axa" == "eysing") {
                    false
                } else {
                    // Hidden when the user has no roadside assistance or the flag is explicitly
                    // off.
                    !hasRoadsideAssistance || featureFlags?.roadsideAssistance == false
                }
            }
            "settings_item_title_faq" -> {
                featureFlags?.faq == false
            }
            "settings_item_title_bike_recovery" -> {
                featureFlags?.recovery == false
            }
            "settings_item_title_crash_detection" -> {
                // Hidden if the bike explicitly lacks crash detection, if the flag is off, or if
                // the bike is non-connected.
                bikeFeatures.crashDetection == false ||
                        featureFlags?.crashDetection == false ||
                        bikeFeatures.nonConnected == true
            }
            else -> false
        }
    }

    /**
     * Receives the item's tag from init. The checks are joined with ||, so one match is enough to
     * select a row. Example: a non-owner viewing a bike that is not stolen gets
     * roadside_assistance selected by the ownership check.
     */
    private fun isHighlighted(itemTitle: String): Boolean {
        return when (itemTitle) {
            "share_options", "remove_bike", "crash_detection" -> bike.stolen
            else -> false
        } || when (titleKey) {
            "settings_item_title_bike_recovery" -> !readOnly && bikeFeatures.nonConnected == true
            else -> false
        } || when (itemTitle) {
            "bike_recovery",
            "roadside_assistance",
            "share_options",
            "crash_detection" -> {
                !isOwner
            }
            else -> false
        } || when (itemTitle) {
            "bike_recovery" -> featureFlags?.requiresInsuranceForRecovery == true
            else -> false
        }
    }
}
