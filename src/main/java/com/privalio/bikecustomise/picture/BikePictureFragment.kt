package com.privalio.bikecustomise.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.base.BackPressHandler
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.feature.bikecustomise.image.BikeCustomiseImagePresenter
import com.privalio.feature.bikecustomise.presenter.BikeCustomisePresenter
import com.privalio.feature.bikecustomise.presenter.BikeCustomiseView
import com.privalio.feature.bikecustomise.presenter.ImageResultListener
import com.privalio.binding.SnapPictureBinding
import com.privalio.util.views.FragmentNavigator

/**
 * Picture step of bike customisation: it opens the camera or an existing bike image, and both
 * routes lead to BikeProfileFragment.
 */
class BikePictureFragment : BaseFragment<BikeCustomisePresenter>(), BikeCustomiseView, BackPressHandler {
    private var binding: SnapPictureBinding? = null
    private var imagePresenter: BikeCustomiseImagePresenter? = null

    private var bike: Bike? = null

    /**
     * Back always counts as handled; it confirms the current bike to the presenter rather than
     * popping the fragment.
     */
    override fun handleBackPress(): Boolean {
        sendBikeToPresenter()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SnapPictureBinding.inflate(inflater, container, false);
        binding?.pictureState = this

        return binding?.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imagePresenter = BikeCustomiseImagePresenter()
        imagePresenter?.attachView(this)

        binding?.let {
            it.snapPictureHeader.backFrame.visibility = View.INVISIBLE
            // Cast assumes the host is BikeCustomiseActivity; any other host throws
            // ClassCastException.
            it.isUploading = (activity as BikeCustomiseActivity).getInRegistration()
            // Earlier steps are shown as finished on the progress header.
            it.bikeCustomiseProgress.disclaimerIndicator.progress = 100
            it.bikeCustomiseProgress.frameIndicator.progress = 100
        }
    }


    override fun setBike(bike: Bike?) {
        this.bike = bike
    }

    override fun showBikeImage() {
        binding?.bikeCustomiseProgress?.progressBar?.animateProgress()
        // Without a bike image nothing is navigated to, although the progress bar still advances.
        val bikeImage: String = bike?.bikeImageUrl ?: return
        val fg = BikeProfileFragment.newInstance(bikeImage, bike!!.id)
        fg.attachPresenter(presenter)
        activity?.supportFragmentManager?.let {
            val navigator = FragmentNavigator()
            navigator.addFragment(it, R.id.cnt_bike_customise_container, fg, "view_bike_profile", true)
        }
    }

    override fun showCapturePicture() {
        binding?.bikeCustomiseProgress?.progressBar?.animateProgress()
        val fg = CameraFragment.create()
        fg.apply {
            // The camera stays open after a result; the profile fragment is added on top of it.
            setDismissOnResult(false)
            setResultListener(object : ImageResultListener {
                override fun onImageResult(imageUrl: String) {
                    // The image result is dropped when no bike has been set yet.
                    this@BikePictureFragment.bike?.let {
                        val f = BikeProfileFragment.newInstance(imageUrl, it.id)
                        f.attachPresenter(this@BikePictureFragment.presenter)
                        this@BikePictureFragment.activity?.supportFragmentManager?.let {
                            val navigator = FragmentNavigator()
                            navigator.addFragment(it, R.id.cnt_bike_customise_container, f, "view_bike_profile", true)
                        }
                    }
                }
            })
        }

        activity?.supportFragmentManager?.let {
            val navigator = FragmentNavigator()
            navigator.addFragment(it, R.id.cnt_bike_customise_container, fg, "capture_picture", true)
        }
    }

    private fun sendBikeToPresenter() {
        bike?.let {
            presenter?.onBikeConfirmed(it)
        }
    }

    companion object {
        fun newInstance(): BikePictureFragment {
            return BikePictureFragment().apply {
                // The arguments bundle is empty; the bike arrives later through setBike.
                arguments = Bundle().apply { }
            }
        }
    }
}
