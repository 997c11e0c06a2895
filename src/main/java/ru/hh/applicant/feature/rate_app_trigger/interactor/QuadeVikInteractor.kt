/*
 * Keeps the stored rate-app prompt state in step with rate-app events and hands out the trigger
 * checks that gate the prompt. On construction it subscribes to the deps' event stream on the main
 * scheduler. A shown dialog clears the postponed flag and the invited chat ids, and stamps the
 * last invitation time with now. A not-now click sets the postponed flag. Invited chat ids are
 * added only for invitations newer than that stamp, so the invitation trigger counts chats since
 * the dialog was last shown.
 */
package ru.hh.applicant.feature.rate_app_trigger.interactor

import java.util.Date
import ru.hh.applicant.feature.rate_app_trigger.data.QuadeVikPrefsStorage
import ru.hh.applicant.feature.rate_app_trigger.facade.QuadeVikDeps
import ru.hh.applicant.feature.rate_app_trigger.interactor.triggers.RateAppGoogleServicesPreferredTrigger
import ru.hh.applicant.feature.rate_app_trigger.interactor.triggers.RateAppIsRateAppEnableTrigger
import ru.hh.applicant.feature.rate_app_trigger.interactor.triggers.RateAppNeedShowAfterInvitationTrigger
import ru.hh.applicant.feature.rate_app_trigger.interactor.triggers.RateAppNeedShowRateAppBottomSheetTrigger
import ru.hh.applicant.feature.rate_app_trigger.interactor.triggers.UxFeedbackShownTrigger
import ru.hh.shared.core.model.rate_app.RateAppEvent
import ru.hh.shared.core.rx.RxInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
internal class QuadeVikInteractor(
    deps: QuadeVikDeps,
    schedulers: SchedulersProvider,
    private val triggerPrefsStorage: QuadeVikPrefsStorage,
    private val uxFeedbackShownTrigger: UxFeedbackShownTrigger,
    private val rateAppGoogleServicesPreferredTrigger: RateAppGoogleServicesPreferredTrigger,
    private val rateAppNeedShowAfterInvitationTrigger: RateAppNeedShowAfterInvitationTrigger,
    private val rateAppIsRateAppEnableTrigger: RateAppIsRateAppEnableTrigger,
    private val needShowRateAppBottomSheetTrigger: RateAppNeedShowRateAppBottomSheetTrigger
) : RxInteractor() {

    init {
        // Registered through addDisposable so the base RxInteractor holds the subscription for
        // disposal.
        addDisposable(
            deps.observeRateAppEvents()
                .observeOn(schedulers.mainScheduler())
                .subscribe {
                    when (it) {
                        RateAppEvent.DIALOG_SHOWN -> resetRateAppState()
                        RateAppEvent.NOT_NOW_CLICKED -> postponeRateAppPrompt()
                        else -> Unit
                    }
                }
        )
    }

    private fun resetRateAppState() {
        triggerPrefsStorage.setRateAppPostponed(false)
        triggerPrefsStorage.setInvitedChatIds(emptySet())
        triggerPrefsStorage.setLastInvitationTimestamp(Date().time)
    }

    private fun postponeRateAppPrompt() {
        triggerPrefsStorage.setRateAppPostponed(true)
    }

    fun addInvitedChatId(chatId: String, invitationTimestamp: Long) {
        // The comparison is strict, so an invitation at or before the last stamp is ignored: with
        // stamp 1000, an invitation at 1000 is skipped and one at 1001 is added. Adding an id
        // already in the set leaves the count unchanged.
        if (invitationTimestamp > triggerPrefsStorage.getLastInvitationTimestamp()) {
            val chatIds = triggerPrefsStorage.getInvitedChatIds().toMutableSet()
            chatIds.add(chatId)
            triggerPrefsStorage.setInvitedChatIds(chatIds)
        }
    }

    fun getLastInvitationTimestamp() = triggerPrefsStorage.getLastInvitationTimestamp()

    /**
     * Only builds the list; this call subscribes to none of the Completables.
     */
    fun getTriggerCompletables() = listOf(
        rateAppGoogleServicesPreferredTrigger.checkGoogleServicesPreferred(),
        needShowRateAppBottomSheetTrigger.checkNeedShowRateAppBottomSheet(),
        rateAppIsRateAppEnableTrigger.checkRateAppEnabled(),
        uxFeedbackShownTrigger.checkUxFeedbackShown(),
        rateAppNeedShowAfterInvitationTrigger.checkNeedShowAfterInvitation()
    )
}
