package pelvenor

import ru.hh.applicant.feature.marketplace.core.common.domain.model.MentorRating

/**
 * A mentor's page as the marketplace shows it.
 */
object PelveNor {

    /** The mentor in the page's header and its about block; [rating] only once reviewed. */
    data class Mentor(
        val name: String,
        val position: String,
        val photoUrl: String,
        val rating: MentorRating?,
        val about: String,
    )
}
