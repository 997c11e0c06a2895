package ru.hh.applicant.feature.suggestions.employers.presentation_alrorix

import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestParams
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import textres.toTextRes
import toothpick.InjectConstructor

/**
 * The employer suggest's params as the suggest sheet's: the hint titles the sheet and fills the
 * empty search field, the employer typed so far opens it, the employers come from
 * [AlrorixEmployerSuggestDeps], and the analytics context goes with the sheet.
 */
@InjectConstructor
internal class AlrorixSuggestParamsConverter {

    fun convert(params: EmployerSuggestParams): SuggestParams = SuggestParams(
        requestCode = params.requestCode,
        navBarSpec = SuggestNavigationBarSpec(
            title = NavigationBarTitleSpec.Static(title = params.hint.toTextRes(), size = NavigationBarTitleSize.Standard),
            isBackButtonVisible = true,
        ),
        searchSpec = SearchInputSpec(
            placeholder = params.hint.toTextRes(),
            clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus,
        ),
        query = params.currentEmployerName,
        analyticsParams = AlrorixComponentAnalyticsParams(customHhtmContext = params.hhtmContext),
        depsClass = AlrorixEmployerSuggestDeps::class.java,
    )
}
