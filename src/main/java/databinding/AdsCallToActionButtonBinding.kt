/*
 * Wraps an ad's call-to-action view, keeping the passed view as root along with its inner text
 * view. AppInstallBannerBinding and ContentBannerBinding build it from their callToActionView
 * child.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ads.R

/**
 * The views of layout/ads_call_to_action_button.
 */
class AdsCallToActionButtonBinding private constructor(
    private val root: View,
    val textView: TextView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): AdsCallToActionButtonBinding =
            AdsCallToActionButtonBinding(view, view.findViewById(R.id.textView))
    }
}
