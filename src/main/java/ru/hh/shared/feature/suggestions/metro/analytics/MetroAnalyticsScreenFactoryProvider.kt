/*
 * Supplies a ScreenAnalyticsFactory for the metro screen, built from the hhtmContext in the launch
 * parameters.
 */
package ru.hh.shared.feature.suggestions.metro.analytics

import javax.inject.Provider
import screenanalytics.ScreenAnalyticsFactory
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.feature.suggestions.metro.facade.model.ChooseMetroAndLineParams
import toothpick.InjectConstructor

@InjectConstructor
class MetroAnalyticsScreenFactoryProvider(
    private val initParams: ChooseMetroAndLineParams
) : Provider<ScreenAnalyticsFactory> {

    override fun get() = ScreenAnalyticsFactory {
        // A missing hhtmContext yields null, so no screen analytics is created in that case.
        initParams.hhtmContext
            ?.let { ScreenAnalytics(it) }
    }
}
