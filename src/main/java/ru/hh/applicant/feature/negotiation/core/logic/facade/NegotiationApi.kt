package ru.hh.applicant.feature.negotiation.core.logic.facade

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import logging.Logger
import ru.hh.applicant.core.common.model.negotiation.NegotiationCreated
import ru.hh.applicant.core.common.model.negotiation.NegotiationEvent
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams
import ru.hh.applicant.core.model.negotiation.NegotiationCoveringLetterDraft
import ru.hh.applicant.core.model.negotiation.NegotiationData
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import java.util.concurrent.ConcurrentHashMap

/**
 * The negotiation feature's API: the responses started (each opens the response sheet, or the
 * sign-in for a guest), the cover letter drafts of the responses being written, keyed by vacancy id,
 * the last letter sent, and the resume chosen for the response; the responses sent, published as
 * [NegotiationEvent]s.
 */
@InjectConstructor
class NegotiationApi(
    private val deps: NegotiationDeps,
    private val repository: NegotiationRepository,
    private val schedulers: SchedulersProvider,
) {

    private val events = PublishSubject.create<NegotiationEvent>().toSerialized()

    private val drafts = ConcurrentHashMap<String, String>()

    /** The responses started and not sent yet, by vacancy id. */
    private val pendingResponses = ConcurrentHashMap<String, VacancyDataForRespond>()

    @Volatile
    private var lastCoverLetterText: String? = null

    @Volatile
    var selectedResumeId: String? = null
        private set

    fun observeNegotiationEvents(): Observable<NegotiationEvent> = events.hide()

    /**
     * Starts a response to the vacancy: the response sheet opens for it, where the applicant picks the resume and
     * writes the letter, and [sendResponse] sends it from there. A guest is led to the sign-in instead.
     */
    fun respond(vacancyDataForRespond: VacancyDataForRespond) {
        if (!deps.isUserAuthorized()) {
            deps.openAuth()
            return
        }
        pendingResponses[vacancyDataForRespond.vacancyId] = vacancyDataForRespond
        deps.showNegotiationBottomSheet(
            NegotiationBottomSheetParams(
                type = NegotiationBottomSheetParams.Type.RESPONSE,
                vacancyId = vacancyDataForRespond.vacancyId,
                vacancyName = vacancyDataForRespond.vacancyName.orEmpty(),
            )
        )
    }

    /**
     * Sends the response to the vacancy with the resume chosen for it and the cover letter [letter] (none when
     * blank); once the server took it, the vacancy's draft is dropped and [NegotiationCreated] tells of the vacancy
     * as it is now.
     */
    fun sendResponse(vacancyId: String, letter: String) {
        val hhtmLabel = pendingResponses.remove(vacancyId)?.hhtmLabel ?: HhtmLabelConst.defaultLabel()
        repository.createNegotiation(vacancyId, selectedResumeId, letter.takeIf { it.isNotBlank() })
            .flatMap { negotiation ->
                deps.getFullVacancy(vacancyId, hhtmLabel)
                    .map { vacancy -> NegotiationCreated(vacancy, NegotiationData(negotiation.id, vacancyId, negotiation.resumeId.orEmpty())) }
            }
            .subscribeOn(schedulers.io())
            .subscribe(
                { negotiationCreated ->
                    drafts.remove(vacancyId)
                    events.onNext(negotiationCreated)
                },
                { error -> Logger.tag(TAG).error(error, "Не удалось откликнуться на вакансию $vacancyId") }
            )
    }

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

    private companion object {
        const val TAG = "NegotiationApi"
    }
}
