/*
 * Gathers the applicant data calls in one interface. Reads return an RxJava Single or Maybe, and
 * writes return a Completable. hasResume and isLoading answer synchronously. ActionCardsDeps
 * extends this interface, so any implementation of that interface serves these calls as well.
 */
package app.applicant2

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resposne.NegotiationCounter
import poll_model.KakDelaPollResult

interface ApplicantRepository {
    fun hasResume(): Boolean
    fun getResumes(): Single<List<ResumeListItem>>
    fun getResume(resumeId: String): Single<FullResumeInfo>
    fun refreshProfile(): Completable
    fun getSearch(): Single<Search>
    fun getNegotiationCount(): Single<NegotiationCounter>
    fun isLoading(): Boolean
    fun getActionCards(): Maybe<KakDelaPollResult>
    fun sendFeedback(): Completable
    fun deleteResume(): Completable
    fun getNewAutosearchCount(): Single<Int>
}
