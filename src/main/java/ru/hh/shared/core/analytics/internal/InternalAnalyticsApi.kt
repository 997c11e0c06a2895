package ru.hh.shared.core.analytics.internal

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * The server's internal analytics: an event with its parameters in the query, or its name and string values as a form.
 */
interface InternalAnalyticsApi {

    @POST("analytics/events")
    fun postEvent(@QueryMap data: Map<String, @JvmSuppressWildcards Any>): Completable

    @FormUrlEncoded
    @POST("analytics/events")
    fun postEvent(
        @Field("event") hhEventName: String,
        @FieldMap data: Map<String, String>,
    ): Completable
}
