/*
 * Screen analytics for the career courses list, tied to HhtmContext.CAREER_COURSES through the
 * ScreenAnalytics base class. Content events report whether a tab has courses or is empty. Sort
 * events report opening the sort and the chosen type, both sent through the base class's
 * trackSimpleEvent.
 */
package ru.hh.applicant.feature.career_courses.analytics

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.career_courses.presentation.courses_list.model.CareerCourseTab
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

import toothpick.InjectConstructor

@InjectConstructor
class CareerCoursesScreenAnalytics : ScreenAnalytics(HhtmContext.CAREER_COURSES) {
  /**
   * Maps the tab to its purpose value, for example SKILL gives "SKILL". It then sends one content
   * event tagged with that purpose and the given type. Adding a new CareerCourseTab means adding a
   * branch here, since the when must cover every value.
   */
  private fun trackContentType(tab: CareerCourseTab, type: String) {
    val purpose = when (tab) {
      CareerCourseTab.ALL -> TAG_VALUE_ALL
      CareerCourseTab.PROFESSION -> TAG_VALUE_PROFESSION
      CareerCourseTab.SKILL -> TAG_VALUE_SKILL
    }
    trackEvent(
      elementName = EVENT_CAREER_COURSES_CONTENT,
      extraData = mapOf(TAG_TYPE to type, TAG_PURPOSE to purpose),
    )
  }

  /**
   * For example, PROFESSION sends type HAS_COURSE and purpose PROFESSION.
   */
  fun trackContentWithCourses(tab: CareerCourseTab) {
    trackContentType(tab, TAG_VALUE_TYPE_HAS_COURSE)
  }

  fun trackContentEmpty(tab: CareerCourseTab) {
    trackContentType(tab, TAG_VALUE_TYPE_EMPTY)
  }

  fun trackSortOpen() {
    trackSimpleEvent(EVENT_CAREER_COURSE_SORT_OPEN)
  }

  /**
   * The type string is sent as the value of the type tag exactly as given.
   */
  fun trackSortChoose(type: String) {
    trackSimpleEvent(EVENT_CAREER_COURSE_SORT_CHOOSE, mapOf(TAG_TYPE to type))
  }
}

/**
 * These constants are private to this file, and both content and sort events share TAG_TYPE.
 */
private const val EVENT_CAREER_COURSES_CONTENT = "career_courses_content"
private const val TAG_TYPE = "type"
private const val TAG_PURPOSE = "purpose"
private const val TAG_VALUE_TYPE_HAS_COURSE = "HAS_COURSE"
private const val TAG_VALUE_TYPE_EMPTY = "EMPTY"
private const val TAG_VALUE_ALL = "ALL"
private const val TAG_VALUE_PROFESSION = "PROFESSION"
private const val TAG_VALUE_SKILL = "SKILL"

private const val EVENT_CAREER_COURSE_SORT_OPEN = "career_course_sort_open"
private const val EVENT_CAREER_COURSE_SORT_CHOOSE = "career_course_sort_choose"
