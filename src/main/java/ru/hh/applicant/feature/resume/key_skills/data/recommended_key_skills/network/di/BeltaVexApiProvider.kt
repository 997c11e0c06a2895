/*
 * Supplies BeltaVexApi to injection by asking the network API builder for it.
 */
package ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.di

import javax.inject.Provider
import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.api.BeltaVexApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
internal class BeltaVexApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<BeltaVexApi> {

    /**
     * Passes null as the builder's second argument; every get call asks the builder again.
     */
    override fun get(): BeltaVexApi = apiBuilder.createApi(BeltaVexApi::class, null)
}
