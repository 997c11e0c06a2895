package ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.no_ui_fragment

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.alerts.test_not_required.InterviewTestNotRequiredAlertScreen
import ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.alerts.test_required.InterviewTestRequiredAlertScreen
import toothpick.InjectConstructor
import vacancy.api.RespondHandler
import vacancy.api.VacancyScreenNavigator

/**
 * The response flow of a vacancy screen's stack: a vacancy without the employer's test is responded to at once
 * through [respondHandler]; one with a test raises the interview test alert in [navigation] (a required test's, or
 * the one that lets the applicant respond without it), whose buttons come back here. Once the server took a response,
 * the navigator shows its result.
 */
@InjectConstructor
class NegotiationNoUiAlrorixViewModel(
    private val respondHandler: RespondHandler,
    private val navigation: StackNavContainer,
    private val navigator: VacancyScreenNavigator,
) {

    private var pendingResponse: VacancyDataForRespond? = null

    fun respond(data: VacancyDataForRespond, vacancy: FullVacancy?) {
        val test = vacancy?.test
        if (test == null) {
            send(data)
            return
        }
        pendingResponse = data
        navigation.forward(
            if (test.required) {
                InterviewTestRequiredAlertScreen(data.vacancyId, vacancy.applyAlternateUrl)
            } else {
                InterviewTestNotRequiredAlertScreen(data.vacancyId, vacancy.applyAlternateUrl)
            }
        )
    }

    /** The test is passed on the site: the response's page there opens, and the response waiting here is dropped. */
    fun openApplyAlternateUrl(applyAlternateUrl: String?) {
        pendingResponse = null
        applyAlternateUrl?.let(navigator::openUrl)
    }

    /** The applicant responds without the test the employer offers. */
    fun onTestNotRequiredSecondaryClick() {
        pendingResponse?.let(::send)
        pendingResponse = null
    }

    private fun send(data: VacancyDataForRespond) {
        respondHandler.observeNegotiationCreated()
            .filter { it.vacancy.summary == data.vacancyId }
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { navigator.showNegotiationResult(it.vacancy, data.hhtmLabel, hasNewNegotiation = true) }
        respondHandler.handleRespondData(data)
    }
}
