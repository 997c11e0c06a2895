/*
 * Helpers on the Address model: one turns the formatted full address, or a fallback, into an area
 * label, and the others check for or use the coordinates only when both lat and lng are present.
 */
package address.util

import formatting.AddressFormatter
import ru.hh.shared.core.model.address.Address

fun Address?.resolveAreaName(fallbackAreaName: String?): String? {
    val addressText = this?.fullAddress.orEmpty()

    val areaName = if (addressText.isNotBlank()) {
        AddressFormatter.format(addressText)
    } else {
        fallbackAreaName.orEmpty()
    }
    // A blank result becomes null, so callers never get an empty label.
    return areaName.takeIf { it.isNotBlank() }
}

fun <T> Address.withCoordinates(action: (lat: Double, lng: Double) -> T): T? {
    val lat = lat
    val lng = lng

    return if (lat != null && lng != null) {
        action(lat, lng)
    } else {
        null
    }
}

fun Address.hasCoordinates(): Boolean = lat != null && lng != null
