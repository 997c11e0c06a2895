/*
 * Declares a contract that streams DalleNor data for given DalleNorParams, wrapped in a Resource,
 * plus a separate reset call.
 */
package ru.hh.applicant.feature.profile.facade

import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import dallenor.DalleNorParams

interface DalleNorSource {
    fun observeDalleNor(params: DalleNorParams): Observable<Resource<DalleNorData>>
    fun resetDalleNor()
}
