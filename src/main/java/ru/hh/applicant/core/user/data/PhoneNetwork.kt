/*
 * Body for the phone requests. The code stays null when only an SMS code is being asked for.
 */
package ru.hh.applicant.core.user.data

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNetwork(
    val phone: String,
    val code: String? = null,
)
