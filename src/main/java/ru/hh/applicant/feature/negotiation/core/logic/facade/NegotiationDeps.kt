package ru.hh.applicant.feature.negotiation.core.logic.facade

import io.reactivex.Single
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * What the negotiation feature asks of the app: whether the user is signed in and the sign-in, the list
 * of the user's negotiations, the response sheet, and a vacancy as it is after a response.
 */
interface NegotiationDeps {

    fun isUserAuthorized(): Boolean

    fun openAuth()

    fun openNegotiations()

    fun showNegotiationBottomSheet(params: NegotiationBottomSheetParams)

    fun getFullVacancy(vacancyId: String, hhtmLabel: HhtmLabel): Single<FullVacancy>
}
