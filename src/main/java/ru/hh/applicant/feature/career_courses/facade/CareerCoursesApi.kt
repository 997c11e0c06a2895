/*
 * Exposes the career courses feature to other modules: screen factories, the selected count from
 * the count feature's current state, a preview stream loaded from the repository, an experiment
 * check, and card analytics. The methods are independent of one another and need no call order.
 */
package ru.hh.applicant.feature.career_courses.facade

import career.courses.CareerCoursesCount
import career.courses.CareerCoursesPreview
import com.github.terrakok.modo.Screen
import experiments.CareerCoursesExperiment
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.core.model.career_courses.CareerCoursePurpose
import ru.hh.applicant.feature.career_courses.analytics.CareerCourseCardAnalytics
import ru.hh.applicant.feature.career_courses.data.CareerCoursesRepository
import ru.hh.applicant.feature.career_courses.domain.counter.mvi.CareerCoursesCountFeature
import ru.hh.applicant.feature.career_courses.alrorix.presentation.screens.CareerCoursesListScreen
import ru.hh.applicant.feature.career_courses.presentation.courses_list.CareerCoursesListNavigation
import ru.hh.applicant.feature.career_courses.presentation.courses_promo.converter.CareerCoursesPreviewConverter
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toggles.isActive
import toothpick.InjectConstructor

@InjectConstructor
class CareerCoursesApi(
    private val countFeature: CareerCoursesCountFeature,
    private val repository: CareerCoursesRepository,
    private val schedulers: SchedulersProvider,
    private val previewConverter: CareerCoursesPreviewConverter,
    private val cardAnalytics: CareerCourseCardAnalytics,
) {
    fun createListScreen(): Screen = CareerCoursesListScreen()

    fun createListNavigation(): Screen2 = CareerCoursesListNavigation()

    /**
     * Returns null while the count feature's state holds no data.
     */
    fun getSelectedCourse(): CareerCoursesCount? = countFeature.state.data?.count

    fun getCoursesPreview(): Observable<Resource<CareerCoursesPreview>> {
        // The converter receives the items together with totalCount, so the preview can show a few
        // courses next to the overall total.
        return repository.getCourses(CareerCoursePurpose.ALL, 0, 3)
            .map<Resource<CareerCoursesPreview>> { Resource.Success(previewConverter.toPreview(it.items, it.totalCount)) }
            .subscribeOn(schedulers.backgroundScheduler())
            .toObservable()
            .startWith(Resource.Empty)
            .onErrorReturn { Resource.Failure<CareerCoursesPreview>(it) }
    }

    /**
     * Builds a new experiment object on every call, so the result is never cached.
     */
    fun isEnabled(): Boolean = CareerCoursesExperiment().isActive()
    /**
     * Passes the course map and hhtm context to the analytics class unchanged.
     */
    fun trackCourseShown(
        courseInfo: Map<String, String>,
        hhtmContext: BaseHhtmContext,
    ) = cardAnalytics.logCourseCardShowParams(courseInfo, hhtmContext)
    fun trackCourseClicked(
        courseInfo: Map<String, String>,
        hhtmContext: BaseHhtmContext,
    ) = cardAnalytics.logCourseCardClickParams(courseInfo, hhtmContext)
}
