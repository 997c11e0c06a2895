package ru.hh.applicant.feature.negotiation.core.logic.facade

import io.reactivex.Observable
import ru.hh.applicant.core.model.negotiation.NegotiationCoveringLetterDraft
import toothpick.InjectConstructor
import java.util.concurrent.ConcurrentHashMap

/**
 * The negotiation feature's API: the cover letter drafts of the responses being written, keyed by
 * vacancy id, the last letter sent, and the resume chosen for the response.
 */
@InjectConstructor
class NegotiationApi(
    private val deps: NegotiationDeps,
) {

    private val drafts = ConcurrentHashMap<String, String>()

    @Volatile
    private var lastCoverLetterText: String? = null

    @Volatile
    var selectedResumeId: String? = null
        private set

    fun openNegotiations() {
        deps.openNegotiations()
    }

    /**
     * The draft kept for the vacancy; without one, the last letter, unless [forceFromDraft] asks for
     * the draft alone. Nothing of either gives an empty text.
     */
    fun getCoverLetterDraft(vacancyId: String, forceFromDraft: Boolean): Observable<NegotiationCoveringLetterDraft> =
        Observable.fromCallable {
            val text = drafts[vacancyId] ?: lastCoverLetterText.takeUnless { forceFromDraft }
            NegotiationCoveringLetterDraft(vacancyId = vacancyId, text = text.orEmpty())
        }

    /**
     * Keeps the text as the vacancy's draft, or drops the draft when [saveToDraft] is false.
     */
    fun saveCoverLetterDraft(vacancyId: String, letterText: String, saveToDraft: Boolean) {
        if (saveToDraft) {
            drafts[vacancyId] = letterText
        } else {
            drafts.remove(vacancyId)
        }
    }

    fun clearCoverLetterDraft(vacancyId: String) {
        drafts.remove(vacancyId)
    }

    fun saveLastCoverLetterText(text: String) {
        lastCoverLetterText = text
    }

    fun getLastCoverLetterText(): String? = lastCoverLetterText

    fun selectResume(resumeId: String) {
        selectedResumeId = resumeId
    }

    /**
     * Whether the employer chose the applicant's resume in the negotiation results being shown.
     */
    @Volatile
    var isEmployerSelectedResume: Boolean = false
        private set

    fun updateResultState(isEmployerSelectedResume: Boolean) {
        this.isEmployerSelectedResume = isEmployerSelectedResume
    }
}
