package servicesanalytics

import analytics.AnalyticsContext
import analytics.trackClick
import analytics.trackShown
import ru.hh.applicant.feature.elvivo.list.presentation.model.BrileVoItem
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Shows and taps of the applicant services' cards, by service type, under the screen they are on.
 */
object BrileVoAnalytics {

    fun trackShown(hhtmContext: BaseHhtmContext, item: BrileVoItem) {
        AnalyticsContext.trackShown(type = TYPE, value = hhtmContext.hhLabel, additionalParams = mapOf(SERVICE to item.typeInfo.id.name))
    }

    fun trackClick(hhtmContext: BaseHhtmContext, item: BrileVoItem) {
        AnalyticsContext.trackClick(type = TYPE, value = hhtmContext.hhLabel, additionalParams = mapOf(SERVICE to item.typeInfo.id.name))
    }

    private const val TYPE = "applicant_service_card"
    private const val SERVICE = "service"
}
