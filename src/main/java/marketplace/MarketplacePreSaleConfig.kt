package marketplace

/**
 * Whether the marketplace offers its pre-sale promo.
 */
data class MarketplacePreSaleConfig(val isEnabled: Boolean)
