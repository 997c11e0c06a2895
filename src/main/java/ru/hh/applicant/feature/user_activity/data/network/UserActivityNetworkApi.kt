package ru.hh.applicant.feature.user_activity.data.network

import io.reactivex.Single
import retrofit2.http.GET

interface UserActivityNetworkApi {
    /**
     * The applicant's activity on the site, as a percentage.
     */
    @GET("/applicant/activity")
    fun getUserActivity(): Single<UserActivityNetwork>
}
