/*
 * The reply of the availability endpoint; newDeviceConfirmation falls back to false when the field
 * is missing.
 */
package ru.hh.applicant.feature.auth.core.logic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthAvailabilityNetwork(
    val available: Boolean,
    @SerialName("new_device_confirmation")
    val newDeviceConfirmation: Boolean = false,
)
