/*
 * Maps the server's marketplace pre-sale setting to the app's config.
 */
package ru.hh.applicant.core.remote_config.model.pre_sale.converter

import marketplace.MarketplacePreSaleConfig
import ru.hh.applicant.core.remote_config.model.pre_sale.network.MarketplacePreSaleConfigNetwork

/**
 * A setting the server leaves out is off.
 */
class MarketplacePreSaleConfigConverter {

    /**
     * Off, which is the same result convert gives when is_enabled is missing.
     */
    companion object {
        val default = MarketplacePreSaleConfig(isEnabled = false)
    }

    fun convert(item: MarketplacePreSaleConfigNetwork) = MarketplacePreSaleConfig(isEnabled = item.isEnabled ?: false)
}
