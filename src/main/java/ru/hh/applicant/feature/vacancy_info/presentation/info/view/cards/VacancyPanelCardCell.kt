/*
 * Draws one statistics panel as a Compose cell inside the design-system theme: a column of two
 * texts on a rounded background. The click callback gets the panel's type, so one handler can
 * serve both panels.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.view.cards

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.VacancyPanelType
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme

/**
 * One of the vacancy card's statistics panels ([type]: responses or viewers now): its [title] over its [subtitle] on
 * the panel's colour [style], or on nothing when [isTransparent] (a branded page shows through); a tap hands the
 * panel's type to [onVacancyPanelClick].
 */
class VacancyPanelCardCell(
    private val type: VacancyPanelType,
    private val title: String,
    private val subtitle: String,
    @ColorRes private val style: Int,
    private val isTransparent: Boolean,
    private val onVacancyPanelClick: (VacancyPanelType) -> Unit,
) : GartaNex() {

    /**
     * The diffing inputs are the type and the four drawn values; the click callback is not among
     * them. A new value drawn in renderContent but left out of this list is not seen by the
     * diffing.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(type, listOf(title, subtitle, style, isTransparent))

    override fun renderContent(view: ComposeView) {
        view.setContent {
            HHTheme {
                // The colour resource is only read when the panel is not transparent, so style is
                // ignored on a branded page.
                val background = if (isTransparent) Color.Transparent else colorResource(style)
                // The modifiers run in order. The tag, e.g. "vacancy_panel_views" for VIEWS, names
                // the panel for tests. The background and the click area cover the whole rounded
                // panel, and the padding comes last, so the texts sit 16dp inside both.
                Column(
                    Modifier.fillMaxWidth()
                        .testTag("vacancy_panel_${type.name.lowercase()}")
                        .background(background, RoundedCornerShape(12.dp))
                        .clickable { onVacancyPanelClick(type) }
                        .padding(16.dp)
                ) {
                    Text(title)
                    Text(subtitle)
                }
            }
        }
    }
}
