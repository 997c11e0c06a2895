/*
 * Supplies the SoldeZoApi to Toothpick: each get call has NetworkApiBuilder create the API from
 * its interface class.
 */
package ru.hh.applicant.feature.jaltavio.data

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class SoldeZoApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<SoldeZoApi> {
    override fun get(): SoldeZoApi = apiBuilder.createApi(SoldeZoApi::class)
}
