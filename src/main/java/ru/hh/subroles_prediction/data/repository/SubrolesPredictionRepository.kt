/*
 * Gets a resume's predicted subroles from the server and turns them into the domain model with the
 * injected mapper.
 */
package ru.hh.subroles_prediction.data.repository

import io.reactivex.Single
import ru.hh.applicant.core.model.subroles_prediction.SubrolePrediction
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.subroles_prediction.data.network.SubrolesPredictionNetworkApi
import ru.hh.subroles_prediction.data.network.mapper.SubrolesPredictionMapper
import toothpick.InjectConstructor

/**
 * The subroles predicted for a resume, from the server.
 */
@InjectConstructor
class SubrolesPredictionRepository(
    private val apiBuilder: NetworkApiBuilder,
    private val mapper: SubrolesPredictionMapper,
) {

    /**
     * Made on first use and kept after that, so no network api exists until the first prediction
     * is asked for.
     */
    private val api: SubrolesPredictionNetworkApi by lazy { apiBuilder.createApi(SubrolesPredictionNetworkApi::class) }

    /**
     * An error from the request, or one thrown by the mapper, reaches subscribers as the Single's
     * error.
     */
    fun predictSubroles(resumeId: String): Single<SubrolePrediction> =
        api.getSubrolesPrediction(resumeId).map(mapper::toSubrolePrediction)
}
