package ru.hh.applicant.core.ui.employers_card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import employers.serp.EmployersSERPTestTags

/**
 * An employer card of an employers list: the employer's name, address and what the card says of it; a tap
 * reports the card and its position.
 */
@Composable
fun EmployersSERP(
    card: EmployerCardModel,
    position: Int,
    onClick: (EmployerCardModel, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    EmployerCardRow(card, position, modifier.clickable { onClick(card, position) })
}

/**
 * The row of an employer card, with [trailing] content at its end.
 */
@Composable
fun EmployerCardRow(
    card: EmployerCardModel,
    position: Int,
    modifier: Modifier = Modifier,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag(EmployersSERPTestTags.indexedCardTag(position))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = card.name)
            card.address?.let { Text(text = it) }
            (card.vacancy as? EmployerCardContent.EmployerCardImage)?.let { Text(text = it.text) }
        }
        trailing?.invoke(this)
    }
}
