/*
 * Sends an article_click analytics event tagged with the career main hhtm label and the clicked
 * article's code.
 */
package ru.hh.applicant.feature.articles_list.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor

@InjectConstructor
class ArticlesListAnalytics {

    /**
     * Nothing checks the code, so whatever string is passed, an empty one included, goes out as
     * the articleCode parameter.
     */
    fun trackArticleClick(articleCode: String) {
        AnalyticsContext.sendEvent(
            eventName = "article_click",
            hhtmContext = HhtmContext.CAREER_MAIN.hhLabel,
            params = mapOf("articleCode" to articleCode),
        )
    }
}
