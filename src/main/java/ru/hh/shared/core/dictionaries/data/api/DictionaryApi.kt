package ru.hh.shared.core.dictionaries.data.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.hh.shared.core.network.model.area.AreaNetwork
import ru.hh.shared.core.dictionaries.data.api.model.CurrencyNetwork
import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import ru.hh.shared.core.dictionaries.data.api.model.IndustryNetwork
import ru.hh.shared.core.dictionaries.data.api.model.MetroLineNetwork
import ru.hh.shared.core.dictionaries.data.api.model.ProfessionalCategoryNetwork
import ru.hh.shared.core.dictionaries.data.api.model.ProfessionalRoleNetwork
import ru.hh.shared.core.dictionaries.data.api.model.ResumeTitlesNetwork

/**
 * The server's dictionaries.
 */
interface DictionaryApi {

    /** The industries, each with its sub-industries. */
    @GET("/industries")
    fun getIndustries(): Single<List<IndustryNetwork>>

    /** The metro lines of a city, each with its stations. */
    @GET("/metro/{id}")
    fun getMetroLines(@Path("id") cityId: String): Single<List<MetroLineNetwork>>

    /** The lines that hold the stations of [ids], each with only those stations. */
    @GET("/metro_stations")
    fun getMetroStations(@Query("id") ids: List<String>): Single<List<MetroLineNetwork>>

    /** The professional roles. */
    @GET("/professional_roles")
    fun getProfessionalRoles(): Single<List<ProfessionalRoleNetwork>>

    /** The professional roles by their categories. */
    @GET("/professional_roles/categories")
    fun getProfessionalCategories(): Single<List<ProfessionalCategoryNetwork>>

    @GET("/dictionaries/resume_titles")
    fun getResumeTitles(): Single<ResumeTitlesNetwork>

    /** The currencies of every country's list. */
    @GET("/dictionaries/currencies")
    fun getCurrencies(): Single<List<CurrencyNetwork>>

    @GET("/dictionaries/job_search_statuses")
    fun getJobSearchStatuses(): Single<List<DictionaryIdNameNetwork>>

    /** An id-name dictionary by its name: "gender", "relocation_type", "driver_license_types", "language_level". */
    @GET("/dictionaries/{name}")
    fun getDictionary(@Path("name") name: String): Single<List<DictionaryIdNameNetwork>>

    /** The areas tree: the countries with their regions and cities. */
    @GET("/areas")
    fun getAreas(): Single<List<AreaNetwork>>

    /** The districts of a city. */
    @GET("/areas/{id}/districts")
    fun getDistricts(@Path("id") cityId: String): Single<List<AreaNetwork>>

    /** The districts behind the given ids. */
    @GET("/districts")
    fun getDistrictsByIds(@Query("id") ids: List<String>): Single<List<AreaNetwork>>
}
