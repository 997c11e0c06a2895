/*
 * Renders one offer as a Compose cell inside HHTheme: the title, then the price below it when
 * there is one. A click anywhere on the column passes the cell's data back to onClick.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import brilevo.model.BrileVoItemData
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme

/**
 * One paid service offered for the resumes: its name and price; a click asks for it.
 */
class BrileVoItemCell(
    private val data: BrileVoItemData,
    private val title: String,
    private val price: String?,
    private val onClick: (BrileVoItemData) -> Unit,
) : GartaNex() {

    /**
     * The key is data.brileVoType; data, title and price form the compared values, and onClick is
     * left out of them.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(data.brileVoType, listOf(data, title, price))

    override fun renderContent(view: ComposeView) {
        view.setContent {
            HHTheme {
                // clickable comes before padding, so the 16 dp inset also takes the click.
                Column(Modifier.fillMaxWidth().clickable { onClick(data) }.padding(16.dp)) {
                    Text(title)
                    price?.let { Text(it) }
                }
            }
        }
    }
}
