package ru.hh.android.navigation

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.hh.android.feature.root.RootNavigation
import toothpick.InjectConstructor

/**
 * The app's navigation bus. Features hand it what to open; the root screen, which observes
 * [observeNavigationEvents], opens it. Results of screens opened for a result come back on
 * [resultObservable] with the request code they were opened with.
 *
 * Each navigation event is a pair of its kind ([OPEN_SCREEN], [REPLACE_SCREEN], [SHOW_DIALOG],
 * [NAVIGATE], [REMOVE_SCREEN]) and what to show. What is handed to [navigate] (also as [navigateTo] or [dispatch]) is
 * opened by what it is: a screen, a dialog, a [ru.hh.android.feature.root.RootNavigation.Destination],
 * a tab of the home.
 */
@InjectConstructor
class RootNavigationDispatcher {

    private val navigationEvents = PublishSubject.create<Pair<Int, Any>>().toSerialized()
    private val results = PublishSubject.create<Pair<Int, Any>>().toSerialized()

    val resultObservable: Observable<Pair<Int, Any>> = results.hide()

    fun observeNavigationEvents(): Observable<Pair<Int, Any>> = navigationEvents.hide()

    /**
     * Opens a screen on top of the current one.
     */
    fun openScreen(screen: Any) {
        navigationEvents.onNext(OPEN_SCREEN to screen)
    }

    /**
     * Opens a screen in place of the current one.
     */
    fun replaceScreen(screen: Any) {
        navigationEvents.onNext(REPLACE_SCREEN to screen)
    }

    /**
     * Drops [screen] and what was opened over it, when it is still open.
     */
    fun removeScreen(screen: Any) {
        navigationEvents.onNext(REMOVE_SCREEN to screen)
    }

    fun showDialog(dialog: Any) {
        navigationEvents.onNext(SHOW_DIALOG to dialog)
    }

    /**
     * Goes to a place of the app that is not a single screen: a tab of the home screen, the root.
     */
    fun navigate(target: Any) {
        navigationEvents.onNext(NAVIGATE to target)
    }

    fun navigateTo(target: Any) = navigate(target)

    fun dispatch(destination: Any) = navigate(destination)

    fun observeResults(): Observable<Pair<Int, Any>> = resultObservable

    /**
     * Opens the screen that the app knows by [requestCode]; its result comes back under that code.
     */
    fun navigateForResult(requestCode: Int) = navigate(requestCode)

    /**
     * Opens the screen that the app knows by [requestCode] for [data]; its result comes back under that code.
     */
    fun startForResult(requestCode: Int, data: Any) = navigate(requestCode to data)

    /**
     * Opens the screen that a feature built as its next step.
     */
    fun navigateCommand(screen: Any) = openScreen(screen)

    fun sendResult(requestCode: Int, result: Any?) = publishResult(requestCode, result)

    /**
     * Leaves the screen on top, and tells the screen below under [requestCode] that it was left.
     */
    fun exitWithResult(requestCode: Int) {
        navigate(RootNavigation.Back)
        publishResult(requestCode, null)
    }

    fun publishResult(requestCode: Int, result: Any?) {
        results.onNext(requestCode to (result ?: Unit))
    }

    companion object {
        const val OPEN_SCREEN = 0
        const val REPLACE_SCREEN = 1
        const val SHOW_DIALOG = 2
        const val NAVIGATE = 3
        const val REMOVE_SCREEN = 4
    }
}
