/*
 * Gathers everything the profile feature needs from the host app into one interface. It extends
 * the language, settings, navigation, video, location, DalleNor and GartaTra sources. It also adds
 * profile access, update streams, saving, and dictionary loads for genders, relocation types,
 * language levels and driver license types.
 */
package ru.hh.applicant.feature.profile.facade

import app.result.ApplicantInfoState
import app.result.UpdateResult
import io.reactivex.Observable
import io.reactivex.Single
import resource.Resource
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.shared.core.dictionaries.domain.model.DriverLicenseType
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.model.language.LanguageLevel
import ru.hh.shared.core.model.relocation.RelocationType

interface ProfileDependencies :
    LanguageSource,
    ProfileSettings,
    ProfileNavigator,
    ProfileVideoSource,
    LocationSource,
    DalleNorSource,
    GartaTraSource {

    /**
     * This is a synchronous read, and the result is null when no profile is available.
     */
    fun getProfile(): ApplicantProfile?

    fun observeProfileStateUpdates(): Observable<Resource<ApplicantProfile>>

    fun observeProfileUpdates(): Observable<UpdateResult>

    /**
     * Nothing is returned here, so callers who need the outcome must watch observeProfileUpdates.
     */
    fun saveProfile(contract: ApplicantInfoState)

    fun loadGenders(): Single<List<Gender>>

    fun loadRelocationTypes(): Single<List<RelocationType>>

    /**
     * Unlike the other dictionary calls, this returns one LanguageLevel directly instead of a
     * Single.
     */
    fun getLanguageLevel(): LanguageLevel

    fun loadDriverLicenseTypes(): Single<List<DriverLicenseType>>
}
