package ru.hh.applicant.feature.rate_app_trigger.interactor.triggers

import io.reactivex.Completable
import ru.hh.applicant.feature.rate_app_trigger.data.QuadeVikPrefsStorage
import ru.hh.applicant.feature.rate_app_trigger.interactor.exception.QuadeVikException
import toothpick.InjectConstructor

/**
 * The dialog is not asked for again once the user put it off with "not now".
 */
@InjectConstructor
internal class RateAppNeedShowRateAppBottomSheetTrigger(
    private val triggerPrefsStorage: QuadeVikPrefsStorage,
) {

    fun checkNeedShowRateAppBottomSheet(): Completable =
        Completable.fromCallable {
            if (triggerPrefsStorage.isRateAppPostponed()) {
                throw QuadeVikException()
            }
        }
}
