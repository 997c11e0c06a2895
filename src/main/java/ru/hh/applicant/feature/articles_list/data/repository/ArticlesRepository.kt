/*
 * Fetches a page of articles through ArticlesApi and reshapes it into PageData of ArticleItem with
 * Unit as the extra payload, copying the page counters across unchanged.
 */
package ru.hh.applicant.feature.articles_list.data.repository

import io.reactivex.Single
import ru.hh.applicant.feature.articles_list.data.network.ArticlesApi
import ru.hh.applicant.feature.articles_list.presentation.model.ArticleItem
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The journal's articles of a topic, a page at a time, from the server.
 */
@InjectConstructor
class ArticlesRepository(
    private val apiBuilder: NetworkApiBuilder,
) {

    /**
     * The Retrofit API is created on first use and then reused by every later call.
     */
    private val api: ArticlesApi by lazy { apiBuilder.createApi(ArticlesApi::class) }

    /**
     * The page, the page size and the topic go to the server as given; an empty items list becomes
     * an empty page, not an error.
     */
    fun getArticles(page: Int, perPage: Int, topic: String): Single<PageData<ArticleItem, Unit>> =
        api.getArticles(page, perPage, topic).map { network ->
            PageData(
                items = network.items.map { ArticleItem(it.code, it.title, it.caption, it.imageUrl) },
                page = network.page,
                pages = network.pages,
                found = network.found,
                perPage = network.perPage,
            )
        }
}
