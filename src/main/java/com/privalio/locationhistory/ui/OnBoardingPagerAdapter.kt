/*
 * Supplies onboarding pages to a ViewPager and one indicator drawable per page to an
 * IndicatorView. Pages are parsed once from an asset when the adapter is built. Each page view is
 * inflated only when the pager asks for it. The page's root view serves as its key, which is why
 * isViewFromObject compares by identity.
 */
package com.privalio.locationhistory.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.privalio.axa.R
import com.privalio.customviews.IndicatorView
import com.privalio.binding.LayoutItemLocationOnboardingPagerBinding
import com.privalio.filter.model.LocationOnBoardingModel
import org.json.JSONArray
import timber.log.Timber

/**
 * Pages of the location-history onboarding, read from the asset location_onboarding.json (entries
 * as LocationOnBoardingModel parses them; unsupported pages are left out). The image is the name
 * of a drawable.
 */
class OnBoardingPagerAdapter(private val context: Context) : PagerAdapter(), IndicatorView.IndicatorViewAdapter {

    /**
     * Loaded in the initializer, so the count is fixed for the adapter's life; a read or parse
     * failure leaves zero pages.
     */
    private val pages: List<LocationOnBoardingModel> = loadPages()

    override fun getCount(): Int = pages.size

    /**
     * Every position gets the same drawable.
     */
    override fun getIndicatorResource(position: Int): Int = R.drawable.ic_circle_indicator_location

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        val binding = LayoutItemLocationOnboardingPagerBinding.inflate(LayoutInflater.from(context), container, false)
        binding.titleText.text = page.title
        binding.subtitleText.text = page.description
        // Looks the name up among the app's drawables; a missing or null name gives 0, and the
        // icon then keeps its layout default.
        val image = context.resources.getIdentifier(page.image ?: "", "drawable", context.packageName)
        if (image != 0) {
            binding.iconImage.setImageResource(image)
        }
        // PagerAdapter requires instantiateItem to add the view itself; the returned root is the
        // object destroyItem later removes.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private fun loadPages(): List<LocationOnBoardingModel> = try {
        val json = context.assets.open(PAGES_ASSET).bufferedReader().use { it.readText() }
        val array = JSONArray(json)
        (0 until array.length()).map { LocationOnBoardingModel(array.getJSONObject(it)) }.filter { it.supported == true }
    } catch (e: Exception) {
        Timber.e(e)
        emptyList()
    }

    companion object {
        private const val PAGES_ASSET = "location_onboarding.json"
    }
}
