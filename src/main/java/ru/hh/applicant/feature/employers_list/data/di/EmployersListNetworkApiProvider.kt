/*
 * Supplies EmployersListNetworkApi to Toothpick by building it through NetworkApiBuilder.
 */
package ru.hh.applicant.feature.employers_list.data.di

import javax.inject.Provider
import ru.hh.applicant.feature.employers_list.data.EmployersListNetworkApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class EmployersListNetworkApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<EmployersListNetworkApi> {
    /**
     * Builds through the builder on each get(); nothing is kept here.
     */
    override fun get(): EmployersListNetworkApi = apiBuilder.createApi(EmployersListNetworkApi::class)
}
