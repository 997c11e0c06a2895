/*
 * Decides from the loaded success state and the hide wish whether to hide the vacancy video, and
 * returns a stream of at most one effect.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import io.reactivex.Observable
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVideoEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyVideoWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecEffect
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState
import util.VacancyIds

/**
 * Emits HideVideoEffect only for the current vacancy's video, and only while that video is still
 * shown.
 */
internal class HideVideoEffectMapper(
    private val wish: HideVacancyVideoWish
) : (NorleTecSuccessState) -> Observable<out NorleTecEffect> {

    override fun invoke(successState: NorleTecSuccessState): Observable<out NorleTecEffect> {
        // Both checks must hold. Once isVideoHidden is true the result is empty even if the URL
        // matches, and a wish URL that differs from the one taken from the loaded vacancy is
        // ignored.
        return if (
            !successState.isVideoHidden &&
            VacancyIds.videoUrl(successState.vacancyResult.vacancy) == wish.videoUrl
        ) {
            Observable.just(HideVideoEffect())
        } else {
            Observable.empty()
        }
    }
}
