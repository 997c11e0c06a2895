/*
 * Binds an inflated hint banner item, keeping the passed view as root with its title, subtitle,
 * action button and license text. Nothing is inflated here, so the caller supplies a view whose
 * subtree holds these ids.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ads.R
import ru.hh.shared.core.ui.design_system.buttons.base.DisplayableButton

/**
 * The views of layout/belarus_hint_banner_item.
 */
class BelarusHintBannerBinding private constructor(
    private val root: View,
    val cellBelarusHintBannerTitle: TextView,
    val cellBelarusHintBannerSubtitle: TextView,
    val cellBelarusHintBannerButtonAction: DisplayableButton,
    val cellBelarusHintBannerLicense: TextView,
) : ViewBinding {

    /**
     * Returns the same view bind received, so the caller can attach or measure the item through
     * the binding.
     */
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View): BelarusHintBannerBinding = BelarusHintBannerBinding(
            root = view,
            cellBelarusHintBannerTitle = view.findViewById(R.id.cellBelarusHintBannerTitle),
            cellBelarusHintBannerSubtitle = view.findViewById(R.id.cellBelarusHintBannerSubtitle),
            cellBelarusHintBannerButtonAction = view.findViewById(R.id.cellBelarusHintBannerButtonAction),
            cellBelarusHintBannerLicense = view.findViewById(R.id.cellBelarusHintBannerLicense),
        )
    }
}
