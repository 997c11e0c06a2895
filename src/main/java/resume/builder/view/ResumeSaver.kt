package resume.builder.view

import position.ForbiddenPosition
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
    positions: List<ForbiddenPosition>
  ): Completable

  fun getPositionCount(): Int
  fun onResumeLoaded(resume: FullResumeInfo)
}
