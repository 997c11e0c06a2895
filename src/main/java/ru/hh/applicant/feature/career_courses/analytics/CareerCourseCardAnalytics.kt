/*
 * Sends analytics for career course cards, one event when a card is shown and one when it is
 * clicked. Each event can be built from a CareerCoursePreviewAnalyticsInfo, which toCourseParams
 * turns into a tag map. It can also be built from a tag map the caller has already made. Every
 * method sends through AnalyticsContext.DEFAULT and takes the hhLabel from the given HhtmContext.
 */
package ru.hh.applicant.feature.career_courses.analytics

import analytics.AnalyticsContext
import analytics.send
import analytics.sendSimple

import career.courses.preview.CareerCoursePreviewAnalyticsInfo

import map_utils.stringMapOf

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

import toothpick.InjectConstructor

@InjectConstructor
class CareerCourseCardAnalytics {

  /**
   * Maps each preview field to its tag name. Fields turned into text with toString are the course,
   * provider and skill ids, the index and the price. The other fields go in as they are.
   */
  private fun CareerCoursePreviewAnalyticsInfo.toCourseParams(): Map<String, String> = stringMapOf(
    TAG_COURSE_ID to courseId.toString(),
    TAG_COURSE_NAME to courseName,
    TAG_PURPOSE to purpose,
    TAG_COURSE_FROM to levelFrom,
    TAG_COURSE_TO to levelTo,
    TAG_PROVIDER_ID to providerId.toString(),
    TAG_PROVIDER_NAME to providerName,
    TAG_SKILL_ID to skillId.toString(),
    TAG_COURSE_INDEX to index.toString(),
    TAG_PROFESSION_ID to professionId,
    TAG_COURSE_PRICE to coursePrice.toString(),
  )

  /**
   * Click event with tags built from the course info, sent through send.
   */
  fun logCourseCardClick(courseInfo: CareerCoursePreviewAnalyticsInfo, hhtmContext: BaseHhtmContext) {
    AnalyticsContext.DEFAULT.send(
      eventName = EVENT_CAREER_COURSE_CARD_CLICK,
      hhLabel = hhtmContext.hhLabel,
      diffTags = courseInfo.toCourseParams(),
    )
  }

  /**
   * Same event as logCourseCardClick, but the caller's map is passed unchanged as diffTags, so the
   * caller controls the tag names.
   */
  fun logCourseCardClickParams(courseInfo: Map<String, String>, hhtmContext: BaseHhtmContext) {
    AnalyticsContext.DEFAULT.send(
      eventName = EVENT_CAREER_COURSE_CARD_CLICK,
      hhLabel = hhtmContext.hhLabel,
      diffTags = courseInfo,
    )
  }

  /**
   * Show event sent through sendSimple rather than send, with the same tags as the click event.
   */
  fun logCourseCardShow(courseInfo: CareerCoursePreviewAnalyticsInfo, hhtmContext: BaseHhtmContext) {
    AnalyticsContext.DEFAULT.sendSimple(
      eventName = EVENT_CAREER_COURSE_CARD_SHOW,
      hhLabel = hhtmContext.hhLabel,
      diffTags = courseInfo.toCourseParams(),
    )
  }

  /**
   * Show event with a caller-built tag map, passed through unchanged.
   */
  fun logCourseCardShowParams(courseInfo: Map<String, String>, hhtmContext: BaseHhtmContext) {
    AnalyticsContext.DEFAULT.sendSimple(
      eventName = EVENT_CAREER_COURSE_CARD_SHOW,
      hhLabel = hhtmContext.hhLabel,
      diffTags = courseInfo,
    )
  }

  private companion object {
    private const val EVENT_CAREER_COURSE_CARD_SHOW = "career_course_card"
    /**
     * Both event names hold the same string, so show and click differ only in which send function
     * carries them.
     */
    private const val EVENT_CAREER_COURSE_CARD_CLICK = "career_course_card"

    private const val TAG_COURSE_ID = "courseId"
    private const val TAG_COURSE_NAME = "courseName"
    private const val TAG_PURPOSE = "purpose"
    private const val TAG_COURSE_FROM = "levelFrom"
    private const val TAG_COURSE_TO = "levelTo"
    private const val TAG_PROVIDER_ID = "providerId"
    private const val TAG_PROVIDER_NAME = "providerName"
    private const val TAG_SKILL_ID = "skillId"
    private const val TAG_COURSE_INDEX = "courseIndex"
    private const val TAG_PROFESSION_ID = "professionId"
    private const val TAG_COURSE_PRICE = "coursePrice"
  }
}
