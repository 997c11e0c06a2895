package search

import ru.hh.android.di.module.mediator.SearchStateMigrationMediator
import source.SearchStateUrlConverter
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app scope's vacancy search: reading a search from its URL.
 */
class SearchModule : Module() {
    init {
        bind<SearchStateUrlConverter>().toClass<SearchStateMigrationMediator>().singleton()
    }
}
