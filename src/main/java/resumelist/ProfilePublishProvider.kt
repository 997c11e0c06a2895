package resumelist

import io.reactivex.Completable

/**
 * Tells the app that a resume of the list was updated (its professional roles are predicted anew).
 */
interface ProfilePublishProvider {

    fun notifyResumeUpdated(resumeId: String): Completable
}
