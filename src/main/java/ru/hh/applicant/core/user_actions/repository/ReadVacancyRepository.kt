/*
 * Records which vacancies the user has read through VacancyReadDao and broadcasts each new mark to
 * observers. markVacancyAsRead looks for an existing record, inserts a fresh timestamped one, and
 * only after the insert finishes pushes the vacancy id into a shared subject, paired with whether
 * the vacancy had been read before. observeReadState exposes that subject. Listing and date-based
 * deletion go straight to the DAO.
 */
package ru.hh.applicant.core.user_actions.repository

import app.storage.dao.VacancyReadDao
import app.storage.model.ReadVacancyRecord
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.Date
import javax.inject.Inject

class ReadVacancyRepository @Inject constructor(
    private val readVacancyDao: VacancyReadDao
) {

    /**
     * BehaviorSubject replays the latest pair to each new subscriber and starts with ("", false).
     * toSerialized serializes onNext calls that arrive from different threads.
     */
    private val vacancyReadSubject: Subject<Pair<String, Boolean>> =
        BehaviorSubject.createDefault(Pair("", false)).toSerialized()

    // Stores the read mark and then publishes whether the vacancy had already been read before
    fun markVacancyAsRead(vacancyId: String): Completable =
        readVacancyDao.findByVacancyId(vacancyId)
            .map { true }
            .onErrorReturn { false }
            .flatMapCompletable { isAlreadyBeenRead ->
                Completable.fromCallable { readVacancyDao.insert(ReadVacancyRecord(vacancyId, Date())) }
                    .doOnComplete { vacancyReadSubject.onNext(vacancyId to isAlreadyBeenRead) }
            }

    /**
     * A new subscriber gets the current pair at once, which is ("", false) until some vacancy is
     * marked.
     */
    fun observeReadState(): Observable<Pair<String, Boolean>> =
        vacancyReadSubject

    fun getAllReadVacancies(): Single<List<ReadVacancyRecord>> =
        readVacancyDao.getAll()

    /**
     * fromCallable defers the deletion until subscription, so nothing is removed unless the
     * Completable is subscribed.
     */
    fun deleteReadBefore(date: Date): Completable =
        Completable.fromCallable { readVacancyDao.deleteOlderThan(date) }

}
