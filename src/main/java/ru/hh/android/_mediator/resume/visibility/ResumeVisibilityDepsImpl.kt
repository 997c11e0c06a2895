/*
 * Supplies navigation and data hooks for the resume visibility flow. Screens and suggestion
 * destinations go through RootNavigationDispatcher, while returning home goes through the smart
 * router of a new HomeFacade. publishResult first goes back home and then sends the ResumeAccess
 * result under RESUME_VISIBILITY_RESULT on the same dispatcher whose result stream observeResults
 * exposes. observeNavigation asks the job search status feature for a follow-up screen, and
 * getQuery reads its text from feature config.
 */
package ru.hh.android._mediator.resume.visibility

import app.suggestions.blackwhite.BlackWhiteRallaFenNavigator
import io.reactivex.Maybe
import io.reactivex.Observable
import kotlin.Pair
import appconfig.AppFeatureConfig
import resume.access.ResumeAccess
import requestcodes.RequestCodeIds
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.suggest_params.BlackWhiteRallaFenParams
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.applicant.feature.job_search_status.api.GartaTraApi
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.navigation.NavScreen
import toothpick.InjectConstructor

@InjectConstructor
class ResumeVisibilityDepsImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val appFeatureConfig: AppFeatureConfig,
    private val resourceSource: ResourceSource,
) : BlackWhiteRallaFenNavigator {

    override fun openScreen(navScreen: NavScreen) {
        rootNavigationDispatcher.navigate(navScreen)
    }

    override fun dismiss() {
        // Closing the flow means returning to home, with no result sent.
        HomeFacade().api.getSmartRouter().backToHome()
    }

    override fun observeNavigation(): Maybe<NavScreen> {
        // api() is cast to GartaTraApi. The HIDE_RESUME trigger and RESUME_HIDE context mark the
        // request as coming from hiding a resume, and the Maybe is returned as is.
        return (GartaTraFacade().api() as GartaTraApi).provideNavScreenMaybe(
            GartaTraTrigger.HIDE_RESUME,
            HhtmContext.RESUME_HIDE
        )
    }

    override fun publishResult(result: ResumeAccess) {
        // Returning home happens before the result is sent, the same call dismiss makes.
        HomeFacade().api.getSmartRouter().backToHome()
        rootNavigationDispatcher.sendResult(
            RequestCodeIds.RESUME_VISIBILITY_RESULT,
            result
        )
    }

    override fun showSuggestions(params: BlackWhiteRallaFenParams) {
        rootNavigationDispatcher.navigate(RootNavigation.Destination.BlackWhiteRallaFen(params))
    }

    override fun getQuery(): String {
        // Resolved on each call: the resume visibility config supplies a string resource id, and
        // ResourceSource turns it into text.
        return resourceSource.getString(appFeatureConfig.resumeConfig().visibility().textRes())
    }

    override fun observeResults(): Observable<Pair<Int, Any>> {
        return rootNavigationDispatcher.observeResults()
    }
}
