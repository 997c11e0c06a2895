package ru.hh.shared.core.ui.address_view.model

import java.io.Serializable
import formatting.AddressFormatter
import ru.hh.shared.core.model.location.LocationPoint
import ui.address.AddressMetroStation

/**
 * Данные для отображения вью с адресом и мини-картой
 *
 * @param address форматированный адрес
 * @param fallbackAreaName адрес в виде названия области, показывается, если нет основного адреса
 * @param description описание
 * @param metroStationList станции метро
 * @param locationPoint точка координат
 * @param mapPreviewEnabled флаг активации режима предпросмотра карты
 */
data class AddressViewData(
    val address: String,
    val fallbackAreaName: String,
    val metroStationList: List<AddressMetroStation>,
    val locationPoint: LocationPoint,
    val mapPreviewEnabled: Boolean,
    val darkTheme: Boolean,
    val description: String? = null
) : Serializable {
    /**
     * This is computed on every read and has no backing field, so it is excluded from equals,
     * hashCode and the serialized form.
     */
    val addressString: String
        get() {
            return when {
                // Only a non-empty address is formatted; otherwise the area name is returned
                // exactly as given.
                address.isNotEmpty() -> AddressFormatter.format(address)
                else -> fallbackAreaName
            }
        }

    companion object {
        /**
         * This fixes the serialization version, so changing it breaks reading previously
         * serialized instances.
         */
        private const val serialVersionUID = 1L
        val EMPTY = AddressViewData(
            "", "", emptyList(), LocationPoint.empty(), mapPreviewEnabled = false, darkTheme = false, description = null
        )
    }
}
