package modules

import ru.hh.applicant.feature.action_cards.data.source.ActionCardsApi
import ru.hh.applicant.feature.action_cards.data.source.ActionCardsApiProvider
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSourceList
import ru.hh.applicant.feature.action_cards.di.provider.ActionCardsMiniDataSourceListProvider
import ru.hh.applicant.feature.action_cards.domain.mvi.ActionCardsFeature
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * A cards list's own scope: the server's cards API, the app's own cards and one feature for its view model.
 */
internal class ActionCardsDomainModule : Module() {
    init {
        bind<ActionCardsApi>().toProvider<ActionCardsApiProvider>().providesSingleton()
        bind<MiniCardDataSourceList>().toProvider<ActionCardsMiniDataSourceListProvider>().providesSingleton()
        bind<ActionCardsFeature>().singleton()
    }
}
