/*
 * Starting FriendListState: nothing loading or loaded, no error, and fresh empty lists on every
 * call.
 */
package com.privalio.state2;

import java.util.ArrayList;

public final class FriendListStateFactory {

    public static final FriendListState initialState() {
        return new FriendListState(false, false, new ArrayList<>(), false, false, new ArrayList<>(), null);
    }
}
