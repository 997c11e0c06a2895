package ru.hh.applicant.feature.articles_list.domain.mvi

import storage.PaginationStorage

import ru.hh.applicant.feature.articles_list.data.repository.ArticlesRepository
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesListParams
import ru.hh.shared.core.mvi_pagination.mvi.PaginationFeature
import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.InjectConstructor

/**
 * Every page request passes the fetcher's page and perPage, but the topic is fixed from params, so
 * one feature instance loads only that topic. Each feature gets its own PaginationStorage.
 */
@InjectConstructor
class ArticlesListPaginationFeature(
    bootstrapper: ArticlesListPaginationBootstrapper,
    schedulersProvider: SchedulersProvider,
    repository: ArticlesRepository,
    articlesListParams: ArticlesListParams,
) : PaginationFeature(
    pageDataSource = { fetcherParams ->
        repository.getArticles(fetcherParams.page(), fetcherParams.perPage(), articlesListParams.topic)
    },
    bootstrapper = bootstrapper,
    storage = PaginationStorage(),
    schedulers = schedulersProvider,
)
