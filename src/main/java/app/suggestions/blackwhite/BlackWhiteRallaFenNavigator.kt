/*
 * Navigation contract for a suggestion screen: it gives the query, streams results as Int–Any
 * pairs, publishes a ResumeAccess result, shows suggestions, and opens or dismisses screens, with
 * observeNavigation emitting at most one screen.
 */
package app.suggestions.blackwhite

import io.reactivex.Maybe
import io.reactivex.Observable
import resume.access.ResumeAccess
import ru.hh.applicant.core.model.suggest_params.BlackWhiteRallaFenParams
import ru.hh.shared.core.ui.framework.navigation.NavScreen

public interface BlackWhiteRallaFenNavigator {

    public fun observeResults(): Observable<Pair<Int, Any>>

    public fun publishResult(result: ResumeAccess)

    public fun getQuery(): String

    public fun dismiss()

    public fun observeNavigation(): Maybe<NavScreen>

    public fun openScreen(navScreen: NavScreen)

    public fun showSuggestions(params: BlackWhiteRallaFenParams)
}
