package modules

import ru.hh.applicant.feature.action_cards.di.provider.UpdateTriggersProducerListProvider
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTriggerProducerList
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * What makes a cards list reload: all the trigger producers as one list.
 */
internal class ActionCardsTriggersModule : Module() {
    init {
        bind<UpdateTriggerProducerList>().toProvider<UpdateTriggersProducerListProvider>().providesSingleton()
    }
}
