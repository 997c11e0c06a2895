/*
 * Keeps two lazily loaded id sets beside the server lists, plus a stream of changes for each. A
 * get call returns a copy of the kept set, or fetches the list from the server and keeps it when
 * nothing is kept. Hide and restore call the server first and, only when the call completes,
 * update a kept set and emit an event. HideVacancyModule binds one instance per scope, so every
 * caller shares the sets and the streams.
 */
package ru.hh.applicant.feature.hide_vacancy.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import ru.hh.applicant.feature.hide_vacancy.facade.HideVacancyApi
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor
import vacancy.events.HiddenVacancyEvent
import vacancy.events.HiddenEmployerEvent
import java.util.Collections

/**
 * The hidden vacancies and employers: loaded from the server once and kept, changed on the server
 * first and then here, each change told to the observers. Clearing drops what is kept (on log out).
 */
@InjectConstructor
class HideVacancyApiImpl(
    private val apiBuilder: NetworkApiBuilder,
) : HideVacancyApi {

    private val api: HideVacancyNetworkApi by lazy { apiBuilder.createApi(HideVacancyNetworkApi::class) }

    /**
     * Serialized, so completion callbacks finishing on different threads reach observers one at a
     * time. A PublishSubject hands an observer only the events emitted after it subscribes.
     */
    private val vacancyEvents = PublishSubject.create<HiddenVacancyEvent>().toSerialized()
    private val employerEvents = PublishSubject.create<HiddenEmployerEvent>().toSerialized()

    @Volatile
    private var hiddenVacancyIds: MutableSet<String>? = null

    @Volatile
    private var hiddenEmployerIds: MutableSet<String>? = null

    override fun clearHiddenVacancies(): Completable = Completable.fromAction { hiddenVacancyIds = null }

    override fun clearHiddenEmployers(): Completable = Completable.fromAction { hiddenEmployerIds = null }

    override fun observeHiddenVacancies(): Observable<HiddenVacancyEvent> = vacancyEvents.hide()

    override fun observeHiddenEmployers(): Observable<HiddenEmployerEvent> = employerEvents.hide()

    /**
     * The kept set is checked when the Single is built, not when it is subscribed, so a Single
     * built before a load or a clear keeps the branch it took. On the network branch, each
     * subscription stores the fetched ids again.
     */
    override fun getHiddenVacancyIds(): Single<List<String>> =
        hiddenVacancyIds?.let { kept -> Single.fromCallable { synchronized(kept) { kept.toList() } } }
            ?: api.getHiddenVacancies().map { list ->
                list.items.map { it.id }.also { ids -> hiddenVacancyIds = keep(ids) }
            }

    override fun getSoldeZoIds(): Single<List<String>> =
        hiddenEmployerIds?.let { kept -> Single.fromCallable { synchronized(kept) { kept.toList() } } }
            ?: api.getHiddenEmployers().map { list ->
                list.items.map { it.id }.also { ids -> hiddenEmployerIds = keep(ids) }
            }

    override fun hideVacancy(vacancyId: String): Completable =
        api.hideVacancy(vacancyId).doOnComplete {
            // When no set is kept yet, only the event goes out, and the next get loads the list
            // from the server.
            hiddenVacancyIds?.add(vacancyId)
            vacancyEvents.onNext(HiddenVacancyEvent(vacancyId, isHidden = true))
        }

    override fun hideEmployer(employerId: String): Completable =
        api.hideEmployer(employerId).doOnComplete {
            hiddenEmployerIds?.add(employerId)
            employerEvents.onNext(HiddenEmployerEvent(employerId, isHidden = true))
        }

    override fun restoreEmployer(employerId: String): Completable =
        api.restoreEmployer(employerId).doOnComplete {
            hiddenEmployerIds?.remove(employerId)
            employerEvents.onNext(HiddenEmployerEvent(employerId, isHidden = false))
        }

    /**
     * LinkedHashSet keeps the server order and drops duplicates: ["a","b","a"] is kept as
     * ["a","b"]. Copies are taken under the set's lock because iterating a synchronized set needs
     * it.
     */
    private fun keep(ids: List<String>): MutableSet<String> = Collections.synchronizedSet(LinkedHashSet(ids))
}
