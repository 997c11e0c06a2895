/*
 * Declares job-search status operations. A Single answers whether a trigger should fire, and a
 * Completable fires it. The search status can be updated reactively or set synchronously.
 */
package app.contracts

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.job_search.SearchStatus

/**
 * Контракт действий для работы со статусом поиска работы
 */
interface GartaTraActions {
    fun triggerStatusUpdate(trigger: GartaTraTrigger): Completable
    fun shouldTriggerStatus(trigger: GartaTraTrigger): Single<Boolean>
    fun updateSearchStatus(searchStatus: SearchStatus): Completable
    fun setSearchStatus(searchStatus: SearchStatus)
}
