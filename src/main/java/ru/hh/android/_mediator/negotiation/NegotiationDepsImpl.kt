package ru.hh.android._mediator.negotiation

import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationDeps
import toothpick.InjectConstructor

/**
 * The negotiation feature's mediator: the negotiations are the home's tab.
 */
@InjectConstructor
class NegotiationDepsImpl : NegotiationDeps {

    override fun openNegotiations() {
        HomeFacade().api.getSmartRouter().selectTab(HomeNavigationTarget.NegotiationsTab)
    }
}
