/*
 * Callbacks the host app provides: opening URLs, closing, and reporting enablement.
 */
package ru.hh.applicant.feature.career_courses.facade

import io.reactivex.Observable

interface CareerCoursesHost {
    fun openUrl(url: String)
    fun closeScreen()
    fun observeFeatureEnabled(): Observable<Boolean>
}
