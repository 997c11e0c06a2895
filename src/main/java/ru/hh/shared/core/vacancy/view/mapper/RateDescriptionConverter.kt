/*
 * Turns a rating summary into one header string; the hidden flag takes priority over the rating
 * data.
 */
package ru.hh.shared.core.vacancy.view.mapper

import res.HeaderStringIds
import res.StringIds
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class RateDescriptionConverter(private val resources: ResourceSource) {

    fun buildRateDescription(totalRating: Float, reviewsCount: Int, reviewsAreHidden: Boolean): String {
        return when {
            reviewsAreHidden -> resources.getString(HeaderStringIds.reviewsHidden)
            // A zero rating or a zero count shows the no-reviews text; e.g. a rating of 4.5 with 0
            // reviews still gives no reviews, while 3 reviews gives the plural string with 3 as
            // both quantity and argument.
            totalRating == 0F || reviewsCount == 0 -> resources.getString(HeaderStringIds.noReviews)
            else -> resources.getQuantityString(StringIds.reviewsCount, reviewsCount, reviewsCount)
        }
    }
}
