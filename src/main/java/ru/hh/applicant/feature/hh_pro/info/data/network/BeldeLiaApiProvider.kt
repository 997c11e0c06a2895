/*
 * Supplies BeldeLiaApi to dependency injection through NetworkApiBuilder.
 */
package ru.hh.applicant.feature.hh_pro.info.data.network

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
internal class BeldeLiaApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<BeldeLiaApi> {
    /**
     * Each get() call goes to the builder again, because this class caches nothing.
     */
    override fun get(): BeldeLiaApi = apiBuilder.createApi(BeldeLiaApi::class, null)
}
