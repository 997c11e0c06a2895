package modules

import ru.hh.applicant.feature.action_cards.presentation.ActionCardsListViewModel
import ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardsListCellConverter
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * A cards list's view model and the converter of its states to cells, one each for the list.
 */
internal class ActionCardsViewModelModule : Module() {
    init {
        bind<ActionCardsListCellConverter>().singleton()
        bind<ActionCardsListViewModel>()
    }
}
