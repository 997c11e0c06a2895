/*
 * Binds an already inflated sponsored-content ad layout by id lookups: the native ad view, its
 * media view, the sponsored and domain row, the disclaimer text and the feedback icon.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ads.R
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdView

/**
 * The views of layout/ads_layout_native_sponsored_content.
 */
class AdfoxAdsBannerBinding private constructor(
    val cellAdfoxAdsContentBannerView: NativeAdView,
    val mediaView: MediaView,
    val sponsoredDomainContainer: View,
    val sponsoredView: TextView,
    val adDisclaimerView: TextView,
    val domainView: TextView,
    val feedbackView: ImageView,
) : ViewBinding {

    /**
     * The root is the NativeAdView found by id, which may be the passed view itself or a child of
     * it, since findViewById checks the view before its descendants.
     */
    override fun getRoot(): View = cellAdfoxAdsContentBannerView

    companion object {
        @JvmStatic
        fun bind(view: View): AdfoxAdsBannerBinding = AdfoxAdsBannerBinding(
            cellAdfoxAdsContentBannerView = view.findViewById(R.id.cellAdfoxAdsContentBannerView),
            mediaView = view.findViewById(R.id.mediaView),
            sponsoredDomainContainer = view.findViewById(R.id.sponsoredDomainContainer),
            sponsoredView = view.findViewById(R.id.sponsoredView),
            adDisclaimerView = view.findViewById(R.id.adDisclaimerView),
            domainView = view.findViewById(R.id.domainView),
            feedbackView = view.findViewById(R.id.feedbackView),
        )
    }
}
