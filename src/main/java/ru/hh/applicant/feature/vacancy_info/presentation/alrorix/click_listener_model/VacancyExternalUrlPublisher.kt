package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The addresses the vacancy screen's cells ask to open outside the app (its video, a link in its description), one
 * publisher in the vacancy's stack scope: the cells' click listeners publish, the screen opens them.
 */
class VacancyExternalUrlPublisher {

    private val subject = PublishSubject.create<String>()

    fun publish(url: String) = subject.onNext(url)

    fun observe(): Observable<String> = subject.hide()
}
