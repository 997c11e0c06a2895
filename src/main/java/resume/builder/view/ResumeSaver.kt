package resume.builder.view

import positions.ForbiddenPosition2
import io.reactivex.Completable
import ru.hh.applicant.core.model.resume.FullResumeInfo

/**
 * Saves forbidden positions as a Completable and receives the resume once it has loaded.
 */
interface ResumeSaver {
  /**
   * Saves restrictions on positions for current resume.
   *
   * @param resumeId resume id
   * @param positions forbidden positions
   * @return Completable object
   */
  fun saveResumePositions(
    resumeId: String,
    positions: List<ForbiddenPosition2>
  ): Completable

  fun getPositionCount(): Int
  fun onResumeLoaded(resume: FullResumeInfo)
}
