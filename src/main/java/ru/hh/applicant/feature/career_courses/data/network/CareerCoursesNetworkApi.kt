package ru.hh.applicant.feature.career_courses.data.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CareerCoursesNetworkApi {

    /**
     * The courses of a purpose, limit of them from the offset-th one on, in the order sort names
     * (the server's own order without one).
     */
    @GET("career_courses")
    fun getCourses(
        @Query("purpose") purpose: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("sort") sort: String? = null,
    ): Single<CareerCoursesNetwork>
}
