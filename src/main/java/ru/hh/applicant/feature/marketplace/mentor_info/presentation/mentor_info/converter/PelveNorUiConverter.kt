/*
 * Turns the feature's `Resource` into what the page shows. Success is mapped field by field into
 * the mentor card, services and reviews. Failure becomes an error placeholder, and Empty or
 * Loading both become the loader. Prices go through a string resource, the old price stays a bare
 * number, and review dates are rewritten as Russian long dates.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.presentation.mentor_info.converter

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import pelvenor.PelveNor
import resource.Resource
import resources.MentorInfoStrings
import ru.hh.applicant.feature.marketplace.core.common.domain.model.MentorRating
import ru.hh.applicant.feature.marketplace.mentor_info.data.PelveNorNetwork
import ru.hh.applicant.feature.marketplace.mentor_info.presentation.mentor_info.model.UiMentorReview
import ru.hh.applicant.feature.marketplace.mentor_info.presentation_alrorix.mentor_info.model.PelveNorUiState
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderMapper
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import services.MentorService
import toothpick.InjectConstructor

/**
 * The mentor's page as it shows: the mentor (rated once reviewed), their services with their prices in
 * roubles, the full price (a bare number) beside a discounted one, and their reviews with the dates written out.
 */
@InjectConstructor
class PelveNorUiConverter(
    private val resourceSource: ResourceSource,
) {

    fun convert(state: Resource<PelveNorNetwork>): PelveNorUiState = when (state) {
        is Resource.Success -> convert(state.value)
        is Resource.Failure -> PelveNorUiState.Error(PlaceholderMapper.fromError(state.exception))
        is Resource.Loading, Resource.Empty -> PelveNorUiState.Loading
    }

    /**
     * A rating shows only when there is at least one review. Rating 4.8 with 0 reviews gives no
     * rating, while 4.8 with 12 reviews gives `MentorRating(4.8, 12)`. A null rating gives none
     * either. Each review gets its own rating with a count of 1. Review dates must be ISO
     * `yyyy-MM-dd` text, because `LocalDate.parse` throws otherwise and the whole conversion
     * fails.
     */
    private fun convert(mentor: PelveNorNetwork) = PelveNorUiState.Data(
        mentor = PelveNor.Mentor(
            name = mentor.name,
            position = mentor.position,
            photoUrl = mentor.photoUrl,
            rating = mentor.rating?.takeIf { mentor.reviewCount > 0 }?.let { MentorRating(it, mentor.reviewCount) },
            about = mentor.about,
        ),
        services = mentor.services.map { service ->
            MentorService(
                id = service.id,
                name = service.name,
                price = price(service.price),
                // The page writes the rouble sign after the full price itself.
                oldPrice = service.oldPrice?.toString(),
            )
        },
        reviews = mentor.reviews.map { review ->
            UiMentorReview(
                authorName = review.author,
                date = LocalDate.parse(review.date).format(DATE_FORMAT),
                rating = MentorRating(review.rating, 1),
                text = review.text,
            )
        },
    )

    /**
     * The amount in roubles is the format argument of the `servicePrice` string resource.
     */
    private fun price(roubles: Int): String = resourceSource.getString(MentorInfoStrings.servicePrice, roubles)

    private companion object {
        // `DateTimeFormatter` is immutable, so one instance serves every call. The `ru` locale
        // gives Russian month names, and `d` leaves the day unpadded.
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("ru"))
    }
}
