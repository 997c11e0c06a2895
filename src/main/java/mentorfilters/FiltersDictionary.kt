package mentorfilters

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.hh.applicant.feature.marketplace.core.common.domain.model.MentorProfCategory
import ru.hh.applicant.feature.marketplace.mentor_list.domain.model.MentorPurpose

/**
 * What the mentor list can be filtered by: the purposes and the professional categories.
 */
@Serializable
data class FiltersDictionary(
    val purposes: List<MentorPurpose> = emptyList(),
    @SerialName("prof_categories") val profCategories: List<MentorProfCategory> = emptyList(),
)
