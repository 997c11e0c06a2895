/*
 * Renders a Yandex native content ad as a RecyclerView cell, in the same steps as the app-install
 * cell. It reuses the binding cached in the ViewBindingHolder, may zero the padding, maps the
 * layout views to asset roles and has the NativeAd fill them. This binder sets no icon view, and
 * after binding the price view's visibility is left unchanged. On success the ad view is shown,
 * the closable listener is attached and feedback touches trigger the settings callback. On a
 * NativeAdException the error is logged under this cell's own tag and the ad view is hidden.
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
import databinding.ContentBannerBinding
import logging.Logger
import ru.hh.shared.core.ui.design_system.utils.widget.hide
import ru.hh.shared.core.ui.design_system.utils.widget.hideIf
import ru.hh.shared.core.ui.design_system.utils.widget.show
import viewbinding.ViewBindingHolder

internal class ContentBannerCell(
    private val nativeAd: NativeAd,
    private val closableNativeAdEventListener: ClosableNativeAdEventListener,
    private val settingsClickListener: () -> Unit,
    private val withPadding: Boolean = true,
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun getLayoutId() = R.layout.cell_yandex_ads_content_banner

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Reuse the binding cached in the holder, creating it on first bind
        val holder = viewHolder as ViewBindingHolder
        // A binding of another type left in a reused holder fails this cast and is replaced.
        var binding = holder.binding as? ContentBannerBinding
        if (binding == null) {
            binding = ContentBannerBinding.bind(viewHolder.itemView)
            holder.binding = binding
        }
        if (!withPadding) {
            binding.cellYandexAdsContentBannerView.setPadding(0, 0, 0, 0)
        }
        val nativeAdView = binding.cellYandexAdsContentBannerView
        val nativeAdViewBinder = NativeAdViewBinder.Builder(binding.cellYandexAdsContentBannerView)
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
            .setPriceView(binding.priceView)
            .build()
        binding.ratingView.setReviewCount(nativeAd.adAssets.reviewCount)
        try {
            // Visibility changes and the listeners below depend on this call not throwing.
            nativeAd.bindNativeAd(nativeAdViewBinder)
            binding.warningView.hideIf(nativeAd.adAssets.warning == null)
            // The favicon is shown only when both domain and favicon exist.
            binding.faviconView.hideIf(nativeAd.adAssets.domain == null || nativeAd.adAssets.favicon == null)
            binding.domainView.hideIf(nativeAd.adAssets.domain == null)
            // The media view stays visible if either media or image is present.
            binding.mediaView.hideIf(nativeAd.adAssets.media == null && nativeAd.adAssets.image == null)
            binding.ratingView.hideIf(nativeAd.adAssets.rating == null)
            // The ad view is made visible only after its asset views are set.
            nativeAdView.show()
            nativeAd.setNativeAdEventListener(closableNativeAdEventListener)
            // Report the settings click on touch down without consuming the event
            binding.feedbackView.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    // The callback fires once per gesture, on the first touch.
                    settingsClickListener()
                }
                false
            }
        } catch (exception: NativeAdException) {
            Logger.tag("YandexAdsContent").error(exception, "Ошибка биндинга рекламы Yandex Ads")
            // A failed bind leaves this cell's ad view hidden.
            nativeAdView.hide()
        }
    }

    private companion object
}
