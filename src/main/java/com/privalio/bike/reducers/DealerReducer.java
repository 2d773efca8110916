/*
 * Reduces dealer actions into the dealer list state, starting from the factory state when none is
 * given. Loading, selection and failure actions mostly carry the list, meta and selected dealer
 * over while setting flags or the error. The envelope action merges a fetched page into the list
 * without duplicates and recomputes the page number from the page limit. A sync event empties the
 * slice and flags all dealers as loaded. Three flag-only actions fall through to a shared exit at
 * the end of the method. Unknown actions return the state unchanged.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.BikeSelectedAction;
import com.privalio.actions.CountEvent;
import com.privalio.actions.DealerLoadedAction;
import com.privalio.actions.DealerSelectedAction;
import com.privalio.actions.DealersEnvelopeAction;
import com.privalio.actions.IntValueAction;
import com.privalio.actions.LinkDealersLoadAction;
import com.privalio.actions.OpenEvent;
import com.privalio.actions.ReadFailureEvent;
import com.privalio.actions.RetriesEvent;
import com.privalio.actions.SaveFailureAction;
import com.privalio.actions.SyncEvent;
import com.privalio.actions.SyncFailureAction;
import com.privalio.actions.UnlinkFailureAction;
import com.privalio.state2.DealerListState;
import com.privalio.state2.DealerListStateFactory;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;

import java.util.ArrayList;
import org.rekotlin.Action;

public final class DealerReducer {

    public static final DealerListState reduce(Action action, DealerListState state) {
        DealerListState result = state == null ? DealerListStateFactory.create() : state;

        boolean isLoading2;
        boolean isLoaded2;
        boolean allLoaded2;
        int pageNo;
        ArrayList<Dealer> dealerArr;
        CTMeta meta2;
        Dealer dealer2;
        Throwable e2;

        // mask bits mark the fields that keep their default values
        if (action instanceof RetriesEvent) {
            // This branch and the two other flag-only branches fall through to the shared exit.
            isLoading2 = true;
            isLoaded2 = false;
        } else if (action instanceof DealerSelectedAction) {
            allLoaded2 = result.getAllDealersLoaded();
            dealerArr = result.getDealers();
            meta2 = result.getMeta();
            dealer2 = ((DealerSelectedAction) action).getDealer();
            // The calls with defaults pass 0 for the page number, while the plain copy calls
            // further down keep the current page.
            return DealerListState.copyWithDefaults(result, false, true, allLoaded2, 0, dealerArr, meta2, dealer2, null, 8,
                    null);
        } else if (action instanceof LinkDealersLoadAction) {
            allLoaded2 = result.getAllDealersLoaded();
            dealerArr = result.getDealers();
            meta2 = result.getMeta();
            // The selected dealer is cleared while the linked dealers load.
            return DealerListState.copyWithDefaults(result, true, false, allLoaded2, 0, dealerArr, meta2, null, null, 8,
                    null);
        } else if (action instanceof DealerLoadedAction) {
            allLoaded2 = result.getAllDealersLoaded();
            dealerArr = result.getDealers();
            meta2 = result.getMeta();
            dealer2 = ((DealerLoadedAction) action).getDealer();
            return DealerListState.copyWithDefaults(result, false, true, allLoaded2, 0, dealerArr, meta2, dealer2, null, 8,
                    null);
        } else if (action instanceof UnlinkFailureAction) {
            allLoaded2 = result.getAllDealersLoaded();
            dealerArr = result.getDealers();
            meta2 = result.getMeta();
            e2 = ((UnlinkFailureAction) action).getError();
            // A failure keeps the current selection, so the error does not drop what the user
            // picked.
            dealer2 = result.getSelectedDealer();
            return DealerListState.copyWithDefaults(result, false, false, allLoaded2, 0, dealerArr, meta2, dealer2, e2, 8,
                    null);
        } else if (action instanceof SyncFailureAction) {
            allLoaded2 = result.getAllDealersLoaded();
            dealerArr = result.getDealers();
            meta2 = result.getMeta();
            dealer2 = result.getSelectedDealer();
            e2 = ((SyncFailureAction) action).getError();
            return DealerListState.copyWithDefaults(result, false, false, allLoaded2, 0, dealerArr, meta2, dealer2, e2, 8,
                    null);
        } else if (action instanceof CountEvent) {
            allLoaded2 = result.getAllDealersLoaded();
            pageNo = result.getPageNo();
            dealerArr = result.getDealers();
            meta2 = result.getMeta();
            dealer2 = result.getSelectedDealer();
            // A plain copy keeps the page number and every other field and only turns loading on.
            return result.copy(true, false, allLoaded2, pageNo, dealerArr, meta2, dealer2, null);
        } else if (action instanceof ReadFailureEvent) {
            allLoaded2 = result.getAllDealersLoaded();
            pageNo = result.getPageNo();
            dealerArr = result.getDealers();
            meta2 = result.getMeta();
            dealer2 = result.getSelectedDealer();
            e2 = ((ReadFailureEvent) action).getError();
            return result.copy(false, false, allLoaded2, pageNo, dealerArr, meta2, dealer2, e2);
        } else if (action instanceof SyncEvent) {
            // A sync empties the list, meta and selection and flags all dealers as loaded.
            return DealerListState.copyWithDefaults(result, false, false, true, 0, null, null, null, null, 251, null);
        } else if (action instanceof DealersEnvelopeAction) {
            // The list is copied so the previous state's list is not modified by the merge.
            dealerArr = new ArrayList<>(result.getDealers());
            // add only dealers whose id is not listed yet
            for (Dealer newDealer : ((DealersEnvelopeAction) action).getEnvelope().getData()) {
                boolean none = true;
                for (Dealer existing : dealerArr) {
                    // A dealer whose id is already in the list is skipped, which also drops
                    // duplicates inside the same page. Re-fetching a page therefore does not grow
                    // the list.
                    if (existing.getId() == newDealer.getId()) {
                        none = false;
                        break;
                    }
                }
                if (none) {
                    dealerArr.add(newDealer);
                }
            }
            // The page number is recomputed from the merged size, e.g. 25 dealers with a limit of
            // 10 give ceil(2.5) = 3. The envelope's meta must be present here.
            pageNo = (int) Math.ceil(((double) dealerArr.size())
                    / ((DealersEnvelopeAction) action).getEnvelope().getMeta().getLimit());
            allLoaded2 = result.getAllDealersLoaded();
            meta2 = ((DealersEnvelopeAction) action).getEnvelope().getMeta();
            dealer2 = result.getSelectedDealer();
            // The previous error is cleared on success.
            return result.copy(false, true, allLoaded2, pageNo, dealerArr, meta2, dealer2, null);
        } else if (action instanceof IntValueAction) {
            isLoading2 = true;
            isLoaded2 = false;
        } else if (action instanceof BikeSelectedAction) {
            isLoading2 = false;
            isLoaded2 = true;
        } else if (action instanceof SaveFailureAction) {
            allLoaded2 = result.getAllDealersLoaded();
            pageNo = result.getPageNo();
            dealerArr = result.getDealers();
            dealer2 = result.getSelectedDealer();
            e2 = ((SaveFailureAction) action).getError();
            // A save failure clears the meta but keeps the list, page and selection.
            return result.copy(false, false, allLoaded2, pageNo, dealerArr, null, dealer2, e2);
        } else if (action instanceof OpenEvent) {
            dealerArr = result.getDealers();
            allLoaded2 = result.getAllDealersLoaded();
            // Opening resets the page to 1 and clears meta, selection and error, but keeps the
            // dealer list.
            return result.copy(false, false, allLoaded2, 1, dealerArr, null, null, null);
        } else {
            return result;
        }
        // Shared exit: the list and meta carry over, while the selection and error are cleared.
        allLoaded2 = result.getAllDealersLoaded();
        dealerArr = result.getDealers();
        meta2 = result.getMeta();
        return DealerListState.copyWithDefaults(result, isLoading2, isLoaded2, allLoaded2, 0, dealerArr, meta2, null, null,
                8, null);
    }
}
