package ru.hh.applicant.feature.negotiation.list.alrorix.di

import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.NegotiationsListViewModel
import ru.hh.applicant.feature.negotiation.list.analytics.NegotiationListAnalytics
import ru.hh.applicant.feature.negotiation.list.presentation.model.NegotiationStatusPage
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The negotiation list screen's scope: its view model and its analytics (starting on the first tab), one each
 * for as long as the screen stays. The list's aggregator is the feature scope's.
 */
class NegotiationsListModule : Module() {
    init {
        bind<NegotiationsListViewModel>().singleton()
        bind<NegotiationListAnalytics>().toProviderInstance { NegotiationListAnalytics(NegotiationStatusPage.ALL) }.providesSingleton()
    }
}
