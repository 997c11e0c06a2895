package app.suggestions.blackwhite

import io.reactivex.Maybe
import io.reactivex.Observable
import resume.access.ResumeAccess
import ru.hh.applicant.core.model.suggest_params.BlackWhiteRallaFenParams
import ru.hh.shared.core.ui.framework.navigation.Screen2

public interface BlackWhiteRallaFenNavigator {

    public fun observeResults(): Observable<Pair<Int, Any>>

    public fun publishResult(result: ResumeAccess)

    public fun getQuery(): String

    public fun dismiss()

    /**
     * A Maybe emits at most one screen per subscription and then completes; resubscribe for later
     * navigation.
     */
    public fun observeNavigation(): Maybe<Screen2>

    public fun openScreen(navScreen: Screen2)

    public fun showSuggestions(params: BlackWhiteRallaFenParams)
}
