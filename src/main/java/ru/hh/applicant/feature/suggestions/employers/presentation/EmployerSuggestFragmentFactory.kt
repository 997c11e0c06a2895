package ru.hh.applicant.feature.suggestions.employers.presentation

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestFacade
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestParams
import ru.hh.shared.core.di.ParentFacadeProvider
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.SuggestFragment
import ru.hh.shared.core.ui.suggestions.base.suggest_base_ui.api.SuggestParams

/**
 * The employer suggest as a screen of its own: the suggest screen over the employer suggest's
 * scope, titled with the params' hint and opened with the employer typed so far.
 */
internal class EmployerSuggestFragmentFactory(
    private val params: EmployerSuggestParams,
) {
    fun create(): Fragment = SuggestFragment.newInstance(
        SuggestParams(
            requestCode = params.requestCode,
            facadeProvider = ParentFacadeProvider { EmployerSuggestFacade() },
            title = params.hint,
            query = params.currentEmployerName,
            minLength = params.minLength,
            hhtmContext = params.hhtmContext,
        )
    )
}
