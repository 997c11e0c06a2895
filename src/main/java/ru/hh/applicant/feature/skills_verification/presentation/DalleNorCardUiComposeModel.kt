/*
 * Draws the verification card from a DalleNorCardSpec as a padded column with 8dp between rows,
 * showing only the parts the spec provides; the two callbacks come from whoever builds the cell.
 */
package ru.hh.applicant.feature.skills_verification.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cardspec.DalleNorCardSpec
import cardspec.TagGroupSpec
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.tag.AlrorixTag
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText

/**
 * The skills verification card in a list: its title, the verified languages and skills, the
 * validity line (a tap opens the validity sheet) and the button that opens the methods.
 */
@Immutable
class DalleNorCardUiComposeModel(
    private val spec: DalleNorCardSpec,
    private val onValidityClick: () -> Unit,
    private val onCardClick: () -> Unit,
) : CellModel {

    /**
     * A fixed string, so every instance of this cell carries the same key.
     */
    override val key: String = "DalleNorCardUiComposeModel"

    @Composable
    override fun Content(modifier: Modifier) {
        // Any spec that is not a Card draws nothing at all.
        val card = spec as? DalleNorCardSpec.Card ?: return
        Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            AlrorixText(spec = card.title)
            // The tag groups, the validity line and the info line are each skipped when the spec
            // leaves them null; the title and the button always appear.
            card.languageTagGroup?.let { TagGroup(it) }
            card.skillTagGroup?.let { TagGroup(it) }
            // Only the validity line is clickable; the button alone triggers onCardClick.
            card.validityText?.let { Text(text = it.asString(), modifier = Modifier.clickable(onClick = onValidityClick)) }
            card.infoText?.let { Text(text = it.asString()) }
            AlrorixButton(spec = card.button, onClick = onCardClick)
        }
    }

    /**
     * Shows an optional title above the group's tags, which are laid out in one row spaced 4dp
     * apart.
     */
    @Composable
    private fun TagGroup(group: TagGroupSpec) {
        group.title?.let { Text(text = it.asString()) }
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            group.items.forEach { AlrorixTag(spec = it) }
        }
    }
}
