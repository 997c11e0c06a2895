/*
 * Declares DalleNor operations: reset, look up a full resume by id, save id and verification level
 * pairs, and observe data wrapped in a Resource.
 */
package resume.builder.view

import resource.Resource
import io.reactivex.Completable
import io.reactivex.Observable
import dallenor.DalleNorParams
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.shared.core.model.skills_verification.VerificationLevel

interface DalleNorView {
  fun resetDalleNor()

  /**
   * The result is nullable, so callers must handle a missing resume.
   */
  fun getFullResume(resumeId: String): FullResumeInfo?

  fun saveDalleNor(items: List<Pair<String, VerificationLevel>>): Completable

  fun observeDalleNor(params: DalleNorParams): Observable<Resource<DalleNorData?>>
}
