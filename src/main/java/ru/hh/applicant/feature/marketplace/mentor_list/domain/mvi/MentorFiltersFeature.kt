/*
 * Holds the filters screen's state in a `BehaviorSubject` and changes it only through `update`,
 * which copies the current state and pushes the copy. Construction starts two loads at once: the
 * filter dictionary, and the count for the draft taken from the store. Every draft change writes
 * the new draft first and then recounts. `dispose` cancels whatever loads are still running.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.domain.mvi

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.BehaviorSubject
import mentorfilters.FiltersDictionary
import mentorfilters.MentorFilterDraft
import resource.Resource
import ru.hh.applicant.feature.marketplace.mentor_list.data.MentorListRepository
import ru.hh.applicant.feature.marketplace.mentor_list.domain.MentorFilterStore
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The mentor list's filters being set: what they can be (loaded from the server), the choice so
 * far (starting from the list's) and how many mentors it finds, counted again on each change.
 */
@InjectConstructor
class MentorFiltersFeature(
    private val repository: MentorListRepository,
    private val schedulers: SchedulersProvider,
    filterStore: MentorFilterStore,
) : Disposable {

    data class FeatureState(
        val filtersDictionary: Resource<FiltersDictionary> = Resource.Loading(),
        val mentorCount: Resource<Int> = Resource.Loading(),
        val draft: MentorFilterDraft,
    )

    /**
     * Seeded from the store's draft only at construction, so later changes in the store do not
     * reach this feature.
     */
    private val stateSubject = BehaviorSubject.createDefault(FeatureState(draft = filterStore.draft))
    private val loads = CompositeDisposable()
    /**
     * Holds only the latest count request. `set` disposes the previous request, so a slow answer
     * for an old draft cannot overwrite the count for the new one. It sits inside `loads`, so
     * `dispose` cancels it too.
     */
    private val count = SerialDisposable().also(loads::add)

    /**
     * Never null, because the subject is created with a default value.
     */
    val state: FeatureState
        get() = stateSubject.value!!

    init {
        loadFilters()
        countMentors()
    }

    fun observeState(): Observable<FeatureState> = stateSubject.hide()

    fun loadFilters() {
        // Going back to Loading first lets a retry after a `Failure` show progress again.
        update { copy(filtersDictionary = Resource.Loading()) }
        loads.add(
            repository.getFilters()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    { dictionary -> update { copy(filtersDictionary = Resource.Success(dictionary)) } },
                    { error -> update { copy(filtersDictionary = Resource.Failure(error)) } },
                ),
        )
    }

    fun selectPurpose(purposeId: String?) = changeDraft(state.draft.copy(selectedPurpose = purposeId))

    fun selectProfCategories(ids: List<String>) = changeDraft(state.draft.copy(selectedProfCategoryIds = ids))

    fun reset() = changeDraft(MentorFilterDraft())

    override fun dispose() = loads.dispose()

    override fun isDisposed(): Boolean = loads.isDisposed

    private fun changeDraft(draft: MentorFilterDraft) {
        update { copy(draft = draft) }
        countMentors()
    }

    private fun countMentors() {
        update { copy(mentorCount = Resource.Loading()) }
        // `state.draft` is read after `changeDraft` has stored the new draft, so the count is for
        // the new draft. For example, selecting purpose `p1` counts mentors for `p1` with the
        // current categories.
        count.set(
            repository.getMentorCount(state.draft)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    { found -> update { copy(mentorCount = Resource.Success(found)) } },
                    { error -> update { copy(mentorCount = Resource.Failure(error)) } },
                ),
        )
    }

    private fun update(change: FeatureState.() -> FeatureState) {
        // Reads the current value, applies the change and pushes the result, with no lock. The
        // load callbacks run it on the main scheduler.
        stateSubject.onNext(state.change())
    }
}
