/*
 * Wraps the network API's slice of courses in the shared PageData, deriving the page index and the
 * page count from offset, limit and the server's found total.
 */
package ru.hh.applicant.feature.career_courses.data

import io.reactivex.Single
import ru.hh.applicant.core.model.career_courses.CareerCoursePurpose
import ru.hh.applicant.feature.career_courses.alrorix.domain.model.CareerCourseSort
import ru.hh.applicant.feature.career_courses.data.network.CareerCoursesNetworkApi
import ru.hh.applicant.feature.career_courses.domain.courses.model.CareerCourse
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * Career courses from the server, limit at a time from an offset, in the order a sort gives.
 */
@InjectConstructor
class CareerCoursesRepository(
    private val apiBuilder: NetworkApiBuilder,
) {

    /**
     * Created on the first getCourses call and reused after it.
     */
    private val api: CareerCoursesNetworkApi by lazy { apiBuilder.createApi(CareerCoursesNetworkApi::class) }

    /**
     * With offset 40, limit 20 and found 45, page is 2 and pages is (45 + 19) / 20 = 3; found 0
     * gives 0 pages. limit must be above zero, or the divisions throw. A null sort sends no sort
     * parameter.
     */
    fun getCourses(
        purpose: CareerCoursePurpose,
        offset: Int,
        limit: Int,
        sort: CareerCourseSort? = null,
    ): Single<PageData<CareerCourse, Unit>> =
        api.getCourses(purpose.name, offset, limit, sort?.name).map { network ->
            PageData(
                items = network.items,
                page = offset / limit,
                pages = (network.found + limit - 1) / limit,
                found = network.found,
                perPage = limit,
            )
        }
}
