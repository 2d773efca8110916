/*
 * Callbacks for item selection, opening, removal and page changes in an activity list.
 */
package com.privalio.feed.view;

import com.privalio.ctkit.sdk.data.CTActivityModel;

public interface ActivityListener {

    void onItemSelected(String id, int index);

    void onActivityOpened(CTActivityModel model, int index);

    void onItemRemoved(String id);

    void onPageChanged(int page);
}
