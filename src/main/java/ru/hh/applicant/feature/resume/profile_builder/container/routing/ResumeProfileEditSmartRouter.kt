package ru.hh.applicant.feature.resume.profile_builder.container.routing

import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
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

    fun sendResult(requestCode: Int, result: Any?) {
        navigationDispatcher.sendResult(requestCode, result)
    }

    fun sendPublicationEvent(event: ResumePublicationEvent) {
        params.requestCode?.let { navigationDispatcher.sendResult(it, event) }
    }

    fun close() {
        navigationDispatcher.navigate(RootNavigation.Back)
    }
}
