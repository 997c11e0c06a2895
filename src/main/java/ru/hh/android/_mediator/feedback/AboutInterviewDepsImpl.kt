/*
 * Sends the about-interview feature's screen requests to the root navigation dispatcher, which is
 * injected through the constructor rather than looked up on each call.
 */
package ru.hh.android._mediator.feedback

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.employer_reviews.my_reviews.about_interview.facade.AboutInterviewActions
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

@InjectConstructor
class AboutInterviewDepsImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher
) : AboutInterviewActions {

    override fun openScreen(navScreen: Screen2) {
        return rootNavigationDispatcher.navigate(navScreen)
    }
}
