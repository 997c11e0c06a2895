package ru.hh.applicant.feature.search_vacancy.full.domain.career

import app.career.CareerAlrorixBannerModel
import cells.base.BaseCell
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import location.optional.OptionalNone
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature
import search.contracts.ResumeProfessionRepository

/**
 * What the results offer for the career of the profession searched for, by the user's default resume:
 * its tests (a cell) and its skills (a banner). Each is looked up again when the list's query changes;
 * none while there is no query or when the lookup fails.
 */
class CareerInteractor(
    private val resumeProfessionRepository: ResumeProfessionRepository,
    private val searchSessionFeature: SearchSessionFeature,
) {

    fun observeCareer(): Observable<Optional<BaseCell>> =
        observeByPosition { resumeId, position -> resumeProfessionRepository.loadProfessionTests(resumeId, position) }

    fun observeTags(): Observable<Optional<CareerAlrorixBannerModel>> =
        observeByPosition { resumeId, position -> resumeProfessionRepository.loadProfessionSkills(resumeId, position) }

    private fun <T : Any> observeByPosition(load: (String, String) -> Single<Optional<T>>): Observable<Optional<T>> =
        searchSessionFeature.observeState(SearchContextType.LIST)
            .map { it.search.state.position }
            .distinctUntilChanged()
            .switchMap { position ->
                if (position.isBlank()) {
                    Observable.just<Optional<T>>(OptionalNone)
                } else {
                    Single.defer { resumeProfessionRepository.getDefaultResumeId() }
                        .flatMap { resumeId -> load(resumeId, position) }
                        .onErrorReturnItem(OptionalNone)
                        .toObservable()
                        .startWith(OptionalNone)
                }
            }
}
