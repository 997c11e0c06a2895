/*
 * Supplies EmployerApi to Toothpick by building it through the app's NetworkApiBuilder.
 */
package ru.hh.applicant.feature.employer_info.data.di

import javax.inject.Provider
import ru.hh.applicant.feature.employer_info.data.EmployerApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class EmployerApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<EmployerApi> {
    /**
     * createApi is called again on every get().
     */
    override fun get(): EmployerApi = apiBuilder.createApi(EmployerApi::class)
}
