package ru.hh.shared.core.dictionaries.domain.model

import kotlinx.serialization.Serializable

/**
 * A driving licence category of the dictionary ("A", "B"...), by its id.
 */
@Serializable
data class DriverLicenseType(
    val id: String,
) : java.io.Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
