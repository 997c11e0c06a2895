/*
 * Draws one employer badge card in Compose as an item of a cells list, taking all it shows from
 * its EmployerBadgeCardUiParams. The card's type does three jobs: it is passed to the click
 * listener on a tap, and it names both the card's test tag and its list key.
 */
package ru.hh.shared.core.ui.employers_badges.alrorix.cell

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/** A badge card about the employer: its icon, its big text and its small one under it; a tap opens what it tells of. */
@Immutable
data class EmployerBadgeCardUiModel(private val params: EmployerBadgeCardUiParams) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        // Padding comes before clickable, so the 8dp lies outside the tap area. The test tag uses
        // the lowercased type name, so a type named FOO gives employer_badge_card_foo.
        Column(
            modifier = modifier.padding(8.dp).clickable { params.clickListener(params.badgeCardType) }
                .testTag(TAG_PREFIX + params.badgeCardType.name.lowercase()),
        ) {
            Image(painter = painterResource(params.icon.id), contentDescription = null, modifier = Modifier.size(24.dp))
            AlrorixText(spec = MTextSpec(params.primaryTextString, AlrorixTextTypography.SubtitleSemibold2))
            AlrorixText(spec = MTextSpec(params.secondaryTextString, AlrorixTextTypography.LabelRegular4, MTextSpec.Style.Secondary))
        }
    }

    /**
     * Unlike the test tag, the key keeps the type name's case. Cards are told apart only by type,
     * so two cards of one type in a list share a key.
     */
    override val key: String
        get() = TAG_PREFIX + params.badgeCardType.name

    companion object {
        const val TAG_PREFIX = "employer_badge_card_"
    }
}
