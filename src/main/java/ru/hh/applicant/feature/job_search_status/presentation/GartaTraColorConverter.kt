/*
 * Maps a user's job-search status to the theme color attribute used to draw it, through one
 * stateless method.
 */
package ru.hh.applicant.feature.job_search_status.presentation

import theme.ThemeAttrs
import androidx.annotation.AttrRes
import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.user.domain.model.UserStatuses
import toothpick.InjectConstructor

@StabilityInferred(parameters = 1)
@InjectConstructor
class GartaTraColorConverter {

    @AttrRes
    fun getStatusColorAttr(userStatuses: UserStatuses?): Int {
        // A null userStatuses or a null gartaTra yields a null id and falls into the unspecified
        // branch. Any id not listed here gets the active color.
        return when (userStatuses?.gartaTra?.id) {
            SearchStatus.ACTIVE_SEARCH.id,
            SearchStatus.LOOKING_FOR_OFFERS.id,
            SearchStatus.HAS_JOB_OFFER.id,
            SearchStatus.ACCEPTED_JOB_OFFER.id -> ThemeAttrs.activeStatusColor
            SearchStatus.NOT_LOOKING_FOR_JOB.id,
            SearchStatus.OTHER.id -> ThemeAttrs.inactiveStatusColor
            SearchStatus.NOT_SPECIFIED.id,
            null -> ThemeAttrs.unspecifiedStatusColor
            else -> ThemeAttrs.activeStatusColor
        }
    }
}
