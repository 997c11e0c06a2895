package ru.hh.subroles_prediction.data.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import ru.hh.subroles_prediction.data.network.model.SubrolesPredictionNetwork

interface SubrolesPredictionNetworkApi {

    /**
     * The subroles, with their grades, that the server predicts for the resume [resumeId].
     */
    @GET("resumes/{resume_id}/subroles_prediction")
    fun getSubrolesPrediction(@Path("resume_id") resumeId: String): Single<SubrolesPredictionNetwork>
}
