package ru.hh.applicant.feature.search_vacancy.full.analytics

import analytics.AnalyticsSender
import analytics.reportEvent
import ru.hh.applicant.core.model.hhtm.HhtmContext
import toothpick.InjectConstructor

/**
 * The events of the Yandex ads shown in the vacancy search results, reported under the results
 * list's label.
 */
@InjectConstructor
class YandexAdsAnalytics {

    fun sendShownEvent() = send("yandex_ads_shown")

    fun sendImpressionEvent() = send("yandex_ads_impression")

    fun sendAdClickEvent() = send("yandex_ads_click")

    fun sendCloseEvent() = send("yandex_ads_close")

    fun sendSettingsClickEvent() = send("yandex_ads_settings_click")

    private fun send(eventName: String) {
        AnalyticsSender.reportEvent(eventName, HhtmContext.VACANCY_LIST.hhLabel)
    }
}
