package negotiationdi

import negotiationsheet.NegotiationBottomSheetDeps
import ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.NegotiationStatisticsApi
import ru.hh.applicant.feature.negotiation.result.data.negotiation_statistics.NegotiationStatisticsApiProvider
import ru.hh.applicant.feature.negotiation.result.domain.interactor.NegotiationCloseManager
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The result sheet's scope: the app's deps of the sheet, one close manager that the API and the
 * open sheet share, and the statistics API.
 */
class NegotiationResultBottomSheetModule(deps: NegotiationBottomSheetDeps) : Module() {
    init {
        bind<NegotiationBottomSheetDeps>().toInstance(deps)
        bind<NegotiationCloseManager>().singleton()
        bind<NegotiationStatisticsApi>().toProvider(NegotiationStatisticsApiProvider::class).providesSingleton()
    }
}
