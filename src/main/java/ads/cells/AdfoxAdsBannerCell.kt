/*
 * Shows a Yandex Mobile Ads native ad inside a list cell. On each bind it reuses or creates the
 * view binding and wires the media, feedback, sponsored and domain views into a
 * NativeAdViewBinder. It then binds the ad and shows or hides the label views according to which
 * assets the ad carries. If binding throws NativeAdException, the error is logged and the whole ad
 * view is hidden instead of shown.
 */
package ads.cells

import ads.R
import android.annotation.SuppressLint
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import databinding.AdfoxAdsBannerBinding
import cellsframework.CellDiffingStrategy
import cellsdelegates.DiffingStrategyDelegate
import cells.base.BaseCell
import com.yandex.mobile.ads.nativeads.ClosableNativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdException
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder
import logging.Logger2
import ru.hh.shared.core.ui.design_system.utils.widget.hide
import ru.hh.shared.core.ui.design_system.utils.widget.hideIf
import ru.hh.shared.core.ui.design_system.utils.widget.show
import viewbinding.ViewBindingHolder

class AdfoxAdsBannerCell(
    private val nativeAd: NativeAd,
    private val closableNativeAdEventListener: ClosableNativeAdEventListener,
    private val settingsClickListener: () -> Unit,
    private val withPadding: Boolean = true
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun getLayoutId(): Int = R.layout.ads_layout_native_sponsored_content

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // A recycled holder may hold a binding of another layout type, so the cast falls back to
        // binding itemView afresh and caching the result on the holder.
        val bindingView = (viewHolder as ViewBindingHolder).binding as? AdfoxAdsBannerBinding
            ?: AdfoxAdsBannerBinding.bind(viewHolder.itemView).also { viewHolder.binding = it }

        // Padding is only ever cleared here; when withPadding is true the layout's own padding is
        // left as it is.
        if (!withPadding) {
            bindingView.cellAdfoxAdsContentBannerView.setPadding(0, 0, 0, 0)
        }

        val nativeAdView = bindingView.cellAdfoxAdsContentBannerView

        val viewBinder: NativeAdViewBinder = NativeAdViewBinder.Builder(nativeAdView)
            .setMediaView(bindingView.mediaView)
            .setFeedbackView(bindingView.feedbackView)
            .setSponsoredView(bindingView.sponsoredView)
            .setDomainView(bindingView.domainView)
            .build()

        try {
            nativeAd.bindNativeAd(viewBinder)

            nativeAdView.show()

            // The container hides only when both assets are missing. For example, with sponsored
            // present and domain null, the container and sponsoredView stay visible while
            // domainView and the disclaimer hide.
            bindingView.sponsoredDomainContainer.hideIf(nativeAd.adAssets.sponsored == null && nativeAd.adAssets.domain == null)
            bindingView.sponsoredView.hideIf(nativeAd.adAssets.sponsored == null)
            bindingView.domainView.hideIf(nativeAd.adAssets.domain == null)
            // The disclaimer needs both assets, so it hides when either one is null.
            bindingView.adDisclaimerView.hideIf(
                nativeAd.adAssets.sponsored == null || nativeAd.adAssets.domain == null
            )

            nativeAd.setNativeAdEventListener(closableNativeAdEventListener)
            // The listener returns false, so the touch is not consumed and the feedback view keeps
            // its own handling. The settings callback runs once per gesture, on ACTION_DOWN.
            bindingView.feedbackView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    settingsClickListener()
                }
                false
            }
        } catch (e: NativeAdException) {
            Logger2.tag("AdFoxAdsContent")
                .error(
                    e,
                    "Ошибка биндинга рекламы Adfox Ads"
                )
            // This runs only when binding failed, so the list shows no half-bound ad.
            nativeAdView.hide()
        }
    }
}
