package ru.hh.applicant.feature.marketplace.core.common.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import toothpick.InjectConstructor

/**
 * Reports that a marketplace screen opened, with where it was opened from and the utm marks of
 * the link that opened it, so that promo campaigns can be counted.
 */
@InjectConstructor
class MarketplacePromoOpenAnalytics {

    fun sendPromoOpen(hhLabel: String, hhtmFrom: String, utm: Map<String, String>) {
        AnalyticsContext.sendEvent(PROMO_OPEN, hhLabel, utm + (HHTM_FROM to hhtmFrom))
    }

    private companion object {
        const val PROMO_OPEN = "marketplace_promo_open"
        const val HHTM_FROM = "hhtmFrom"
    }
}
