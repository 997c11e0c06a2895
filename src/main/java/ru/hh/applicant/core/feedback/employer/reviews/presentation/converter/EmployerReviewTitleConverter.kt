/*
 * Chooses a display title for a review: its own title if non-empty, else its position, else a
 * default string from resources.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.converter

import ru.hh.shared.core.model.feedback.employer.EmployerReviewItemModel
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import resources.ReviewsWidgetStrings

@InjectConstructor
class EmployerReviewTitleConverter(
    private val resourceSource: ResourceSource
) {
    /**
     * Example: an empty title with position "Developer" gives "Developer"; an empty title and an
     * empty position give the default string.
     */
    fun resolveTitle(item: EmployerReviewItemModel): String = when {
        item.title.isNotEmpty() -> item.title
        item.title.isEmpty() && item.position.isNotEmpty() -> item.position
        else -> resourceSource.getString(ReviewsWidgetStrings.app_metrika_default_review_title)
    }
}
