package ru.hh.applicant.feature.marketplace.mentor_list.presentation.list

import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import mentorfilters.MentorFilterDraft
import mentormodel.MentorItem
import presale.PreSaleConfig
import ru.hh.applicant.feature.marketplace.mentor_list.data.MentorListRepository
import ru.hh.applicant.feature.marketplace.mentor_list.domain.MentorFilterStore
import ru.hh.applicant.feature.marketplace.mentor_list.facade.MentorListDeps
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.shared.core.mvi_pagination.FetcherParams
import ru.hh.shared.core.mvi_pagination.mvi.BasePaginationFeature
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationNews
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The mentor list: the server's mentors page by page, for the filters the list was opened with
 * (the purpose and the professional categories) and priced with the promo code applied last; the
 * first page loads at once, and again for the filters its filters screen applies. The pre-sale
 * banner's setting comes with it.
 */
@InjectConstructor
class MentorListAggregator(
    repository: MentorListRepository,
    schedulers: SchedulersProvider,
    private val params: MentorListParams,
    private val deps: MentorListDeps,
    private val filterStore: MentorFilterStore,
) {

    /** What the list is loaded for; the key of its pages. */
    data class SearchCriteria(
        val purposeId: String?,
        val categoryIds: List<String>,
        val promoCode: String?,
    ) {
        fun profText(): String? = purposeId

        fun properties(): List<String> = categoryIds
    }

    data class FilterState(val draft: MentorFilterDraft)

    data class State(
        val paginationState: PaginationState<MentorItem, SearchCriteria, Unit>,
        val filterState: FilterState,
        val preSaleConfig: PreSaleConfig,
        private val criteria: SearchCriteria,
    ) {
        fun searchCriteria(): SearchCriteria = criteria
    }

    private val pagination = BasePaginationFeature<MentorItem, SearchCriteria, Unit>(
        fetcher = { page: FetcherParams<SearchCriteria> ->
            val key = page.key ?: criteria.value!!
            repository.getMentors(page.page, page.perPage, key.purposeId, key.categoryIds, key.promoCode)
        },
        schedulers = schedulers,
        keyMapper = MentorItem::id,
        featureScheduler = TrampolineFeatureScheduler,
    )

    private val criteria = BehaviorSubject.createDefault(
        SearchCriteria(params.purposeId, params.categoryIds, params.promoCode),
    )

    private val appliedFilters: Disposable

    init {
        filterStore.open(params)
        appliedFilters = filterStore.observeApplied().subscribe { draft ->
            accept(PaginationWish.Reload(criteria.value!!.copy(purposeId = draft.selectedPurpose, categoryIds = draft.selectedProfCategoryIds)))
        }
        pagination.accept(PaginationWish.Reload(criteria.value))
    }

    fun stateObservable(): Observable<State> = Observable.combineLatest(
        Observable.wrap(pagination),
        criteria,
    ) { list, searchCriteria -> toState(list, searchCriteria) }

    fun newsObservable(): Observable<PaginationNews> = Observable.wrap(pagination.news)

    fun currentState(): State = toState(pagination.state, criteria.value!!)

    fun accept(wish: PaginationWish<MentorItem, SearchCriteria>) {
        (wish as? PaginationWish.Reload)?.key?.let(criteria::onNext)
        pagination.accept(wish)
    }

    /** Prices the list with [promoCode] from now on: it loads again. */
    fun applyPromocode(promoCode: String) {
        accept(PaginationWish.Reload(criteria.value!!.copy(promoCode = promoCode)))
    }

    /** The professional category of the tag the list was opened from, when it was one. */
    fun fromTagBlockId(): String? = params.categoryIds.singleOrNull()

    fun release() {
        appliedFilters.dispose()
        pagination.dispose()
    }

    private fun toState(list: PaginationState<MentorItem, SearchCriteria, Unit>, searchCriteria: SearchCriteria) = State(
        paginationState = list,
        filterState = FilterState(MentorFilterDraft(searchCriteria.purposeId, searchCriteria.categoryIds)),
        preSaleConfig = deps.bannerConfig(),
        criteria = searchCriteria,
    )
}
