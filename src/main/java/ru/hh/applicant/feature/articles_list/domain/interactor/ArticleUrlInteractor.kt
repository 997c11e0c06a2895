package ru.hh.applicant.feature.articles_list.domain.interactor

import ru.hh.shared.core.data_source.region.UriSource
import toothpick.InjectConstructor

/**
 * Builds an article's page URL on the site of the applicant's country from the article's code.
 */
@InjectConstructor
class ArticleUrlInteractor(
    private val uriSource: UriSource,
) {

    fun buildUrl(articleCode: String): String = uriSource.buildUrl("article/$articleCode")
}
