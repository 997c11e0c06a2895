/*
 * Inflates the address layout straight into a caller's container and keeps typed references to its
 * header, address, metro text, chevron, card and map preview. The container itself serves as root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import ru.hh.android.R
import ru.hh.shared.core.ui.address_view.MapPreviewView

/**
 * The views of layout/address_view, inflated into its parent.
 */
class AddressViewBinding private constructor(
    private val root: View,
    val header: TextView,
    val address: TextView,
    val chevron: View,
    val viewAddressTextViewMetro: TextView,
    val card: MaterialCardView,
    val viewAddressMapPreview: MapPreviewView,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflateAndBindView(inflater: LayoutInflater, parent: ViewGroup): AddressViewBinding {
            // Attaching to parent at once lets the lookups below search parent's subtree. They
            // return the first match, so calling this twice on one parent adds a second copy but
            // yields the views of the first copy.
            inflater.inflate(R.layout.address_view, parent, true)
            return AddressViewBinding(
                root = parent,
                header = parent.findViewById(R.id.address_view_header),
                address = parent.findViewById(R.id.address_view_address),
                chevron = parent.findViewById(R.id.address_view_chevron),
                viewAddressTextViewMetro = parent.findViewById(R.id.address_view_metro),
                card = parent.findViewById(R.id.address_view_card),
                viewAddressMapPreview = parent.findViewById(R.id.address_view_map_preview),
            )
        }
    }
}
