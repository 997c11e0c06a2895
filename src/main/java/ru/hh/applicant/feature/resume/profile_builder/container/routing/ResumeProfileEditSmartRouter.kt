package ru.hh.applicant.feature.resume.profile_builder.container.routing

import io.reactivex.Observable
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.applicant.feature.resume.profile_builder.wizard.SyneVoParams
import toothpick.InjectConstructor

/**
 * The resume builder's router: its results and its leaving, through the app's navigation bus. The
 * publication of the resume goes to the request code the builder was opened with, when it has one.
 */
@InjectConstructor
class ResumeProfileEditSmartRouter(
    private val params: SyneVoParams,
    private val navigationDispatcher: RootNavigationDispatcher,
) {

    private val pendingResults = linkedMapOf<Int, Any?>()

    fun sendResult(requestCode: Int, result: Any?) {
        navigationDispatcher.sendResult(requestCode, result)
    }

    fun sendPublicationEvent(event: ResumePublicationEvent) {
        params.requestCode?.let { navigationDispatcher.sendResult(it, event) }
    }

    fun close() {
        navigationDispatcher.navigate(RootNavigation.Back)
        pendingResults.forEach { (requestCode, result) -> navigationDispatcher.sendResult(requestCode, result) }
        pendingResults.clear()
    }

    /** Leaves the screen on top, as [close] does. */
    fun exit() = close()

    /** Opens what a step hands over: a screen, or a command that the app's root opens. */
    fun navigateTo(command: Any) {
        navigationDispatcher.navigateTo(command)
    }

    /** Keeps [result] for [requestCode] until the builder is left; then it is sent. */
    fun setResult(requestCode: Int, result: Any?) {
        pendingResults[requestCode] = result
    }

    /** The positions chosen on the suggest opened under [requestCode]. */
    fun observeResult(requestCode: Int): Observable<PositionResult> =
        observeResults().filter { it.first == requestCode }.map { it.second }.ofType(PositionResult::class.java)

    fun observeResults(): Observable<Pair<Int, Any>> = navigationDispatcher.observeResults()
}
