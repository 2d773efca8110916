/*
 * Shows the insurance of one bike. InsurancePresenter pushes the bike and then the insurance
 * product into the view once the presenter is attached. Until a product arrives the details stay
 * hidden. The bike passed to showBike is kept so that the webshop link can carry its id. Both view
 * callbacks that lead away from this screen build that link and open it in a WebViewFragment
 * through LevelUtil.
 */
package com.privalio.batterystats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.api.config.KitConfig
import com.privalio.axa.R
import com.privalio.base.BaseFragment
import com.privalio.bike.presenter.InsurancePresenter
import com.privalio.binding.InsuranceDetailsFragmentBinding
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.CTProductTypeModel
import com.privalio.features.FeatureManager
import com.privalio.level.LevelUtil
import com.privalio.util.AppUtils
import com.privalio.view.ProductView
import com.privalio.webview.ui.WebViewFragment
import java.util.Locale

/**
 * Insurance of the selected bike (InsurancePresenter): policy number, provider's cover, start and
 * expiration dates; without an insurance product the "no insurance" card, whose button opens the
 * webshop page of this bike as the connectivity screen does.
 */
class InsuranceDetailsFragment : BaseFragment<Any>(), ProductView {

    companion object {
        @JvmStatic
        fun newInstance() = InsuranceDetailsFragment()
    }

    /**
     * Exists only between onCreateView and onDestroyView, so every update goes through a null
     * check.
     */
    private var binding: InsuranceDetailsFragmentBinding? = null
    /**
     * Created together with the fragment; it is attached in onViewCreated and detached in
     * onDestroyView, which gives it the same lifetime as the view.
     */
    private val presenter = InsurancePresenter()
    /**
     * Stays null until the presenter calls showBike; openWebshop reads it.
     */
    private var bike: Bike? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InsuranceDetailsFragmentBinding.inflate(inflater, container, false)
        binding?.root?.let { LevelUtil.setupLevel(it, requireActivity(), R.id.insuranceTitleTextView) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setHandler(this)
        // Details stay hidden until showInsuranceProduct makes them visible.
        binding?.setVisible(false)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detach()
        binding = null
    }

    override fun showBike(bike: Bike) {
        this.bike = bike
        binding?.setBike(bike)
    }

    override fun showInsuranceProduct(product: CTProductTypeModel) {
        // A product that arrives after the view was destroyed is dropped.
        val binding = binding ?: return
        binding.setVisible(true)
        // The shared footer card is hidden whenever a product is shown.
        binding.footerBinding.root.visibility = View.GONE
        binding.detailsHeader.setImageUrl(product.logoUrl)
        // Without insurance data the subtitle becomes null.
        binding.setSubtitle(product.insurance?.polisNumber)
        // Footer text and visibility change only when insurance data exists. For example,
        // cascoCoverage true picks insurance_type_casco, false picks insurance_type_theft, and the
        // provider is formatted into the chosen string.
        product.insurance?.let {
            binding.setFooter(getString(if (it.cascoCoverage) R.string.insurance_type_casco else R.string.insurance_type_theft, it.provider))
            binding.setFooterVisible(true)
        }
        // Without a start date the detail row keeps its previous content and visibility.
        product.startDate?.let {
            binding.setDetail(AppUtils.formatDate(requireContext(), R.string.subscription_date_format, it))
            binding.setDetailVisible(true)
        }
        // The title line shows the end date, in the same format as the start date.
        product.endDate?.let { binding.setTitle(AppUtils.formatDate(requireContext(), R.string.subscription_date_format, it)) }
    }

    /** The action button. */
    override fun showLoading() = openWebshop()

    /** The "no insurance" card's button. */
    override fun showError() = openWebshop()

    private fun openWebshop() {
        // The four arguments fill the format in this order: webshop base url, device language,
        // bike id and client id. String.format writes "null" for a missing FeatureManager
        // configuration or for a bike not yet received.
        val url = String.format(getString(R.string.webshop_url_format), FeatureManager.getInstance()?.configuration?.webshopUrl,
            Locale.getDefault().language, bike?.id, KitConfig.companion.getInstance().client.credentialManager.credentials.clientId)
        val webViewFragments: WebViewFragment.Companion = WebViewFragment.Companion
        // The string tag identifies the pushed level.
        LevelUtil.navigateToLevel(requireActivity(), webViewFragments.newInstance(url, null, null), "com.privalio.CustomWebViewFragment")
    }
}
