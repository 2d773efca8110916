/*
 * View contract for opening, closing, refreshing and deleting, and for showing theft details or an
 * empty state.
 */
package com.privalio.recovery.contracts;

import com.privalio.ctkit.sdk.data.TheftCase;

public interface TheftCaseView {

    public void onOpen();

    public void onClose();

    public void showTheftDetails(TheftCase theftCase);

    public void onRefresh();

    public void onDelete();

    public void showEmpty();

}
