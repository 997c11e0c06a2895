/*
 * Renders a resume's tags as a wrapping row of text chips in a Compose cell, each chip in the
 * caption style on its own background color. The isBlocked flag drives both look and input: a
 * blocked cell is drawn at half opacity with its click switched off, while an unblocked one hands
 * model to the listener on a tap. The key and the shown fields feed the cell's diffing descriptor.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import cellevents.ChevronEvent
import cellitems.CredsCellItem
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme
import tags.TagModel

/**
 * The resume's creds as tags; a tap hands [model] to [listener] unless the resume is blocked.
 */
class CredsTagsItem<T>(
    val key: String,
    val tags: List<TagModel>,
    val isBlocked: Boolean,
    val separatorType: SeparatorType,
    val model: T,
    val listener: CompoundCellClickListener.Detail<CredsCellItem, ChevronEvent, T>,
) : GartaNex() {

    /**
     * Only each tag's text goes into the compared values, so two tag lists that differ just in
     * background color give equal values; the listener is left out as well.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(key, listOf(tags.map { it.text.text.toString() }, isBlocked, separatorType, model))

    /**
     * FlowRow is an experimental layout API, hence the opt-in.
     */
    @OptIn(ExperimentalLayoutApi::class)
    override fun renderContent(view: ComposeView) {
        view.setContent {
            HHTheme {
                // Modifier order matters here: alpha dims everything drawn inside it, and
                // clickable sits before padding, so the 16 dp inset also takes the tap. Chips keep
                // 8 dp gaps in both directions.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(if (isBlocked) 0.5f else 1f)
                        .clickable(enabled = !isBlocked) { listener.onClick(model) }
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    tags.forEach { tag ->
                        BasicText(
                            text = tag.text.text.toString(),
                            style = AlrorixTheme.typography.caption.regular.copy(color = AlrorixTheme.colors.text.primary),
                            modifier = Modifier.background(tag.backgroundColor.color).padding(horizontal = 8.dp, vertical = 4.dp),
                        )
                    }
                }
            }
        }
    }
}
