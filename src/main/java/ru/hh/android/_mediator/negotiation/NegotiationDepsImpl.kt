package ru.hh.android._mediator.negotiation

import io.reactivex.Single
import navigation.AuthRouterSource
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationDeps
import ru.hh.applicant.feature.negotiation.screen.facade.NegotiationScreenFacade
import ru.hh.applicant.feature.vacancy_info.facade.NorleTecFacade
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.InjectConstructor

/**
 * The negotiation feature's mediator: the signed-in user is the app's, a guest signs in through the
 * app's sign-in; the negotiations are the home's tab; the response sheet is the negotiation screen's;
 * vacancies come from the vacancy screen's feature.
 */
@InjectConstructor
class NegotiationDepsImpl(
    private val userInteractor: UserInteractor,
    private val authRouterSource: AuthRouterSource,
) : NegotiationDeps {

    override fun isUserAuthorized(): Boolean = userInteractor.applicantUser != null

    override fun openAuth() {
        authRouterSource.openAuthFlow(AuthRequestParams())
    }

    override fun openNegotiations() {
        HomeFacade().api.getSmartRouter().selectTab(HomeNavigationTarget.NegotiationsTab)
    }

    override fun showNegotiationBottomSheet(params: NegotiationBottomSheetParams) {
        NegotiationScreenFacade().api.showBottomSheet(params)
    }

    override fun getFullVacancy(vacancyId: String, hhtmLabel: HhtmLabel): Single<FullVacancy> =
        NorleTecFacade().api.getFullVacancy(vacancyId, hhtmLabel, incrementViewCounter = false)
}
