package com.privalio.component.bikerecovery.activity

import android.view.View
import com.privalio.binding.LayoutRecoverHelpBinding

import io.reactivex.functions.Consumer

/** Hides the progress bar of the emitted binding. */
internal object ProgressHider : Consumer<LayoutRecoverHelpBinding?> {

    /**
     * A null binding, as after onDestroy, is ignored.
     */
    override fun accept(binding: LayoutRecoverHelpBinding?) {
        binding?.progress?.setVisibility(View.GONE)
    }

}
