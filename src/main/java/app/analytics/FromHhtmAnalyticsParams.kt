/*
 * Provides screen analytics for the user status selection context, whose only parameter is the
 * label of the context the user came from.
 */
package app.analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * @param fromHhtmContext hhtm-источник перехода на экран редактирования статуса пользователя
 */
internal class FromHhtmAnalyticsParams(
    fromHhtmContext: BaseHhtmContext
) : ScreenAnalytics(HhtmContext.USER_STATUS_SELECT) {

    /**
     * The map is built once in the constructor, so every call returns the same map.
     */
    private val params: Map<String, String> = mapOf("hhtmFromLabel" to fromHhtmContext.hhLabel)

    override fun getAnalyticsParams(): Map<String, String> = params
}
