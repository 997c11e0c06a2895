package ru.hh.android.feature.root

import requestcodes.RequestCodeIds
import io.reactivex.Observable
import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.InjectConstructor

/**
 * The root screen's router: what the root and the features that hold it open, and the root's back
 * press, all handed to the root Activity through the app's navigation bus.
 */
@InjectConstructor
class RootSmartRouter(
    private val navigationDispatcher: RootNavigationDispatcher,
) {

    fun navigateTo(screen: Any) {
        navigationDispatcher.openScreen(screen)
    }

    fun onBackPressed() {
        navigationDispatcher.navigate(RootNavigation.Back)
    }

    fun openRoot() {
        navigationDispatcher.navigate(RootNavigation.Root)
    }

    /**
     * Leaves the screen on top.
     */
    fun exit() {
        navigationDispatcher.navigate(RootNavigation.Back)
    }

    fun sendResult(requestCode: Int, result: Any?) {
        navigationDispatcher.sendResult(requestCode, result)
    }

    fun observeResults(): Observable<Pair<Int, Any>> = navigationDispatcher.observeResults()

    /**
     * Goes back to the start screen and hands the root the request under [requestCode]; with
     * [RequestCodeIds.LOGOUT] the root signs the user out.
     */
    fun replaceRoot(requestCode: Int) {
        navigationDispatcher.navigate(RootNavigation.Root)
        navigationDispatcher.publishResult(
            requestCode,
            RootNavigation.Result.TriggerLogout(shouldLogOut = requestCode == RequestCodeIds.LOGOUT),
        )
    }
}
