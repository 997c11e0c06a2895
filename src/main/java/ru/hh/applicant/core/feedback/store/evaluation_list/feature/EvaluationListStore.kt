package ru.hh.applicant.core.feedback.store.evaluation_list.feature

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import ru.hh.applicant.core.feedback.store.evaluation_list.data.EvaluationListNetworkApi
import ru.hh.applicant.core.model.feedback.employer.EvaluationItemModel
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The employers the applicant can rate, loaded from the server and kept for the whole app. Nothing
 * loads while [EvaluationListStoreDeps.isEvaluationAvailable] is false.
 */
@InjectConstructor
class EvaluationListStore(
    private val apiBuilder: NetworkApiBuilder,
    private val deps: EvaluationListStoreDeps,
    private val schedulers: SchedulersProvider,
) {

    private val api: EvaluationListNetworkApi by lazy { apiBuilder.createApi(EvaluationListNetworkApi::class) }

    private val subject = BehaviorSubject.createDefault(EvaluationListState())

    private var loading: Disposable? = null

    val state: Observable<EvaluationListState>
        get() = subject.hide()

    val model: EvaluationListState
        get() = subject.value ?: EvaluationListState()

    fun currentState(): EvaluationListState = model

    /**
     * Loads the list unless it is kept or loading already.
     */
    fun loadEvaluations() {
        if (model.data == null && !model.isLoading) load()
    }

    /**
     * Loads the list again; the kept one stays until the new one comes.
     */
    fun refresh() {
        load()
    }

    /**
     * Forgets the kept list and loads it again.
     */
    fun reload() {
        synchronized(this) {
            loading?.dispose()
            subject.onNext(EvaluationListState())
        }
        load()
    }

    private fun load() = synchronized(this) {
        if (!deps.isEvaluationAvailable()) return
        loading?.dispose()
        subject.onNext(model.copy(isLoading = true, error = null))
        loading = api.getEvaluations()
            .map { response ->
                response.items.map {
                    EvaluationItemModel(
                        employerId = it.employerId,
                        employerName = it.employerName,
                        hasDraftReview = it.hasDraftReview,
                        position = it.position,
                        areaId = it.areaId,
                        logoUrls = it.logoUrls,
                        isEmployerMapped = it.isEmployerMapped,
                    )
                }
            }
            .subscribeOn(schedulers.backgroundScheduler())
            .subscribe(
                { items -> subject.onNext(EvaluationListState(data = items)) },
                { error -> subject.onNext(model.copy(isLoading = false, error = error)) },
            )
    }
}
