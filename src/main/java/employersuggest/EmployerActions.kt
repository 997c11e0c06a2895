package employersuggest

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestFacade
import ru.hh.applicant.feature.suggestions.employers.facade.EmployerSuggestParams
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

/**
 * What the app's navigation opens of the employer suggest.
 */
sealed class EmployerActions : NavigationScreen {

    /** The employer suggest as a screen of its own, opened with [params]. */
    class EmployerSuggestAction(private val params: EmployerSuggestParams) : EmployerActions() {
        override fun createFragment(): Fragment = EmployerSuggestFacade().api.createFragment(params)
    }
}
