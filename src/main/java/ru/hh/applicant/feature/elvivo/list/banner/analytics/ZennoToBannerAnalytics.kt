/*
 * Logs click and shown events for the statistics banner under the hhtm context from the banner
 * params. The regular and hh PRO variants use separate element names. Clicks are logged on every
 * call, but the shared flag lets through only this instance's first shown event.
 */
package ru.hh.applicant.feature.elvivo.list.banner.analytics

import ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

@InjectConstructor
internal class ZennoToBannerAnalytics(params: ZennoToBannerParams) : ScreenAnalytics(params.hhtmContext) {
    // The shown event is sent only once, whichever banner variant is displayed
    private var shown: Boolean = false

    fun trackBannerClick() {
        logElementClick("vacancy_statistics_banner")
    }

    fun trackBannerShown() {
        if (!shown) {
            logElementShown("vacancy_statistics_banner")
            shown = true
        }
    }

    fun trackBeldeLiaBannerClick() {
        logElementClick("beldelia_vacancy_statistics_banner")
    }

    fun trackBeldeLiaBannerShown() {
        if (!shown) {
            logElementShown("beldelia_vacancy_statistics_banner")
            shown = true
        }
    }

    companion object
}
