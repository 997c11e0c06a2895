package ru.hh.android.startup_dialogs

import io.reactivex.Maybe
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.shared.core.startup_dialogs_manager.StartupDialogsProvider
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.dialog.force_update.facade.ForceUpdateDialogFacade
import ru.hh.shared.feature.language_switch.facade.LanguageSwitchFacade
import toothpick.InjectConstructor

/**
 * The applicant's startup dialogs, highest priority first: the new version's dialog when the
 * installed version's status asks for it (on every start); on the usual start screen, then, the
 * offer to switch to the system's language and the job search status dialog, when the user's
 * status needs an update.
 */
@InjectConstructor
class ApplicantStartupDialogsProvider(
    private val versionStatusSource: VersionStatusSource,
) : StartupDialogsProvider {

    override fun getDialogs(isDefaultStartScreen: Boolean): List<Maybe<NavigationScreen>> =
        listOf(forceUpdateDialog()) + if (isDefaultStartScreen) listOf(languageSuggestDialog(), jobSearchStatusDialog()) else emptyList()

    private fun forceUpdateDialog(): Maybe<NavigationScreen> = Maybe.defer {
        ForceUpdateDialogFacade().api().provideNavScreenMaybe(versionStatusSource.getVersionStatus())
            .doOnSuccess { versionStatusSource.onMessageShown() }
    }

    private fun languageSuggestDialog(): Maybe<NavigationScreen> = Maybe.defer { LanguageSwitchFacade().api().suggestLanguageDialog() }

    private fun jobSearchStatusDialog(): Maybe<NavigationScreen> = Maybe.defer {
        GartaTraFacade().create().provideNavScreenMaybe(GartaTraTrigger.MAIN_SCREEN, HhtmContext.MAIN)
    }
}
