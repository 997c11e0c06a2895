package ru.hh.applicant.feature.search.main_search.domain.interactor

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import toothpick.InjectConstructor

/**
 * Tells the main search that its search was changed from outside (a position picked in suggest).
 */
@InjectConstructor
class MainSearchEventInteractor {

    private val changes = PublishSubject.create<Unit>().toSerialized()

    fun notifyChanged() = changes.onNext(Unit)

    fun observeChanges(): Observable<Unit> = changes
}
