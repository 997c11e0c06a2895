/*
 * Reports the career main screen's events under the CAREER_MAIN screen context. Each of the four
 * card taps goes through trackClick with its own fixed button name. A shown course goes through
 * trackShow, with the course flattened into string parameters by toParams below.
 */
package ru.hh.applicant.feature.career.analytics

import career.courses.preview.CareerCoursePreviewAnalyticsInfo
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * The career main screen's events: its cards' taps and the courses and banner it shows.
 */
@InjectConstructor
class CareerMainScreenAnalytics : ScreenAnalytics(HhtmContext.CAREER_MAIN) {

    /**
     * Each tap method names only its event; the screen context comes from the constructor argument
     * given to ScreenAnalytics.
     */
    fun trackGoalClick() = trackClick(buttonName = EVENT_GOAL)

    fun trackCoursesCardClick() = trackClick(buttonName = EVENT_COURSES_CARD)

    fun trackFindExpertClick() = trackClick(buttonName = EVENT_FIND_EXPERT)

    fun trackAllArticlesClick() = trackClick(buttonName = EVENT_ALL_ARTICLES)

    /**
     * The params map leaves out each optional field that is null: a course without a provider
     * reports neither providerId nor providerName, while courseId, index and coursePrice are
     * always sent as strings.
     */
    fun trackCourseShown(info: CareerCoursePreviewAnalyticsInfo) = trackShow(EVENT_COURSE, info.toParams())

    private companion object {
        const val EVENT_GOAL = "career_goal"
        const val EVENT_COURSES_CARD = "career_courses_card"
        const val EVENT_FIND_EXPERT = "career_find_expert"
        const val EVENT_ALL_ARTICLES = "career_all_articles"
        const val EVENT_COURSE = "career_course_card"
    }
}

/**
 * The course as the course card events report it; fields the course lacks are left out.
 */
internal fun CareerCoursePreviewAnalyticsInfo.toParams(): Map<String, String> = listOfNotNull(
    "courseId" to courseId.toString(),
    "courseName" to courseName,
    "purpose" to purpose,
    levelFrom?.let { "levelFrom" to it },
    levelTo?.let { "levelTo" to it },
    providerId?.let { "providerId" to it.toString() },
    providerName?.let { "providerName" to it },
    skillId?.let { "skillId" to it.toString() },
    "index" to index.toString(),
    "professionId" to professionId,
    "coursePrice" to coursePrice.toString(),
).toMap()
