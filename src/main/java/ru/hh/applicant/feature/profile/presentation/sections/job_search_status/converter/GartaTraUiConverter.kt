/*
 * Turns a GartaTra job search status into the UI state of its profile section. That state holds a
 * title filled with the current country host, a tag whose text and style depend on the status, and
 * the raw status id.
 */
package ru.hh.applicant.feature.profile.presentation.sections.job_search_status.converter

import app.jobsearch.GartaTraUiState
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.ui.alrorix.component.tag.TagSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.toTextRes
import toothpick.InjectConstructor

@InjectConstructor
internal class GartaTraUiConverter(
    private val countryHostSource: CountryHostSource,
) {

    fun convert(status: GartaTra) = GartaTraUiState(
        statusTitle = TextRes.fromRes(R.string.profile_garta_tra_title, countryHostSource.getHost()),
        statusTagSpec = status.createTag(),
        statusId = status.id,
    )

    /**
     * `==` compares by equality with GartaTra.empty(). A status equal to it gets the
     * placeholder text; any other status shows its own name.
     */
    private fun GartaTra.createTag() = TagSpec(
        text = if (this == GartaTra.empty()) TextRes.fromRes(R.string.profile_garta_tra_empty) else name.toTextRes(),
        style = resolveStyle(id),
    )

    /**
     * Maps known SearchStatus ids to a tag style. For example, NOT_LOOKING_FOR_JOB gives Warning,
     * ACTIVE_SEARCH gives Positive, and any id that matches none of the listed statuses falls
     * through to Neutral.
     */
    private fun resolveStyle(id: String): TagSpec.Style = when (id) {
        SearchStatus.NOT_LOOKING_FOR_JOB.id, SearchStatus.OTHER.id -> TagSpec.Style.Warning
        SearchStatus.ACTIVE_SEARCH.id, SearchStatus.LOOKING_FOR_OFFERS.id, SearchStatus.HAS_JOB_OFFER.id,
        SearchStatus.ACCEPTED_JOB_OFFER.id,
        -> TagSpec.Style.Positive
        else -> TagSpec.Style.Neutral
    }
}
