package ru.hh.applicant.feature.marketplace.core.common.presentation.converter

import items.MentorListItem
import mentormodel.MentorItem
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import strings.StringIds
import toothpick.InjectConstructor

/**
 * A mentor as their card shows them: the rating with the number of reviews, and the lowest price
 * of their services.
 */
@InjectConstructor
class MentorUiConverter(
    private val resourceSource: ResourceSource,
) {

    fun convert(mentor: MentorItem): MentorListItem.Card = MentorListItem.Card(
        id = mentor.id,
        name = mentor.name,
        position = mentor.position,
        description = mentor.description,
        photoUrl = mentor.photoUrl,
        rating = mentor.rating?.let { resourceSource.format(StringIds.mentorRating, it, mentor.reviewCount) },
        tags = mentor.tags,
        price = mentor.minPrice?.let { resourceSource.format(StringIds.mentorPriceFrom, it) },
    )
}
