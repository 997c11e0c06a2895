package di

import ru.hh.applicant.feature.articles_list.data.repository.ArticlesRepository
import toothpick.config.Module

/**
 * The articles list's scope keeps one repository for its screens.
 */
class ArticlesListModule : Module() {
    init {
        bind(ArticlesRepository::class.java).singleton()
    }
}
