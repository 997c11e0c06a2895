/*
 * Gives other features access to the poll repository: they can read the stored poll result as a
 * Maybe and can clear it.
 */
package ru.hh.applicant.feature.kak_dela_poll.outer

import poll_model.KakDelaPollResult
import io.reactivex.Maybe
import ru.hh.applicant.feature.kak_dela_poll.data.KakDelaPollRepository
import toothpick.InjectConstructor

@InjectConstructor
class KakDelaPollApi(
    private val repository: KakDelaPollRepository
) {
    fun observeResult(): Maybe<KakDelaPollResult> =
        repository.getResult()

    fun clear() = repository.clear()
}
