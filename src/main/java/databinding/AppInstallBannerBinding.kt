/*
 * Binds an inflated app-install ad banner: title, body, sponsored, domain, warning and price
 * texts; favicon, icon and feedback images; a rating view, a media view and a nested
 * call-to-action binding. Its fields mirror ContentBannerBinding's, plus iconView.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ads.R
import ads.cells.AdsRatingView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdView

/**
 * The views of layout/cell_yandex_ads_app_install_banner.
 */
class AppInstallBannerBinding private constructor(
    val cellYandexAdsAppInstallBannerView: NativeAdView,
    val titleView: TextView,
    val bodyView: TextView,
    val callToActionView: AdsCallToActionButtonBinding,
    val sponsoredView: TextView,
    val faviconView: ImageView,
    val domainView: TextView,
    val warningView: TextView,
    val feedbackView: ImageView,
    val ratingView: AdsRatingView,
    val priceView: TextView,
    val mediaView: MediaView,
    val iconView: ImageView,
) : ViewBinding {

    /**
     * getRoot returns the NativeAdView located by id, not the view given to bind. findViewById
     * checks that view first, so the two are the same when bind receives the ad view itself.
     */
    override fun getRoot(): View = cellYandexAdsAppInstallBannerView

    companion object {
        /**
         * The call-to-action child is bound through AdsCallToActionButtonBinding.bind, so its root
         * is that child and its text is looked up only inside it.
         */
        @JvmStatic
        fun bind(view: View): AppInstallBannerBinding = AppInstallBannerBinding(
            cellYandexAdsAppInstallBannerView = view.findViewById(R.id.cellYandexAdsAppInstallBannerView),
            titleView = view.findViewById(R.id.titleView),
            bodyView = view.findViewById(R.id.bodyView),
            callToActionView = AdsCallToActionButtonBinding.bind(view.findViewById(R.id.callToActionView)),
            sponsoredView = view.findViewById(R.id.sponsoredView),
            faviconView = view.findViewById(R.id.faviconView),
            domainView = view.findViewById(R.id.domainView),
            warningView = view.findViewById(R.id.warningView),
            feedbackView = view.findViewById(R.id.feedbackView),
            ratingView = view.findViewById(R.id.ratingView),
            priceView = view.findViewById(R.id.priceView),
            mediaView = view.findViewById(R.id.mediaView),
            iconView = view.findViewById(R.id.iconView),
        )
    }
}
