package ru.hh.applicant.feature.articles_list.domain.mvi

import ru.hh.applicant.feature.articles_list.data.repository.ArticlesRepository
import ru.hh.applicant.feature.articles_list.presentation.model.ArticleItem
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesListParams
import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import ru.hh.shared.core.mvi_pagination.mvi.BasePaginationFeature
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.InjectConstructor

/**
 * Every page request passes the fetcher's page and perPage, but the topic is fixed from params, so
 * one feature instance loads only that topic. An article comes once, by its id.
 */
@InjectConstructor
class ArticlesListPaginationFeature(
    bootstrapper: ArticlesListPaginationBootstrapper,
    schedulersProvider: SchedulersProvider,
    repository: ArticlesRepository,
    articlesListParams: ArticlesListParams,
) : BasePaginationFeature<ArticleItem, Any, Unit>(
    fetcher = { fetcherParams ->
        repository.getArticles(fetcherParams.page, fetcherParams.perPage, articlesListParams.topic)
    },
    bootstrapper = { bootstrapper().map { @Suppress("UNCHECKED_CAST") (it as PaginationWish<ArticleItem, Any>) } },
    schedulers = schedulersProvider,
    keyMapper = { it.id },
    featureScheduler = TrampolineFeatureScheduler,
)
