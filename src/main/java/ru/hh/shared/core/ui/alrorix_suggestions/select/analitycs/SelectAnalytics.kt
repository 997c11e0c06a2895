/*
 * Reports the select screen's form submission as one analytics event, under the custom screen
 * context from the parameters, or under the common select context when that is null.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.analitycs

import ru.hh.shared.core.analytics.api.model.CommonHhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import toothpick.InjectConstructor

@InjectConstructor
class SelectAnalytics(
    analyticsParams: AlrorixComponentAnalyticsParams
) : ScreenAnalytics(analyticsParams.customHhtmContext ?: CommonHhtmContext.SELECT) {

    fun onFormSubmit(selectedItems: List<SelectItemData>) {

        val params = mapOf(
            "selectedIdList" to selectedItems.joinToString(",") { item -> item.id.ifEmpty { "none" } },
            "selectedValueList" to selectedItems.joinToString(",") { item -> item.value }
        )
        trackEvent(elementName = "select", extraData = params)
    }
}
