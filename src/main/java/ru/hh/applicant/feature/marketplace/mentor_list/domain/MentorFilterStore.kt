package ru.hh.applicant.feature.marketplace.mentor_list.domain

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import mentorfilters.MentorFilterDraft
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams

/**
 * The filters of the mentor list shown now, which its filters screen starts from and hands its
 * choice back through. One for the mentor list feature.
 */
class MentorFilterStore {

    private val applied = PublishSubject.create<MentorFilterDraft>()

    /** The params the shown list was opened with. */
    @Volatile
    var params: MentorListParams = MentorListParams()

    /** The filters the shown list is loaded for. */
    @Volatile
    var draft: MentorFilterDraft = MentorFilterDraft()
        private set

    fun open(params: MentorListParams) {
        this.params = params
        draft = MentorFilterDraft(params.purposeId, params.categoryIds)
    }

    fun apply(newDraft: MentorFilterDraft) {
        draft = newDraft
        applied.onNext(newDraft)
    }

    fun observeApplied(): Observable<MentorFilterDraft> = applied.hide()
}
