package ru.hh.applicant.feature.search_vacancy.full.domain.list

import app.resume.period.SearchParams
import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import io.reactivex.Observable
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.feature.search_vacancy.full.domain.list.delegate.VacancyResultListDelegate
import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.mvi_pagination.mvi.BasePaginationFeature
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationWish
import ru.hh.shared.core.rx.SchedulersProvider
import vacancylist.VacancyListState

/**
 * The pages of the vacancies found for the search of the list's session context, loaded through the
 * list's delegate; the first page comes on start. Each page comes with the whole result it was part of
 * (its query fixes and suggestion, the count found), told in its news. A reset starts the list over
 * from the first page of the session's current search.
 */
class VacancyResultListPaginationFeature(
    delegate: VacancyResultListDelegate,
    searchSessionFeature: SearchSessionFeature,
    initParams: SearchVacancyInitParams,
    schedulers: SchedulersProvider,
) : BasePaginationFeature<SmallVacancy, Unit, FoundVacancyListResult>(
    fetcher = { params ->
        val search = searchSessionFeature.getSessionState(delegate.searchContext()).search
        delegate.getVacancyList(params, VacancyListState(SearchParams(search, initParams.hhtmLabel)))
            .map { result -> PageData(result.vacancies, result.page, result.pageCount, result.total, params.perPage, result) }
    },
    schedulers = schedulers,
    keyMapper = { vacancy -> vacancy.id },
    featureScheduler = TrampolineFeatureScheduler,
    bootstrapper = { Observable.just(PaginationWish.Reload()) },
) {

    override fun accept(wish: PaginationWish<SmallVacancy, Unit>) {
        super.accept(if (wish is PaginationWish.Reset) PaginationWish.Reload() else wish)
    }
}
