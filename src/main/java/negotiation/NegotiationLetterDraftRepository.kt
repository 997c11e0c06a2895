/*
 * Contract for keeping cover letter drafts per vacancy and the last letter text; loading a draft
 * returns an Observable, and forceFromDraft and saveToDraft choose whether the draft store is
 * used.
 */
package negotiation

import io.reactivex.Observable
import ru.hh.applicant.core.model.negotiation.NegotiationCoveringLetterDraft

interface NegotiationLetterDraftRepository {

    val lastCoverLetterText: String?

    fun getCoverLetterDraft(vacancyId: String, forceFromDraft: Boolean): Observable<NegotiationCoveringLetterDraft>
    fun saveCoverLetterDraft(vacancyId: String, letterText: String, saveToDraft: Boolean)
    fun clearDraft(vacancyId: String)
    fun onResumeSelected(resumeId: String)
    fun saveLastCoverLetterText(lastCoverLetterText: String)
}
