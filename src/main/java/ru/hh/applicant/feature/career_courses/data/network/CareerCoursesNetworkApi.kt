package ru.hh.applicant.feature.career_courses.data.network

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CareerCoursesNetworkApi {

    /**
     * The courses of a purpose, limit of them from the offset-th one on.
     */
    @GET("career_courses")
    fun getCourses(
        @Query("purpose") purpose: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Single<CareerCoursesNetwork>
}
