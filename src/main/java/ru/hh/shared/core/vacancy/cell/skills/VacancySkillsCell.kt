/*
 * Renders the key skills state as a Compose cell. renderContent fills the host view with a themed
 * column: a title, a match line when there is one, then a wrapping row of tags. The diffing
 * strategy comes from a fixed name plus the state.
 */
package ru.hh.shared.core.vacancy.cell.skills

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.working.conditions.KeySkillsUiState
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import com.google.accompanist.flowlayout.FlowRow
import gartanex.GartaNex
import res.HeaderStringIds
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.tag.AlrorixTag
import ru.hh.shared.core.ui.alrorix.component.tag.TagSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.design_system.components.tags.Tag
import textres.toTextRes

/**
 * The vacancy's key skills in the list: the title, the match with the resume when it is given, then the skills the
 * resume has (marked) before those it lacks, or all of them.
 */
class VacancySkillsCell(
    private val state: KeySkillsUiState,
) : GartaNex() {

    /**
     * The descriptor gets this cell's fixed name and its state; the state is the only per-cell
     * input.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("VacancySkillsCell", state)

    override fun renderContent(view: ComposeView) {
        view.setContent {
            AlrorixTheme {
                Column(modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
                    AlrorixText(
                        spec = MTextSpec(
                            text = TextRes.fromRes(HeaderStringIds.key_skills_title),
                            typography = AlrorixTextTypography.TitleSemibold5
                        )
                    )
                    // Shown only when the percentage is not null; the number goes into the string
                    // as text, so 75 fills the resource with "75".
                    state.percentage?.let {
                        AlrorixText(
                            spec = MTextSpec(
                                text = TextRes.fromRes(R.string.vacancy_skills_match_percentage, it.toString()),
                                typography = AlrorixTextTypography.ParagraphRegular3
                            )
                        )
                    }
                    // Keeps the tags 16dp below the title, or below the match line when it is
                    // shown.
                    AlrorixSpacer(size = 16.dp)
                    FlowRow(mainAxisSpacing = 12.dp, crossAxisSpacing = 12.dp) {
                        // Matched skills come first in positive style, then key skills and then
                        // gap skills in neutral style; a null list adds nothing. With matched
                        // [Kotlin], key null and gap [SQL], the row is Kotlin (positive) then SQL
                        // (neutral).
                        state.matchedSkills.orEmpty().forEach { Skill(it, TagSpec.Style.Positive) }
                        (state.keySkills.orEmpty() + state.gapSkills.orEmpty()).forEach { Skill(it, TagSpec.Style.Neutral) }
                    }
                }
            }
        }
    }
}

/**
 * One medium-size tag for a skill; its text goes through toTextRes and the caller picks the style.
 */
@androidx.compose.runtime.Composable
private fun Skill(tag: Tag, style: TagSpec.Style) {
    AlrorixTag(spec = TagSpec(text = tag.text.toTextRes(), size = TagSpec.Size.Medium, style = style))
}
