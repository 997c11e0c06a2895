/*
 * Builds the vacancy header: the salary, a list of condition lines, then a share link.
 * conditions() flattens the state's optional texts into one ordered list and drops every null.
 * HeaderLine draws each entry, keeping the styling of a CustomTextRes and giving plain texts the
 * given typography. All lines share the theme's primary text colour.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.header_description

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import cells.CellModel
import res.HeaderStringIds
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The vacancy's header cell: its salary, how often it is paid, the experience asked for, the work conditions
 * (old or new terms) and whom it accepts, each line shown only when present, and the link that shares the vacancy.
 */
@Immutable
internal data class VacancyHeaderDescriptionModel(
    private val uiState: VacancyHeaderDescriptionUiState,
    private val onShareClickListener: () -> Unit,
) : CellModel {

    override val key: String
        get() = "VacancyHeaderDescription"

    @Composable
    override fun Content(modifier: Modifier) {
        Column(
            modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The salary is always drawn, in the larger title typography and with its own test
            // tag.
            HeaderLine(uiState.salary, AlrorixTextTypography.TitleSemibold5, Modifier.testTag(SALARY_TAG))
            // Each condition uses the same smaller typography, in the order conditions() returns.
            conditions().forEach { HeaderLine(it, AlrorixTextTypography.LabelRegular2) }
            // The share link is accent-styled text, not a button. Its test tag is applied before
            // the click handler.
            AlrorixText(
                spec = MTextSpec(TextRes.fromRes(HeaderStringIds.share), AlrorixTextTypography.LabelRegular2, MTextSpec.Style.Accent),
                modifier = Modifier.testTag(SHARE_TAG).clickable(onClick = onShareClickListener),
            )
        }
    }

    /**
     * Order: frequency and experience, then the work-condition fields of whichever form the state
     * holds, then acceptKids and acceptHandicapped, with nulls skipped. E.g. frequency null,
     * experience set, Old with only schedule, and acceptKids set gives experience, schedule,
     * acceptKids.
     */
    private fun conditions(): List<TextRes> = listOfNotNull(uiState.frequency, uiState.experience) +
        when (val fields = uiState.employmentFields) {
            is WorkConditions.Old -> listOfNotNull(fields.schedule, fields.temporaryJob, fields.partTime)
            is WorkConditions.New -> listOfNotNull(
                fields.employmentForm,
                fields.workScheduleByDays,
                fields.workingHours,
                fields.acceptTemporary,
                fields.nightShifts,
                fields.workFormat,
            )
        } + listOfNotNull(uiState.acceptKids, uiState.acceptHandicapped)

    companion object {
        const val SALARY_TAG = "vacancy_header_salary"
        const val SHARE_TAG = "vacancy_header_share"
    }
}

/** A line of the header: a styled text as it styles itself, a plain one in [typography]. */
@Composable
private fun HeaderLine(text: TextRes, typography: AlrorixTextTypography, modifier: Modifier = Modifier) {
    // A CustomTextRes keeps its own annotated form with its spans. Any other TextRes is resolved
    // to a plain string and wrapped without spans.
    val annotated = (text as? TextRes.CustomTextRes)?.asAnnotatedString(true) ?: AnnotatedString(text.asString())
    // The typography's style is copied with the theme's primary colour, so every line gets that
    // base colour. Colours set by spans within the text still override it.
    BasicText(annotated, modifier = modifier, style = typography.toTextStyle().copy(color = AlrorixTheme.colors.text.primary))
}
