/*
 * Lets Toothpick inject CareerNetworkApi through this Provider, which hands construction to the
 * injected NetworkApiBuilder.
 */
package ru.hh.applicant.feature.career.di

import javax.inject.Provider
import ru.hh.applicant.feature.career.data.network.CareerNetworkApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The career platform's API on the app's API host.
 */
@InjectConstructor
class CareerNetworkApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<CareerNetworkApi> {
    /**
     * createApi runs on every get call; the provider itself holds no built API.
     */
    override fun get(): CareerNetworkApi = apiBuilder.createApi(CareerNetworkApi::class)
}
