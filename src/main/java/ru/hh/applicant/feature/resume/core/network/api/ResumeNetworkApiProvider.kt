/*
 * Hands out ResumeNetworkApi by having the injected NetworkApiBuilder build it from the
 * interface's class whenever get() is called.
 */
package ru.hh.applicant.feature.resume.core.network.api

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class ResumeNetworkApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<ResumeNetworkApi> {
    override fun get(): ResumeNetworkApi = apiBuilder.createApi(ResumeNetworkApi::class)
}
