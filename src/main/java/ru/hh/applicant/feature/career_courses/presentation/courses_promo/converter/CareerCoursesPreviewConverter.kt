/*
 * Maps domain career courses to the preview model of the courses promo. toPreview keeps the list
 * order and tags each item with its position. toPreviewItem then copies fields one by one, so
 * missing nested parts such as provider, level or duration become null fields. Price and duration
 * text come from the two private helpers, and only the duration text reads strings through the
 * injected ResourceSource.
 */
package ru.hh.applicant.feature.career_courses.presentation.courses_promo.converter

import career.courses.CareerCourseIcon
import career.courses.CareerCoursePreviewItem
import career.courses.CareerCoursesPreview
import ru.hh.applicant.feature.career_courses.domain.courses.model.CareerCourse
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import strings.AlertStringIds
import toothpick.InjectConstructor

@InjectConstructor
class CareerCoursesPreviewConverter(
    private val resourceSource: ResourceSource
) {

    /**
     * total is passed through as given rather than taken from rawItems.size, so an empty list
     * still carries the caller's total.
     */
    fun toPreview(rawItems: List<CareerCourse>, total: Int): CareerCoursesPreview {
        val items = rawItems.mapIndexed { index, rawItem ->
            toPreviewItem(index, rawItem)
        }
        return CareerCoursesPreview(courses = items, total = total)
    }

    private fun toPreviewItem(index: Int, rawItem: CareerCourse): CareerCoursePreviewItem =
        CareerCoursePreviewItem(
            courseId = rawItem.id,
            name = rawItem.name,
            icon = CareerCourseIcon(
                lightIconUrl = rawItem.provider?.icon?.lightIconUrl,
                darkIconUrl = rawItem.provider?.icon?.darkIconUrl,
                defaultIconUrl = rawItem.provider?.icon?.defaultIconUrl
            ),
            advertLink = rawItem.advert?.link,
            levelFrom = rawItem.level?.from,
            levelTo = rawItem.level?.to,
            duration = formatExperience(
                level = rawItem.level?.from,
                durationValue = rawItem.duration?.value,
                durationType = rawItem.duration?.type
            ),
            link = rawItem.link,
            purpose = rawItem.purpose.name,
            providerId = rawItem.provider?.id,
            providerName = rawItem.provider?.name,
            skillId = rawItem.skill?.id,
            index = index,
            professionId = rawItem.profession?.id.toString(),
            coursePrice = resolvePrice(rawItem)
        )

    // Prefers the discounted price, then the full price, then the monthly price.
    private fun resolvePrice(course: CareerCourse): Int =
        course.price?.discountAmount ?: course.price?.fullAmount ?: course.price?.amountPerMonth ?: 0

    /**
     * Picks a template by which parts exist. For example, level "2", value 6 and type "months"
     * give EXPERIENCE_FROM filled with all three. No level gives EXPERIENCE with value and type.
     * Otherwise the level itself is returned, so "2" with no type yields "2", and all null yields
     * null.
     */
    private fun formatExperience(level: String?, durationValue: Int?, durationType: String?): String? =
        when {
            durationValue != null && durationType != null && level != null ->
                resourceSource.getString(AlertStringIds.EXPERIENCE_FROM, level, durationValue, durationType)

            level == null && durationValue != null && durationType != null ->
                resourceSource.getString(AlertStringIds.EXPERIENCE, durationValue, durationType)

            else -> level
        }
}
