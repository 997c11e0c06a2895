package outer

import io.reactivex.Observable

/**
 * The applicant's resumes as the vacancy screen needs them: how many there are (none for a guest).
 */
interface ResumeDeps {
    fun observeResumesCount(): Observable<Int>
}
