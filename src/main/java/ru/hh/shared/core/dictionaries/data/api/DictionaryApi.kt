package ru.hh.shared.core.dictionaries.data.api

import io.reactivex.Single
import retrofit2.http.GET
import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork

/**
 * The server's dictionaries.
 */
interface DictionaryApi {

    @GET("/dictionaries/job_search_statuses")
    fun getJobSearchStatuses(): Single<List<DictionaryIdNameNetwork>>
}
