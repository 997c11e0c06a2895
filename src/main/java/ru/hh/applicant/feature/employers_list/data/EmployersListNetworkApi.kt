/*
 * Retrofit calls for the employers search and for a single employer, with the kotlinx
 * serialization models their JSON decodes into.
 */
package ru.hh.applicant.feature.employers_list.data

import io.reactivex.Single
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The employers on the server: found by name, or one by its id.
 */
interface EmployersListNetworkApi {

    /**
     * Retrofit sends each region id as its own area parameter and leaves per_page out when it is
     * null.
     */
    @GET("/employers")
    fun getEmployers(
        @Query("text") text: String,
        @Query("area") areaIds: List<String>,
        @Query("per_page") perPage: Int?,
        @Query("only_with_vacancies") onlyWithVacancies: Boolean,
        @Query("sort_by") sortBy: String,
        @Query("page") page: Int = 0,
    ): Single<EmployerListNetwork>

    @GET("/employers/{id}")
    fun getEmployer(@Path("id") employerId: String): Single<EmployerNetwork>
}

/**
 * Absent paging fields decode as 0, and absent items as an empty list.
 */
@Serializable
data class EmployerListNetwork(
    val items: List<EmployerNetwork> = emptyList(),
    val found: Int = 0,
    val page: Int = 0,
    val pages: Int = 0,
    @SerialName("per_page") val perPage: Int = 0,
)

/**
 * id and name are required. open_vacancies falls back to 0, and area and logo_urls fall back to
 * null when absent.
 */
@Serializable
data class EmployerNetwork(
    val id: String,
    val name: String,
    @SerialName("vacancies_url") val vacanciesUrl: String = "",
    @SerialName("open_vacancies") val openVacancies: Int = 0,
    val area: AreaNetwork? = null,
    @SerialName("logo_urls") val logoUrls: Map<String, String>? = null,
) {
    @Serializable
    data class AreaNetwork(val name: String)
}
