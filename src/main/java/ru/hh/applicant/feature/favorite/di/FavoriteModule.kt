package ru.hh.applicant.feature.favorite.di

import ru.hh.applicant.feature.favorite.data.FavoriteNetworkApi
import ru.hh.applicant.feature.favorite.data.FavoriteNetworkApiProvider
import ru.hh.applicant.feature.favorite.data.FavoriteRepository
import ru.hh.applicant.feature.favorite.facade.FavoriteApi
import ru.hh.applicant.feature.favorite.facade.FavoriteApiImpl
import toothpick.config.Module

/**
 * The favorite feature's scope: one repository, so that every caller of the API sees the same favorite events.
 */
class FavoriteModule : Module() {
    init {
        bind(FavoriteNetworkApi::class.java).toProvider(FavoriteNetworkApiProvider::class.java).providesSingleton()
        bind(FavoriteRepository::class.java).singleton()
        bind(FavoriteApi::class.java).to(FavoriteApiImpl::class.java).singleton()
    }
}
