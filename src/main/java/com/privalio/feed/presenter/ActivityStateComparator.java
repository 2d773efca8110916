/*
 * Decides whether two activity center states count as the same by their equals method, for use as
 * the repeat test of a state subscription; invoke adapts this to the untyped two-argument function
 * form, boxing the boolean result.
 */
package com.privalio.feed.presenter;

import com.privalio.state2.ActivityCenterState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActivityStateComparator extends Lambda implements Function2 {
    public static final ActivityStateComparator INSTANCE = new ActivityStateComparator();

    ActivityStateComparator() {
        super(2);
    }

    public final boolean isSameState(ActivityCenterState oldState, ActivityCenterState newState) {
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        return Intrinsics.areEqual(oldState, newState);
    }

    @Override
    public Object invoke(Object oldState, Object newState) {
        return isSameState((ActivityCenterState) oldState, (ActivityCenterState) newState);
    }
}
