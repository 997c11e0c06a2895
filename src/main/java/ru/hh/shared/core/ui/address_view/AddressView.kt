/*
 * Shows an address with an optional description, metro stations and a map preview card, and hides
 * the whole view when the address string is blank. setDataOrGone fills the content.
 * applyDisplayOptions separately toggles the header, the chevron and the card outline. The host
 * must forward onStart and onStop so the embedded map preview follows its lifecycle.
 */
package ru.hh.shared.core.ui.address_view

import inject.ViewInjector
import theme.DimenResources
import theme.ThemeAttrs
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import databinding.AddressViewBinding
import ru.hh.shared.core.ui.design_system.utils.widget.getColorFromAttr
import ru.hh.shared.core.ui.design_system.utils.widget.hide
import ru.hh.shared.core.ui.design_system.utils.widget.setGone
import ru.hh.shared.core.ui.design_system.utils.widget.setTextOrGone
import ru.hh.shared.core.ui.design_system.utils.widget.show
import metro.MetroStationFormatter
import ui.address.AddressMetroStation
import ru.hh.shared.core.model.location.LocationPoint
import ru.hh.shared.core.ui.address_view.model.AddressViewData
import location.optional.toPoint

class AddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val binding: AddressViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = AddressViewBinding.inflateAndBindView(inflater, this)
        ViewInjector.inject(this)
    }

    private fun bindMapPreview(locationPoint: LocationPoint, mapPreviewEnabled: Boolean, darkTheme: Boolean) {
        // The card appears only when the preview is enabled and the point differs from
        // LocationPoint.empty(). Otherwise the card is hidden and the map is not touched.
        if (mapPreviewEnabled && locationPoint != LocationPoint.empty()) {
            binding.card.show()
            binding.viewAddressMapPreview.showPoint(
                center = locationPoint.toPoint(),
                darkTheme = darkTheme,
                prevMapZoom = 0.00185,
            )
        } else {
            binding.card.hide()
        }
    }

    private fun setMetro(metroStationList: List<AddressMetroStation>) {
        // Passes the stations and the ",  " string to MetroStationFormatter, which fills the metro
        // text view.
        MetroStationFormatter.bind(binding.viewAddressTextViewMetro, metroStationList, ",  ")
    }

    fun onStart() {
        binding.viewAddressMapPreview.onStart()
    }

    fun onStop() {
        binding.viewAddressMapPreview.onStop()
    }

    fun applyDisplayOptions(showHeader: Boolean, useMapOutline: Boolean, showChevron: Boolean) {
        binding.header.setGone(!showHeader)

        // With the outline on, the width comes from DimenResources and the colour from the theme
        // attribute. With it off, the width is 0 and the colour is transparent, so no border
        // shows.
        binding.card.strokeWidth = if (useMapOutline) resources.getDimensionPixelSize(DimenResources.strokeWidth) else 0
        binding.card.strokeColor = if (useMapOutline) getColorFromAttr(ThemeAttrs.strokeColor) else Color.TRANSPARENT

        binding.chevron.setGone(!showChevron)
    }

    fun setDataOrGone(vacancyAddress: AddressViewData) {
        // A blank address hides the view and skips every bind step, so the views keep whatever
        // they showed before.
        if (vacancyAddress.addressString.isNotBlank()) {
            // For example, address "Main St 1" with description "Floor 2" gives "Main St 1\nFloor
            // 2". A null or blank description adds nothing.
            val descriptionWithNewLine = if (vacancyAddress.description.isNullOrBlank()) "" else "\n${vacancyAddress.description}"
            val address = "${vacancyAddress.addressString}$descriptionWithNewLine"
            binding.address.setTextOrGone(address)
            setMetro(vacancyAddress.metroStationList)
            bindMapPreview(
                locationPoint = vacancyAddress.locationPoint,
                mapPreviewEnabled = vacancyAddress.mapPreviewEnabled,
                darkTheme = vacancyAddress.darkTheme
            )
            show()
        } else {
            hide()
        }
    }
}
