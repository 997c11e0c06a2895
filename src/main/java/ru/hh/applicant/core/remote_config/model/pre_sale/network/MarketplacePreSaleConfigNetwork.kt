package ru.hh.applicant.core.remote_config.model.pre_sale.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The marketplace pre-sale setting as the server sends it.
 */
@Serializable
data class MarketplacePreSaleConfigNetwork(
    @SerialName("is_enabled")
    val isEnabled: Boolean? = null,
)
