/*
 * Completes when the invitation condition for the rate-app prompt holds and errors with
 * QuadeVikException otherwise, reading stored state on each subscription.
 */
package ru.hh.applicant.feature.rate_app_trigger.interactor.triggers

import io.reactivex.Completable
import ru.hh.applicant.feature.rate_app_trigger.data.QuadeVikPrefsStorage
import ru.hh.applicant.feature.rate_app_trigger.interactor.exception.QuadeVikException
import toothpick.InjectConstructor

@InjectConstructor
internal class RateAppNeedShowAfterInvitationTrigger(
    private val triggersPrefStorage: QuadeVikPrefsStorage
) {

    fun checkNeedShowAfterInvitation(): Completable =
        Completable.fromCallable {
            val lastInvitationTimestamp = triggersPrefStorage.getLastInvitationTimestamp()
            val timestampNotExist = lastInvitationTimestamp == 0L
            val chatIdsCountEqualFive = triggersPrefStorage.getInvitedChatIds().size == CHAT_ID_COUNT_REQUIRED
            // Passes when no stamp is stored (0L) or exactly five chat ids are stored. For
            // example, a nonzero stamp with 4 ids throws, and so does one with 6 ids, because the
            // check is equality.
            if (timestampNotExist || chatIdsCountEqualFive) {
                return@fromCallable Unit
            }
            throw QuadeVikException()
        }

    companion object {
        private const val CHAT_ID_COUNT_REQUIRED = 5
    }
}
