package ru.hh.applicant.feature.kak_dela_poll.data

import android.content.Context
import io.reactivex.Maybe
import poll_model.KakDelaPollResult
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import toothpick.InjectConstructor

/**
 * Keeps on the device the poll the user answered, until its action card has been shown and
 * cleared.
 */
@InjectConstructor
class KakDelaPollRepository(
    context: Context,
) : PrefsStorage(context, "ru.hh.applicant.feature.kak_dela_poll") {

    /**
     * Completes empty when no answered poll is kept.
     */
    fun getResult(): Maybe<KakDelaPollResult> = Maybe.fromCallable {
        getPrefs().getString(KEY_POLL_ID, null)?.let(::KakDelaPollResult)
    }

    fun clear() = clearAll()

    private companion object {
        const val KEY_POLL_ID = "poll_id"
    }
}
