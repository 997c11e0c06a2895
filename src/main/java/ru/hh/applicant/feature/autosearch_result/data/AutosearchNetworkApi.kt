package ru.hh.applicant.feature.autosearch_result.data

import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The signed-in user's autosearches on the server.
 */
interface AutosearchNetworkApi {

    @GET("/saved_searches/vacancies")
    fun getAutosearches(): Single<AutosearchListNetwork>

    /** Saves a search for vacancies named like [text] in [areaIds] under [name]. */
    @POST("/saved_searches/vacancies")
    fun createAutosearch(
        @Query("name") name: String,
        @Query("text") text: String,
        @Query("area") areaIds: List<String>,
    ): Single<AutosearchNetwork>

    @GET("/saved_searches/vacancies/{id}")
    fun getAutosearch(@Path("id") id: String): Single<AutosearchNetwork>

    @DELETE("/saved_searches/vacancies/{id}")
    fun deleteAutosearch(@Path("id") id: String): Completable

    /** Changes the autosearch's [name] or its e-mail [subscription], whichever is given. */
    @PUT("/saved_searches/vacancies/{id}")
    fun changeAutosearch(
        @Path("id") id: String,
        @Query("name") name: String?,
        @Query("subscription") subscription: Boolean?,
    ): Completable
}

@Serializable
data class AutosearchListNetwork(
    val items: List<AutosearchNetwork> = emptyList(),
)

/**
 * An autosearch: its query, how many vacancies it finds and how many of them came after it was saved.
 */
@Serializable
data class AutosearchNetwork(
    val id: String,
    val name: String,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("items_count") val itemsCount: Int = 0,
    @SerialName("new_items_count") val newItemsCount: Int = 0,
    val text: String = "",
    val area: List<String> = emptyList(),
    val subscription: Boolean = false,
)
