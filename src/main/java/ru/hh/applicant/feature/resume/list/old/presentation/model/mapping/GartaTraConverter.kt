/*
 * Builds the one-cell list that shows the user's job search status. Each call reads the current
 * statuses from LocalUserSource, so the cell reflects the status at that moment. The status name
 * becomes the title; when there are no statuses, no gartaTra, or no name, the default title from
 * JobStatusFeatureSource is used. The status id is mapped to a cell type, and the result is
 * wrapped in a ProfilePersonalInfoCell with the caller's click and shown callbacks, margins and
 * blocked flag.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.model.mapping

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import cells.base.BaseCell
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info.ProfilePersonalInfoCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info.ProfilePersonalInfoCellType
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info.ProfilePersonalInfoUiModel
import sources.JobStatusFeatureSource
import sources.LocalUserSource
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 0)
class GartaTraConverter(
    private val localUserSource: LocalUserSource,
    private val jobStatusFeatureSource: JobStatusFeatureSource
) {

    fun convertContent(
        gartaTraCellClickListener: () -> Unit,
        gartaTraCellShownListener: (id: String?) -> Unit,
        bottomMarginDp: Int,
        topMarginDp: Int,
        isProfileBlocked: Boolean
    ): List<BaseCell> {
        val gartaTraUserInfo = localUserSource.getUserStatuses()
        val gartaTra = gartaTraUserInfo?.gartaTra
        val gartaTraName = gartaTra?.name

        // Captures the id read during this call; with no status it reports null.
        val onShownListener = {
            gartaTraCellShownListener(gartaTra?.id)
        }

        // The caller's top and bottom margins become the model's paddings, and the model never has
        // an avatar.
        val profilePersonalInfoData = ProfilePersonalInfoUiModel(
            id = "job_search_status",
            topPadding = topMarginDp,
            bottomPadding = bottomMarginDp,
            title = gartaTraName ?: jobStatusFeatureSource.getDefaultStatusTitle(),
            avatar = null,
            isBlocked = isProfileBlocked,
            type = mapToCellType(gartaTra?.id)
        )

        // The test tag lets UI tests find this cell through Compose semantics.
        val gartaTraCell = ProfilePersonalInfoCell(
            onClick = gartaTraCellClickListener,
            onShown = onShownListener,
            profilePersonalInfoCellUiModel = profilePersonalInfoData,
            modifier = Modifier.testTag(JOB_STATUS_CELL_TEST_TAG)
        )

        return listOf(gartaTraCell)
    }

    /**
     * Matches on the raw id. A null id or one that is not listed, such as an id introduced later,
     * falls to NOT_SPECIFIED, the same result as the explicit NOT_SPECIFIED id.
     */
    private fun mapToCellType(gartaTraId: String?): ProfilePersonalInfoCellType = when (gartaTraId) {
        SearchStatus.ACTIVE_SEARCH.id -> ProfilePersonalInfoCellType.ACTIVE_SEARCH
        SearchStatus.LOOKING_FOR_OFFERS.id -> ProfilePersonalInfoCellType.LOOKING_FOR_OFFERS
        SearchStatus.NOT_LOOKING_FOR_JOB.id -> ProfilePersonalInfoCellType.NOT_LOOKING_FOR_JOB
        SearchStatus.HAS_JOB_OFFER.id -> ProfilePersonalInfoCellType.HAS_JOB_OFFER
        SearchStatus.ACCEPTED_JOB_OFFER.id -> ProfilePersonalInfoCellType.ACCEPTED_JOB_OFFER
        SearchStatus.NOT_SPECIFIED.id -> ProfilePersonalInfoCellType.NOT_SPECIFIED

        SearchStatus.OTHER.id -> ProfilePersonalInfoCellType.OTHER
        else -> ProfilePersonalInfoCellType.NOT_SPECIFIED
    }

    private companion object {
        private const val JOB_STATUS_CELL_TEST_TAG = "profile_base_ui_job_search_status_cell"
    }
}
