/*
 * Builds the articles list screen and runs two one-off repository queries for a topic, both
 * starting at page 0. The count query reads only the total, while the preview turns three items
 * into a cell whose clicks are logged and open the article link through the dependencies.
 */
package ru.hh.applicant.feature.articles_list.facade

import deps.ArticlesListDeps

import resource.Resource

import screen.ArticlesListScreen

import io.reactivex.Observable
import io.reactivex.Single

import cells.CellModel

import ru.hh.applicant.feature.articles_list.analytics.ArticlesListAnalytics
import ru.hh.applicant.feature.articles_list.data.repository.ArticlesRepository
import ru.hh.applicant.feature.articles_list.domain.interactor.ArticleUrlInteractor
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesListParams
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesPreviewComposeLoadingUiModel
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesPreviewUiConverter
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.ui.framework.navigation.Screen

import toothpick.InjectConstructor

@InjectConstructor
class ArticlesListApi(
    private val repository: ArticlesRepository,
    private val articlesPreviewUiConverter: ArticlesPreviewUiConverter,
    private val analytics: ArticlesListAnalytics,
    private val articleUrlBuilder: ArticleUrlInteractor,
    private val deps: ArticlesListDeps,
) {
    fun createScreen(params: ArticlesListParams = ArticlesListParams()): Screen = ArticlesListScreen(params)

    /**
     * A perPage of 1 keeps the response small, because only totalCount is read and the items are
     * ignored.
     */
    fun loadArticlesCount(topic: String): Single<Int> = repository.getArticles(
        0,
        1,
        topic,
    ).map(PageData<*, *>::totalCount)

    /**
     * Emits a Loading placeholder sized for three items first, then the converted cell. Any
     * repository or conversion error becomes a Failure with a fixed message, and the original
     * cause is dropped.
     */
    fun loadArticlesPreview(topic: String): Observable<Resource<CellModel>> = repository.getArticles(
        0,
        3,
        topic,
    )
        .toObservable()
        .map { articles ->
            articlesPreviewUiConverter.convert(articles.items) { articleCode ->
                analytics.trackArticleClick(articleCode)
                articleUrlBuilder.buildUrl(articleCode).let(deps::openUrl)
            }
        }
        .startWith(
            Resource.Loading(
                value = ArticlesPreviewComposeLoadingUiModel(3)
            )
        )
        .onErrorReturn { Resource.Failure(Throwable("Error load articles preview")) }

    companion object
}
