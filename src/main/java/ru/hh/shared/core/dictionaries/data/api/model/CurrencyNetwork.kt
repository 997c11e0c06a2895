package ru.hh.shared.core.dictionaries.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A currency of the API's dictionary: its code, name and sign, its rate to the rouble, whether it
 * is offered first ([default]) or may be given in a salary ([inUse]), and the country whose list
 * holds it.
 */
@Serializable
data class CurrencyNetwork(
    val code: String,
    val name: String,
    val abbr: String,
    val rate: Double,
    val default: Boolean = false,
    @SerialName("in_use") val inUse: Boolean = false,
    val locale: String,
)
