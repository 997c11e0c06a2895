/*
 * Draws a key-skills cell as a column: a title from string resources, a 16 dp gap, and then one
 * medium neutral tag for each skill title in the private state. FlowRow wraps the tags onto new
 * lines, with 12 dp spacing on both axes. Content only reads the state and never changes it.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.key_skills

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import com.google.accompanist.flowlayout.FlowRow
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.tag.AlrorixTag
import ru.hh.shared.core.ui.alrorix.component.tag.TagSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import res.HeaderStringIds
import textres.toTextRes

@Immutable
data class VacancyKeySkillsModel(
    private val state: VacancyKeySkillsUiState
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        // Padding is set only on start, top and end, so the bottom edge gets none.
        Column(
            modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AlrorixText(
                spec = MTextSpec(
                    text = TextRes.fromRes(HeaderStringIds.key_skills_title),
                    typography = AlrorixTextTypography.TitleSemibold5
                )
            )
            AlrorixSpacer(size = 16.dp)
            // mainAxisSpacing separates tags within a row, and crossAxisSpacing separates wrapped
            // rows. With an empty titles list, the title and spacer still render but no tags
            // appear.
            FlowRow(mainAxisSpacing = 12.dp, crossAxisSpacing = 12.dp) {
                // Tags follow list order, and duplicate titles produce duplicate tags.
                state.titles.forEach {
                    AlrorixTag(
                        spec = TagSpec(
                            text = it.toTextRes(),
                            size = TagSpec.Size.Medium,
                            style = TagSpec.Style.Neutral
                        )
                    )
                }
            }
        }
    }

    /**
     * The key is a constant, so every instance reports the same key whatever its titles.
     */
    override val key: String
        get() = "VacancyKeySkills"
}
