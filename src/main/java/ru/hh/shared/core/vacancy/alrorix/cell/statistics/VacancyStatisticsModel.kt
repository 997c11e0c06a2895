/*
 * Renders a vacancy statistics cell as one or two clickable cards built from a
 * VacancyStatisticsUiState. The cell model's Content passes the state to VacancyStatisticsContent,
 * which picks a Row or a Column from isHorizontal. Both layouts call a VacancyStatisticsCards
 * overload, which picks the old or current card style from oldDesignStyle. It always draws the
 * responses card and draws the viewing card only when that item is non-null. Each card's click
 * passes that item's own dataModel to the item's onClick.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.statistics

import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import cells.CellModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpec
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Current-style card with a secondary background: the icon, a 4dp gap, then the title cut to one
 * line with an ellipsis. The icon and the title each centre themselves vertically, overriding the
 * row's top alignment.
 */
@Composable
private fun <DataModel : Parcelable> VacancyStatisticsCard(item: VacancyStatisticsItem<DataModel>, modifier: Modifier = Modifier) {
    AlrorixCardBySpec(
        spec = CardSpec(
            backgroundStyle = ComponentBackgroundStyle.Secondary,
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space2X),
            borderRadius = AlrorixBorderRadius(all = AlrorixCornerSize.Static200)
        ),
        modifier = modifier,
        onClick = { item.onClick(item.dataModel) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AlrorixIcon(
                modifier = Modifier.align(Alignment.CenterVertically),
                spec = item.icon
            )
            AlrorixSpacer(4.dp)
            AlrorixText(
                spec = item.title,
                modifier = Modifier.align(Alignment.CenterVertically),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Row-scoped overload: every card gets weight(1f), so two cards split the width in half, and a
 * lone responses card fills the whole row.
 */
@Composable
private fun <DataModel : Parcelable> RowScope.VacancyStatisticsCards(
    state: VacancyStatisticsUiState<DataModel>
) {
    if (state.oldDesignStyle) {
        VacancyStatisticsOldDesignSystemCard(
            state.responsesItem,
            Modifier.weight(1f)
        )
        state.viewingItem?.let {
            VacancyStatisticsOldDesignSystemCard(it, Modifier.weight(1f))
        }
    } else {
        VacancyStatisticsCard(
            state.responsesItem,
            Modifier.weight(1f)
        )
        state.viewingItem?.let {
            VacancyStatisticsCard(it, Modifier.weight(1f))
        }
    }
}

/**
 * Overload for the Column branch: no weight is applied, so the cards stack with the Column's 8dp
 * spacing between them.
 */
@Composable
private fun <DataModel : Parcelable> VacancyStatisticsCards(state: VacancyStatisticsUiState<DataModel>) {
    if (state.oldDesignStyle) {
        VacancyStatisticsOldDesignSystemCard(state.responsesItem)
        state.viewingItem?.let {
            VacancyStatisticsOldDesignSystemCard(it)
        }
    } else {
        VacancyStatisticsCard(state.responsesItem)
        state.viewingItem?.let {
            VacancyStatisticsCard(it)
        }
    }
}

@Composable
private fun <DataModel : Parcelable> VacancyStatisticsContent(
    state: VacancyStatisticsUiState<DataModel>,
    modifier: Modifier = Modifier
) {
    // Only the horizontal branch attaches onShown, so the vertical layout never reports that it
    // was shown.
    if (state.isHorizontal) {
        Row(
            modifier = modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp)
                .onShown {
                    // The callback fires only when both analyticsDataModel and onShown are
                    // non-null. Otherwise nothing is reported.
                    state.analyticsDataModel?.let { state.onShown?.invoke(it) }
                },
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The Row lambda's RowScope receiver makes this call resolve to the weighted extension
            // overload rather than the top-level one.
            VacancyStatisticsCards(state)
        }
    } else {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // No RowScope is in scope here, so the unweighted overload runs.
            VacancyStatisticsCards(state)
        }
    }
}

/**
 * Old-style card with a positive-secondary background: the title comes first and takes the
 * remaining width through weight(1f), and the icon sits at the end. The title has no maxLines, so
 * it can wrap. fillMaxHeight stretches the card to the Row's intrinsic height in the horizontal
 * layout.
 */
@Composable
private fun <DataModel : Parcelable> VacancyStatisticsOldDesignSystemCard(
    item: VacancyStatisticsItem<DataModel>,
    modifier: Modifier = Modifier
) {
    AlrorixCardBySpec(
        spec = CardSpec(
            backgroundStyle = ComponentBackgroundStyle.PositiveSecondary,
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space2X),
            borderRadius = AlrorixBorderRadius(all = AlrorixCornerSize.Static200)
        ),
        modifier = modifier.fillMaxHeight(),
        onClick = { item.onClick(item.dataModel) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            AlrorixText(
                spec = item.title,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                overflow = TextOverflow.Ellipsis
            )
            AlrorixIcon(item.icon)
        }
    }
}

/**
 * The vacancy's statistics cell: its responses card and, when given, its viewers card, side by side or one above
 * the other.
 */
@Immutable
data class VacancyStatisticsModel<DataModel : Parcelable>(
    private val state: VacancyStatisticsUiState<DataModel>
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        VacancyStatisticsContent(state, modifier)
    }

    /**
     * The key is a constant, so every instance reports the same key whatever its state.
     */
    override val key: String
        get() = "VacancyStatistics"
}
