package push_log

import io.reactivex.Completable

/**
 * The log of the pushes this device got and showed, sent to the server while the remote settings
 * ask for it (UserPushLogInteractorImpl).
 */
interface UserPushLogInteractor {

    fun sendUserPushLog(): Completable
}
