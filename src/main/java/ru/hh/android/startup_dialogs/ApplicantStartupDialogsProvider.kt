package ru.hh.android.startup_dialogs

import io.reactivex.Maybe
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.shared.core.startup_dialogs_manager.StartupDialogsProvider
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import toothpick.InjectConstructor

/**
 * The applicant's startup dialogs. On the usual start screen: the job search status dialog, when
 * the user's status needs an update. The onboarding start opens none.
 */
@InjectConstructor
class ApplicantStartupDialogsProvider : StartupDialogsProvider {

    override fun getDialogs(isDefaultStartScreen: Boolean): List<Maybe<NavigationScreen>> =
        if (isDefaultStartScreen) listOf(jobSearchStatusDialog()) else emptyList()

    private fun jobSearchStatusDialog(): Maybe<NavigationScreen> = Maybe.defer {
        GartaTraFacade().create().provideNavScreenMaybe(GartaTraTrigger.MAIN_SCREEN, HhtmContext.MAIN)
    }
}
