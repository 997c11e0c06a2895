package ru.hh.applicant.feature.career.alrorix.domain.main

import app.career2.BoundState
import io.reactivex.Observable
import io.reactivex.functions.Function3
import ru.hh.applicant.feature.career.domain.main.CareerFeature
import ru.hh.applicant.feature.career.facade.CareerDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * What the career main screen shows, held together: the career feature's state (the goal, the
 * resume's profession links), the courses preview and the career articles' preview, as each of them
 * changes. Wishes go on to the career feature, whose news the screen follows.
 */
@InjectConstructor
internal class CareerMainAggregator(
    private val feature: CareerFeature,
    private val deps: CareerDeps,
    private val schedulers: SchedulersProvider,
) {

    val state: CareerFeature.State
        get() = feature.state

    fun observeState(): Observable<BoundState> = Observable.combineLatest(
        Observable.wrap(feature),
        deps.observeCoursesPreview(),
        deps.loadArticlesPreview(ARTICLES_TOPIC),
        Function3(::BoundState),
    ).observeOn(schedulers.mainScheduler())

    fun observeNews(): Observable<CareerFeature.News> = Observable.wrap(feature.news)

    fun accept(wish: CareerFeature.Wish) = feature.accept(wish)

    fun dispose() = feature.dispose()

    companion object {
        /** The journal's topic of the career articles, the one the career feature counts. */
        const val ARTICLES_TOPIC = "career"
    }
}
