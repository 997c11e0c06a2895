package pagination

import resource.Resource
import ru.hh.applicant.core.model.resume.ResumeListItem

/**
 * The resume list's load state, as ResumeListPaginationFeature emits it.
 */
fun Resource<List<ResumeListItem>>.resumeListResource(): Resource<List<ResumeListItem>> = this
