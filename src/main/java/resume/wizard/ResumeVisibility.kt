/*
 * Returns true when at least one listed resume is published and its access state is not a hidden
 * one; an empty list gives false.
 */
package resume.wizard

import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.shared.core.model.resume.AccessState

fun List<ResumeListItem>.hasPubliclyVisibleResume() =
    any {
      val resume = it.resume
      // Resumes with these access states are not publicly visible
      val isHidden = resume.access?.accessState in listOf(AccessState.DIRECT, AccessState.NO_ONE, AccessState.UNKNOWN)
      // A null access counts as visible.
      resume.status == ResumeStatus.PUBLISHED && !isHidden
    }
