/*
 * Produces the wishes that start and restart the articles pagination: one Refresh at once, then
 * another Refresh each time the country stream emits.
 */
package ru.hh.applicant.feature.articles_list.domain.mvi

import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish

import ru.hh.applicant.feature.articles_list.presentation.model.ArticleItem

import io.reactivex.Observable

import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.InjectConstructor

import country.CountryDataInteractor

@InjectConstructor
class ArticlesListPaginationBootstrapper(
    private val schedulers: SchedulersProvider,
    private val countryDataInteractor: CountryDataInteractor,
) : () -> Observable<PaginationWish<ArticleItem, *>> {

    /**
     * Country values are discarded, because only the fact of an emission matters. Work is
     * subscribed on the background scheduler, and the Refresh arrives on the main scheduler.
     */
    private fun observeCountryChange(): Observable<PaginationWish<ArticleItem, *>> = countryDataInteractor.observeCountry()
        .map<PaginationWish<ArticleItem, *>> { PaginationWish.Refresh<ArticleItem, Any>() }
        .subscribeOn(schedulers.backgroundScheduler())
        .observeOn(schedulers.mainScheduler())

    /**
     * The immediate Refresh does not wait for the country stream's first emission.
     */
    override fun invoke(): Observable<PaginationWish<ArticleItem, *>> = Observable.merge(
        Observable.just(PaginationWish.Refresh<ArticleItem, Any>()),
        observeCountryChange(),
    )
}
