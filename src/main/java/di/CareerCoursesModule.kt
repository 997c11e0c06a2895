package di

import ru.hh.applicant.feature.career_courses.data.CareerCoursesRepository
import ru.hh.applicant.feature.career_courses.domain.counter.mvi.CareerCoursesCountFeature
import toothpick.config.Module

/**
 * The career courses' scope keeps one repository and one count for all its callers.
 */
class CareerCoursesModule : Module() {
    init {
        bind(CareerCoursesRepository::class.java).singleton()
        bind(CareerCoursesCountFeature::class.java).singleton()
    }
}
