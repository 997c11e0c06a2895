/*
 * Binds a vacancy's address string, metro stations and a map preview card, and reports card clicks
 * to a callback. Unlike AddressView, it never hides itself: a blank address hides only the address
 * text through setTextOrGone. The dark-theme flag comes from the caller, not from the data. The
 * host must forward onStart and onStop to the map preview.
 */
package ru.hh.shared.core.ui.address_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import databinding.VacancyAddressViewBinding
import com.yandex.mapkit.geometry.Point
import ui.address.AddressMetroStation
import ru.hh.shared.core.model.location.LocationPoint
import ru.hh.shared.core.ui.address_view.model.AddressViewData
import ru.hh.shared.core.ui.design_system.utils.widget.hide
import ru.hh.shared.core.ui.design_system.utils.widget.setTextOrGone
import ru.hh.shared.core.ui.design_system.utils.widget.show
import metro.MetroStationFormatter

class VacancyAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val binding: VacancyAddressViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = VacancyAddressViewBinding.inflateAndBindView(inflater, this)
    }

    private fun showMapPreview(locationPoint: LocationPoint, darkTheme: Boolean) {
        // Builds the MapKit Point straight from the latitude and longitude.
        val point = Point(locationPoint.latitude, locationPoint.longitude)
        binding.mapPreview.run {
            // Shows the map view itself each time a point is drawn, in addition to the card shown
            // by bindMapPreview.
            show()
            showPoint(
                center = point,
                darkTheme = darkTheme,
                prevMapZoom = 0.00185
            )
        }
    }

    private fun bindMapPreview(locationPoint: LocationPoint, mapPreviewEnabled: Boolean, darkTheme: Boolean) {
        // The card is shown only when the preview is enabled and the point is not
        // LocationPoint.empty(). Otherwise the whole card is hidden.
        if (mapPreviewEnabled && locationPoint != LocationPoint.empty()) {
            binding.card.show()
            showMapPreview(locationPoint, darkTheme)
        } else {
            binding.card.hide()
        }
    }

    private fun setMetro(metroStationList: List<AddressMetroStation>) {
        MetroStationFormatter.bind(binding.viewAddressTextViewMetro, metroStationList, ",  ")
    }

    fun onStart() {
        binding.mapPreview.onStart()
    }

    fun onStop() {
        binding.mapPreview.onStop()
    }

    fun bind(vacancyAddress: AddressViewData, darkTheme: Boolean, onMapPreviewClick: () -> Unit) {
        binding.address.setTextOrGone(vacancyAddress.addressString)
        setMetro(vacancyAddress.metroStationList)
        bindMapPreview(
            locationPoint = vacancyAddress.locationPoint,
            mapPreviewEnabled = vacancyAddress.mapPreviewEnabled,
            darkTheme = darkTheme
        )
        // The listener is attached even when the card is hidden. Each call to bind replaces the
        // previous callback.
        binding.card.setOnClickListener {
            onMapPreviewClick()
        }
    }
}
