package ru.hh.applicant.feature.employer_reviews.my_reviews.about_interview.facade

import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * What the "about the interview" screen of the applicant's reviews asks of the app.
 */
interface AboutInterviewActions {
    fun openScreen(navScreen: Screen2)
}
