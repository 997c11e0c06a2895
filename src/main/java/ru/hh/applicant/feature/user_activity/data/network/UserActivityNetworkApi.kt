package ru.hh.applicant.feature.user_activity.data.network

import io.reactivex.Single
import retrofit2.http.GET

interface UserActivityNetworkApi {
    /**
     * The applicant's activity on the site, as a percentage.
     */
    @GET("/applicant/activity")
    fun getUserActivity(): Single<UserActivityNetwork>

    /**
     * The actions that raise the activity, and by how much each does.
     */
    @GET("/applicant/activity/events")
    fun getUserActivityEvents(): Single<UserActivityEventsNetwork>
}
