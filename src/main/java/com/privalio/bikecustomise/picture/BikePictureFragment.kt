/*
 * Shows the picture step of the bike customise flow and hands the stored bike on to a details
 * screen or a camera screen. On view creation it creates its own image presenter and binds itself
 * to it, sets loading on the header buttons, fills the first two progress bars and shows uploading
 * while the host is in registration. showBikeImage and showCapturePicture each animate the third
 * progress bar and push a fragment into the same container with its own tag, and
 * BikeDetailsFragment receives this fragment's presenter. The bike set through setBike or
 * updateBike is read by those screens and by the back press.
 */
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
import com.privalio.bike.presenter3.BikeCustomiseImagePresenter
import com.privalio.bike.view2.BikeCustomisePresenter
import com.privalio.bike.view2.BikeCustomiseView
import com.privalio.bike.view2.ImageResultListener
import com.privalio.binding.SnapPictureBinding
import com.privalio.util.views.FragmentNavigator

class BikePictureFragment : BaseFragment<BikeCustomisePresenter>(), BikeCustomiseView, BackPressHandler {
    /**
     * Null until onCreateView inflates the layout.
     */
    private var binding: SnapPictureBinding? = null
    /**
     * Created in onViewCreated as a separate presenter from the inherited one used by the pushed
     * details screens and showBike.
     */
    private var imagePresenter: BikeCustomiseImagePresenter? = null

    private var bike: Bike? = null

    /**
     * Always consumes the back press and passes the bike to the presenter when one is set.
     */
    override fun handleBackPress(): Boolean {
        sendBikeToPresenter()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SnapPictureBinding.inflate(inflater, container, false);
        binding?.setPictureState(this)

        return binding?.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imagePresenter = BikeCustomiseImagePresenter()
        imagePresenter?.bindView(this)

        binding?.let {
            it.buttons.container.visibility = View.INVISIBLE
            // The header's sign-out has no handler here; loading hides it.
            it.buttons.setLoading(true)
            // The cast requires the host activity to be a BikeCustomiseActivity and throws
            // otherwise.
            it.setUploading((activity as BikeCustomiseActivity).isInRegistration())
            it.navigation.firstProgress.progress = 100
            it.navigation.secondProgress.progress = 100
        }
    }


    fun setBike(bike: Bike?) {
        this.bike = bike
    }

    override fun updateBike(bike: Bike) = setBike(bike)

    override fun showLoading() {
        binding?.setUploading(true)
    }

    override fun hideLoading() {
        binding?.setUploading(false)
    }

    override fun showBikeImage() {
        binding?.navigation?.thirdProgress?.animateProgress {}
        // Without an image URL nothing is pushed after the progress animation.
        val bikeImage: String = bike?.bikeImageUrl ?: return
        val fg = BikeDetailsFragment.factory.newInstance(bikeImage, bike!!.id)
        fg.presenter = presenter
        activity?.supportFragmentManager?.let {
            val navigator = FragmentNavigator()
            navigator.addFragment(it, R.id.cnt_bike_customise_container, fg, "view_bike_profile", true)
        }
    }

    override fun showCapturePicture() {
        binding?.navigation?.thirdProgress?.animateProgress {}
        val fg = CameraFragment.factory.newInstance(null)
        fg.apply {
            // The camera stays open after a result. Its showError callback opens the details
            // screen for the returned imageUrl, but only while a bike is set.
            setDismissOnResult(false)
            setResultListener(object : ImageResultListener {
                override fun showError(imageUrl: String) {
                    this@BikePictureFragment.bike?.let {
                        val f = BikeDetailsFragment.factory.newInstance(imageUrl, it.id)
                        f.presenter = this@BikePictureFragment.presenter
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
            presenter?.showBike(it)
        }
    }

    companion object {
        fun newInstance(): BikePictureFragment {
            return BikePictureFragment().apply {
                // The arguments bundle is empty, so the bike arrives later through setBike or
                // updateBike.
                arguments = Bundle().apply { }
            }
        }
    }
}
