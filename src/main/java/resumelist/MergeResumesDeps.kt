package resumelist

import io.reactivex.Observable

/**
 * Whether the applicant's resumes wait to be merged.
 */
interface MergeResumesDeps {

    fun observeMergeResumes(): Observable<Boolean>
}
