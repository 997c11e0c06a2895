/*
 * Turns the server's id-and-name dictionaries into domain items. Most getters pass a dictionary
 * name and a mapper to the shared dictionary helper, while job search statuses come from their own
 * endpoint. Each getter returns a cold Single that sends a fresh request on every subscription,
 * with no caching, and a null name becomes an empty string.
 */
package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.applicant.core.model.resume.education.EducationLevel
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.dictionaries.data.api.model.DictionaryIdNameNetwork
import ru.hh.shared.core.dictionaries.domain.model.DictionaryItem
import ru.hh.shared.core.dictionaries.domain.model.DriverLicenseType
import ru.hh.shared.core.dictionaries.domain.model.Employment
import ru.hh.shared.core.dictionaries.domain.model.Experience
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.dictionaries.domain.model.JobSearchStatusItem
import ru.hh.shared.core.dictionaries.domain.model.Schedule
import ru.hh.shared.core.model.language.LanguageLevel
import ru.hh.shared.core.model.relocation.RelocationType
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The app's dictionaries (experiences, genders, language levels...), loaded from the server. The
 * ones its callers read come with the parts that bring those callers in.
 */
@InjectConstructor
class DictionaryInteractor(
    private val apiBuilder: NetworkApiBuilder,
) {

    /**
     * This is built on first use, so creating the interactor builds no API object until a Single
     * is subscribed.
     */
    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    fun getJobSearchStatuses(): Single<List<JobSearchStatusItem>> =
        Single.defer { api.getJobSearchStatuses() }
            .map { statuses -> statuses.map { JobSearchStatusItem(it.id, it.name.orEmpty()) } }

    fun getExperiences(): Single<List<Experience>> = dictionary("experience") { Experience(it.id, it.name.orEmpty()) }

    fun getEmployments(): Single<List<Employment>> = dictionary("employment") { Employment(it.id, it.name.orEmpty()) }

    fun getSchedules(): Single<List<Schedule>> = dictionary("schedule") { Schedule(it.id, it.name.orEmpty()) }

    fun getPartTimes(): Single<List<DictionaryItem>> = dictionary("part_time") { DictionaryItem(it.id, it.name.orEmpty()) }

    fun getGenders(): Single<List<Gender>> = dictionary("gender") { Gender(it.id, it.name.orEmpty()) }

    fun getRelocationTypes(): Single<List<RelocationType>> =
        dictionary("relocation_type") { RelocationType(it.id, it.name.orEmpty()) }

    /**
     * Driver licence types keep only the id; the server's name is not read.
     */
    fun getDriverLicenseTypes(): Single<List<DriverLicenseType>> =
        dictionary("driver_license_types") { DriverLicenseType(it.id) }

    fun getLanguageLevels(): Single<List<LanguageLevel>> =
        dictionary("language_level") { LanguageLevel(it.id, it.name.orEmpty()) }

    fun getEducationLevels(): Single<List<EducationLevel>> =
        dictionary("education_level") { EducationLevel(it.id, it.name.orEmpty()) }

    /**
     * defer puts off both the api access and the request until subscription. convert runs once per
     * item, in the server's order; for example, an experience with a null name becomes
     * Experience(id, "").
     */
    private fun <T> dictionary(name: String, convert: (DictionaryIdNameNetwork) -> T): Single<List<T>> =
        Single.defer { api.getDictionary(name) }.map { items -> items.map(convert) }
}
