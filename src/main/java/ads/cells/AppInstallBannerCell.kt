/*
 * Renders a Yandex native app-install ad as one RecyclerView cell. On bind it takes the view
 * binding cached in the ViewBindingHolder, or creates it, and removes padding if asked to. It then
 * maps each layout view to an ad asset role through NativeAdViewBinder and has the NativeAd fill
 * them. If that works, optional views are shown or hidden by whether their asset exists, the ad
 * view is shown, the closable listener is attached and feedback touches go to the settings
 * callback. A NativeAdException is logged and the ad view is hidden.
 */
package ads.cells

import ads.R
import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import databinding.AppInstallBannerBinding
import logging.Logger
import ru.hh.shared.core.ui.design_system.utils.widget.hide
import ru.hh.shared.core.ui.design_system.utils.widget.hideIf
import ru.hh.shared.core.ui.design_system.utils.widget.show
import viewbinding.ViewBindingHolder

internal class AppInstallBannerCell(
    private val nativeAd: NativeAd,
    private val closableNativeAdEventListener: ClosableNativeAdEventListener,
    private val settingsClickListener: () -> Unit,
    private val withPadding: Boolean = true,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun getLayoutId() = R.layout.cell_yandex_ads_app_install_banner

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Reuse the binding cached in the holder, creating it on first bind
        val holder = viewHolder as ViewBindingHolder
        // The safe cast gives null when the holder still has a binding of another type, so that
        // case also binds afresh.
        var binding = holder.binding as? AppInstallBannerBinding
        if (binding == null) {
            binding = AppInstallBannerBinding.bind(viewHolder.itemView)
            holder.binding = binding
        }
        // All four sides are zeroed only when withPadding is false; otherwise the layout's padding
        // is kept.
        if (!withPadding) {
            binding.cellYandexAdsAppInstallBannerView.setPadding(0, 0, 0, 0)
        }
        val nativeAdView = binding.cellYandexAdsAppInstallBannerView
        // This binder covers the icon and price views as well as the shared asset views.
        val nativeAdViewBinder = NativeAdViewBinder.Builder(binding.cellYandexAdsAppInstallBannerView)
            .setTitleView(binding.titleView)
            .setMediaView(binding.mediaView)
            .setCallToActionView(binding.callToActionView.textView)
            .setSponsoredView(binding.sponsoredView)
            .setFaviconView(binding.faviconView)
            .setDomainView(binding.domainView)
            .setBodyView(binding.bodyView)
            .setWarningView(binding.warningView)
            .setFeedbackView(binding.feedbackView)
            .setRatingView(binding.ratingView)
            .setIconView(binding.iconView)
            .setPriceView(binding.priceView)
            .build()
        binding.ratingView.setReviewCount(nativeAd.adAssets.reviewCount)
        try {
            // This call can throw NativeAdException, so every later step runs only after a
            // successful bind.
            nativeAd.bindNativeAd(nativeAdViewBinder)
            binding.warningView.hideIf(nativeAd.adAssets.warning == null)
            // The favicon needs both assets: a domain with a null favicon hides it.
            binding.faviconView.hideIf(nativeAd.adAssets.domain == null || nativeAd.adAssets.favicon == null)
            binding.domainView.hideIf(nativeAd.adAssets.domain == null)
            // The media view is hidden only when neither media nor image exists.
            binding.mediaView.hideIf(nativeAd.adAssets.media == null && nativeAd.adAssets.image == null)
            binding.ratingView.hideIf(nativeAd.adAssets.rating == null)
            binding.priceView.hideIf(nativeAd.adAssets.price == null)
            // The ad view is shown only after all asset views are set, so a failed bind never
            // shows a half-filled ad.
            nativeAdView.show()
            nativeAd.setNativeAdEventListener(closableNativeAdEventListener)
            // Report the settings click on touch down without consuming the event
            binding.feedbackView.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    // This runs on ACTION_DOWN, before the gesture ends, so it also fires for
                    // touches that are later cancelled.
                    settingsClickListener()
                }
                false
            }
        } catch (exception: NativeAdException) {
            Logger.tag("YandexAdsAppInstall").error(exception, "Ошибка биндинга рекламы Yandex Ads")
            // On failure the cell hides its ad view rather than showing empty asset views.
            nativeAdView.hide()
        }
    }

    private companion object
}
