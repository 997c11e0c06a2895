/*
 * Turns DidNotWorkHereParams into the state for the "did not work here" view: a centred two-line
 * title made from the employer name, an optional secondary subtitle, and the logo URL passed
 * through.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.did_not_work_here

import db.StringResIds
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import textres.toTextRes
import toothpick.InjectConstructor

@InjectConstructor
class DidNotWorkHereUiStateConverter(
    private val resourceSource: ResourceSource
) {
    fun toUiState(params: DidNotWorkHereParams): DidNotWorkHereUiState {
        val title = TitleSpec.TitleText(
            text = resourceSource.getString(StringResIds.did_not_work_here_title, params.employerName).toTextRes(),
            maxLines = 2,
        )
        // A null jobDescription leaves the title spec with no description.
        val subtitle = params.jobDescription?.let {
            TitleSpec.TitleText(
                text = it.toTextRes(),
                style = TitleSpec.TitleText.TitleTextStyle.Secondary,
                maxLines = 2,
            )
        }
        val titleSpec = TitleSpec(
            title = title,
            description = subtitle,
            alignment = TitleSpec.TitleAlignment.Center,
        )
        return DidNotWorkHereUiState(
            titleSpec = titleSpec,
            logoUrl = params.logoUrl
        )
    }
}
