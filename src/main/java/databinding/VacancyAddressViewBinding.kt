/*
 * Inflates the vacancy address layout into a container and keeps its address and metro texts, card
 * and map preview, with that container as root. It lacks the header and chevron that
 * AddressViewBinding has.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.hh.android.R
import ru.hh.shared.core.ui.address_view.MapPreviewView

/**
 * The views of layout/vacancy_address_view, inflated into its parent.
 */
class VacancyAddressViewBinding private constructor(
    private val root: View,
    val address: TextView,
    val viewAddressTextViewMetro: TextView,
    val card: View,
    val mapPreview: MapPreviewView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflateAndBindView(inflater: LayoutInflater, parent: ViewGroup): VacancyAddressViewBinding {
            // Attaching first lets the lookups search parent's subtree. A second call on the same
            // parent would add another copy and return the first copy's views.
            inflater.inflate(R.layout.vacancy_address_view, parent, true)
            return VacancyAddressViewBinding(
                root = parent,
                address = parent.findViewById(R.id.vacancy_address_view_address),
                viewAddressTextViewMetro = parent.findViewById(R.id.vacancy_address_view_metro),
                card = parent.findViewById(R.id.vacancy_address_view_card),
                mapPreview = parent.findViewById(R.id.vacancy_address_view_map_preview),
            )
        }
    }
}
