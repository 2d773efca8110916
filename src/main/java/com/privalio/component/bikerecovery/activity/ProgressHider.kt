package com.privalio.component.bikerecovery.activity

import android.view.View
import com.privalio.binding.TheftCaseBinding4

import io.reactivex.functions.Consumer

/** Hides the progress bar of the emitted binding. */
internal object ProgressHider : Consumer<TheftCaseBinding4?> {

    /**
     * A null binding, as after onDestroy, is ignored.
     */
    override fun accept(binding: TheftCaseBinding4?) {
        binding?.progress?.setVisibility(View.GONE)
    }

}
