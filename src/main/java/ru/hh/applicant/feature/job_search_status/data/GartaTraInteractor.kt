/*
 * Changes the user's job-search status and records trigger reads. setStatus sends the new id to
 * the repository, then loads the job-search status dictionary and finds the entry with that id. It
 * pushes that entry as a GartaTra to both the user source and the router source, so local state
 * changes only after the remote update completes. markReadByTrigger stores the current time in
 * prefs before handing back the repository's Completable.
 */
package ru.hh.applicant.feature.job_search_status.data

import io.reactivex.Completable
import outer.RouterSource
import outer.UserSource
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.applicant.core.user.domain.model.UserStatuses
import ru.hh.applicant.feature.job_search_status.data.prefs.GartaTraPrefsStorage
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.applySchedulers
import toothpick.InjectConstructor

@Suppress("LongParameterList")
@InjectConstructor
class GartaTraInteractor(
    private val schedulersProvider: SchedulersProvider,
    private val gartaTraRepository: GartaTraRepository,
    private val prefsStorage: GartaTraPrefsStorage,
    private val dictionariesInteractor: DictionaryInteractor,
    private val userSource: UserSource,
    private val routerSource: RouterSource,
) {

    /**
     * A status without an id fails at once, before the repository is touched. For an id such as
     * "2" that is missing from the dictionary, the stream fails with IllegalArgumentException even
     * though the remote update already succeeded.
     */
    fun setStatus(status: SearchStatus): Completable {
        val statusId = status.id

        return if (statusId == null) {
            Completable.error(RuntimeException("Нельзя установить статус с id=null"))
        } else {
            // andThen subscribes to the dictionary only after updateGartaTra completes. A failed
            // update therefore skips both the lookup and the local notifications.
            gartaTraRepository.updateGartaTra(statusId)
                .andThen(dictionariesInteractor.getJobSearchStatuses())
                .applySchedulers(schedulersProvider)
                .doOnSuccess { statuses ->
                    val newStatus = statuses.find { statusDict -> statusDict.id == statusId }
                        ?: throw IllegalArgumentException("Неизвестный статус, id=$statusId")

                    // Only the id and name come from the dictionary entry; the third field is not
                    // taken from it.
                    val converted = GartaTra(newStatus.id, newStatus.name, "")

                    userSource.updateUserStatuses(UserStatuses(converted))
                    routerSource.onGartaTraChanged(converted)
                }
                .ignoreElement()
        }
    }

    fun markReadByTrigger(trigger: GartaTraTrigger): Completable {
        // The timestamp is saved when the method is called, not when the returned Completable is
        // subscribed. It stays saved even if the remote call fails or is never subscribed.
        prefsStorage.saveLastMarkReadTime(System.currentTimeMillis())
        return gartaTraRepository.markReadGartaTraByTrigger(trigger)
    }
}
