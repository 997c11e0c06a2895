package ru.hh.applicant.feature.search_vacancy.shorten.domain.interactor

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import model.FavoriteStatusEffect
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.applicant.feature.search_vacancy.shorten.domain.mvi.ShortVacancyFavoriteStatusReducer
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.rx.SchedulersProvider
import search.state.DataState
import search.state.ShortVacancyError
import search.state.ShortVacancyLoading
import search.state.ShortVacancySearchState
import search.state.ShortVacancySkeleton
import shortsearch.FavoriteRemoveFailedNews
import shortsearch.OpenFormNews
import shortsearch.RefreshNews
import shortsearch.ShortVacancySearchDeps
import shortsearch.VacancyNews
import toothpick.InjectConstructor

/**
 * Loads the short list of vacancies that [params] names, keeps it as a [ShortVacancySearchState]
 * and changes the favorite status of its vacancies.
 */
@InjectConstructor
class ShortVacancySearchInteractorImpl(
    private val deps: ShortVacancySearchDeps,
    private val params: ShortVacancySearchParams,
    private val schedulers: SchedulersProvider,
) {

    private val state = BehaviorSubject.createDefault<ShortVacancySearchState>(ShortVacancySkeleton)
    private val news = PublishSubject.create<VacancyNews>()
    private val disposables = CompositeDisposable()
    private var search: Disposable? = null

    fun observeSearchState(): Observable<ShortVacancySearchState> = state

    fun observeNews(): Observable<VacancyNews> = news

    /**
     * Starts the search; a change of the applicant's sign-in asks for the list again, and a vacancy
     * added to the favorites or taken out of them elsewhere shows so in the list.
     */
    fun start() {
        load()
        disposables.add(
            deps.observeAuthState()
                .distinctUntilChanged()
                .skip(1)
                .subscribe({ news.onNext(RefreshNews) }, { })
        )
        disposables.add(
            deps.observeFavoriteEvents()
                .filter { event -> event.vacancyId.isNotEmpty() }
                .observeOn(schedulers.mainScheduler())
                .subscribe({ event -> updateFavorite(event.vacancyId, event.isFavorite) }, { })
        )
    }

    fun refresh() {
        state.onNext(ShortVacancyLoading)
        load()
    }

    fun clear() {
        search?.dispose()
        disposables.clear()
    }

    /**
     * The vacancies of the list as loaded; none while it loads or after an error.
     */
    fun getVacancies(): List<SmallVacancy> = (state.value as? DataState)?.result?.vacancies.orEmpty()

    fun showContacts(vacancyId: String, employer: Employer, advContext: String?) {
        deps.openCysaNex(CysaNexArguments(vacancyId, employer, advContext))
    }

    /**
     * [isFavorite] is the status the vacancy has now: it is turned over. A guest is sent to sign in.
     */
    fun changeFavoriteStatus(vacancyId: String, isFavorite: Boolean, advContext: String?) {
        if (!deps.isAuthorized()) {
            news.onNext(OpenFormNews)
            return
        }
        disposables.add(
            deps.setFavorite(vacancyId, !isFavorite, params.hhtmLabel, advContext, false)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainScheduler())
                .subscribe(
                    { updateFavorite(vacancyId, !isFavorite) },
                    { news.onNext(FavoriteRemoveFailedNews(isFavorite, it)) }
                )
        )
    }

    private fun load() {
        search?.dispose()
        search = deps.searchVacancies(params)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainScheduler())
            .subscribe(
                { state.onNext(DataState(it)) },
                { state.onNext(ShortVacancyError(it)) }
            )
    }

    private fun updateFavorite(vacancyId: String, favorite: Boolean) {
        val data = state.value as? DataState ?: return
        state.onNext(ShortVacancyFavoriteStatusReducer(FavoriteStatusEffect(vacancyId, favorite), data).invoke(data))
    }
}
