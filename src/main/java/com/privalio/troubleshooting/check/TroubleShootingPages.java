/*
 * Builds ordered lists of troubleshooting pages, filling each page's title, body, icon name,
 * button or expand label, bullet list and category from string resources. One method returns a
 * fixed sequence of general tips ending in a final page picked by the dealer flags. The other
 * returns a page for the first failed system check only. The class keeps no state, and the context
 * is used only for string lookups, so calls on the shared instance are independent and may happen
 * in any order.
 */
package com.privalio.troubleshooting.check;

import android.content.Context;

import com.privalio.axa.R;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.troubleshooting.model.type.CheckCategory;
import com.privalio.troubleshooting.model.type.SystemCheckType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class containing all the pages of the troubleshooting page.
 */
public final class TroubleShootingPages
{
    /**
     * Shared instance; since the class has no fields, every caller gets the same stateless
     * behaviour.
     */
    public static final TroubleShootingPages instance = new TroubleShootingPages();

    /**
     * Private so that the shared instance is the only object of this class.
     */
    private TroubleShootingPages()
    {
    }

    /**
     * Always returns exactly three pages: ride tips, battery tips, then one final page whose
     * content and category depend on the two flags.
     */
    public final ArrayList<TroubleShootingPage> buildPages(final Context context, boolean isOwnDealer, boolean hasDealers)
    {
        // Rejects a null context up front, so a null fails here rather than at the first getString
        // call.
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<TroubleShootingPage> returnPages = new ArrayList<>();

        List<TroubleShootingPage> pageList = CollectionsKt.listOf(
            new TroubleShootingPage(context.getString(R.string.tsp_ride_title),
                context.getString(R.string.tsp_ride_body),
                "ic_tsp_ride",
                context.getString(R.string.tsp_general_expand),
                new ArrayList<>(CollectionsKt.listOf(
                    context.getString(R.string.tsp_ride_bullet_one),
                    context.getString(R.string.tsp_ride_bullet_two),
                    context.getString(R.string.tsp_ride_bullet_three)))
                , CheckCategory.Regular),

            new TroubleShootingPage(context.getString(R.string.tsp_battery_title),
                context.getString(R.string.tsp_battery_body),
                "ic_tsp_charge",
                context.getString(R.string.tsp_general_expand),
                new ArrayList<>(CollectionsKt.listOf(
                    context.getString(R.string.tsp_battery_bullet_one),
                    context.getString(R.string.tsp_battery_bullet_two),
                    context.getString(R.string.tsp_battery_bullet_three)))
                , CheckCategory.Regular)
        );

        // The two general pages are added first, so they always come before the final page in the
        // returned list.
        returnPages.addAll(new ArrayList<>(pageList));
        TroubleShootingPage lastPage;
        // Default final page with the FAQ category and icon, kept when neither dealer condition
        // holds, for example when both hasDealers and isOwnDealer are false.
        lastPage = new TroubleShootingPage(context.getString(R.string.tsp_issue_title),
            context.getString(R.string.tsp_faq_body),
            "ic_tsp_faq",
            context.getString(R.string.ts_btn_faq),
            new ArrayList<String>(),
            CheckCategory.Faq
        );

        // Shows the all-dealers map option only when dealers exist and the user has no own dealer;
        // this page has no icon and no bullets.
        if (hasDealers && !isOwnDealer) {
            lastPage = new TroubleShootingPage(context.getString(R.string.tsp_issue_title),
                context.getString(R.string.tsp_all_dealer_body),
                null,
                context.getString(R.string.tsp_btn_show_all_on_map),
                new ArrayList<String>(CollectionsKt.emptyList()),
                CheckCategory.ShowDealers
            );
        }

        // An own dealer overrides the default whatever hasDealers is, giving the contact-dealer
        // page; isOwnDealer true with hasDealers false still ends in ShowDealer, never FAQ.
        if (isOwnDealer) {
            lastPage  = new TroubleShootingPage(context.getString(R.string.tsp_issue_title),
                context.getString(R.string.tsp_own_dealer_body),
                null,
                context.getString(R.string.ts_btn_contact_dealer),
                new ArrayList<String>(CollectionsKt.emptyList()),
                CheckCategory.ShowDealer
            );
        }
        // Whichever final page survived the checks above goes last, after the two general pages.
        returnPages.add(lastPage);
        return returnPages;
    }

    /**
     * Returns either an empty list or a single page, for the first failed check in the fixed
     * priority Internet, Bluetooth, Permission, AppVersion; later failures are not reported while
     * an earlier one fails.
     */
    public final ArrayList<TroubleShootingPage> buildStatusPages(Context context, EnumMap<SystemCheckType, Boolean> statusItems)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(statusItems, "statusItems");
        ArrayList<TroubleShootingPage> pages;
        // Comparing with Boolean.FALSE through Objects.equals means only an explicit false counts
        // as a failure; a true value or a missing key is treated as passed. For example, Internet
        // absent and Bluetooth false yields the Bluetooth page.
        if (Objects.equals(statusItems.get(SystemCheckType.Internet), Boolean.FALSE)) {

            pages = new ArrayList<>(CollectionsKt.listOf(new TroubleShootingPage(context.getString(R.string.tsp_internet_title),
                context.getString(R.string.tsp_internet_body),
                "ic_tsp_internet",
                context.getString(R.string.tsp_general_expand),
                new ArrayList<String>(CollectionsKt.listOf(
                    context.getString(R.string.tsp_internet_bullet_one),
                    context.getString(R.string.tsp_internet_bullet_two)))
                , CheckCategory.Internet))

            );
        } else if (Objects.equals(statusItems.get(SystemCheckType.Bluetooth), Boolean.FALSE)) {
            pages = new ArrayList<TroubleShootingPage>(CollectionsKt.listOf(new TroubleShootingPage(context.getString(R.string.tsp_bluetooth_title),
                context.getString(R.string.tsp_bluetooth_body),
                "ic_tsp_bluetooth",
                context.getString(R.string.tsp_general_expand),
                new ArrayList<String>(CollectionsKt.listOf(
                    context.getString(R.string.tsp_bluetooth_bullet_one),
                    context.getString(R.string.tsp_bluetooth_bullet_two),
                    context.getString(R.string.tsp_bluetooth_bullet_three)))
                , CheckCategory.Bluetooth))

            );
        } else if (Objects.equals(statusItems.get(SystemCheckType.Permission), Boolean.FALSE)) {
            pages = new ArrayList<TroubleShootingPage>(CollectionsKt.listOf(new TroubleShootingPage(context.getString(R.string.tsp_permissions_title),
                context.getString(R.string.tsp_permissions_body),
                "ic_tsp_permission",
                context.getString(R.string.tsp_general_expand),
                new ArrayList<String>(CollectionsKt.listOf(
                    context.getString(R.string.tsp_permissions_bullet_one),
                    context.getString(R.string.tsp_permissions_bullet_two),
                    context.getString(R.string.tsp_permissions_bullet_three)))
                , CheckCategory.Permission))

            );
        } else if (Objects.equals(statusItems.get(SystemCheckType.AppVersion), Boolean.FALSE)) {
            // A failed app version check maps to the Update category rather than a category named
            // after the check.
            pages = new ArrayList<TroubleShootingPage>(CollectionsKt.listOf(new TroubleShootingPage(context.getString(R.string.tsp_update_app_title),
                context.getString(R.string.tsp_update_app_body),
                "ic_tsp_update",
                context.getString(R.string.tsp_general_expand),
                new ArrayList<String>(CollectionsKt.listOf(
                    context.getString(R.string.tsp_update_app_bullet_one),
                    context.getString(R.string.tsp_update_app_bullet_two),
                    context.getString(R.string.tsp_update_app_bullet_three)))
                , CheckCategory.Update))

            );
        } else
        {
            // When all checks passed or are absent, the caller gets an empty list, not null.
            pages = new ArrayList<TroubleShootingPage>();
        }
        return pages;
    }

}
