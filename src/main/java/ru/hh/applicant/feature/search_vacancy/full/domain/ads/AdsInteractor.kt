/*
 * Loads ad items for vacancy search and exposes suggestion config values. When ads are enabled,
 * the ad items from the item source are passed to the Yandex ads repository; otherwise an empty
 * list is emitted.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.ads

import search.contracts.SuggestionSource

import searchresult.AdItem

import io.reactivex.Observable

import ru.hh.applicant.core.model.interactor.DataInteractor
import ru.hh.applicant.feature.search_vacancy.full.data.ads.YandexAdsRepository
import ru.hh.applicant.feature.search_vacancy.full.data.ads.converter.AdItemSource

import toothpick.InjectConstructor


@InjectConstructor
class AdsInteractor(
    private val yandexAdsRepository: YandexAdsRepository,
    private val remoteConfigSource: SuggestionSource,
    private val adItemSource: AdItemSource
) : DataInteractor() {

    private fun getAdItems(): List<AdItem> = adItemSource.adItems()
    fun getRemoteConfigValues() = remoteConfigSource.getSuggestions()

    /**
     * With ads off, Observable.just emits a single empty list and completes, so subscribers still
     * receive a value and need no separate disabled branch.
     */
    fun loadAds(isAdsEnabled: Boolean): Observable<List<AdItem>> {
        return if (isAdsEnabled) {
            yandexAdsRepository.getAds(getAdItems())
        } else {
            Observable.just(emptyList())
        }
    }
}
