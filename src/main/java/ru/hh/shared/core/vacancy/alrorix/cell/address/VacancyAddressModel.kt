/*
 * Renders the vacancy's address as a column of lines spaced 8dp apart: the address first, then one
 * row for each metro station. Whether the address takes taps depends only on whether the state has
 * a location point. Each station row gets its colour and name from a MetroStationUiState. Nothing
 * is kept between compositions, so any change arrives as a new model.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.address

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The vacancy's address cell: the address, then each metro station near it after a dot in its line's colour. With a
 * point on the map, a tap on the address asks [addressClickListener] to show it (false: the address link, not a banner).
 */
@Immutable
data class VacancyAddressModel(
    private val state: AddressCellUiState,
    private val addressClickListener: (Boolean) -> Unit,
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        Column(
            modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The test tag is always set, but the click handler is added only when a location
            // point exists. Without one, the address takes no taps and shows no ripple.
            AlrorixText(
                spec = MTextSpec(state.address, AlrorixTextTypography.LabelRegular3),
                modifier = Modifier.testTag(TAG).let { text ->
                    if (state.locationPoint != null) text.clickable { addressClickListener(false) } else text
                },
            )
            state.metroStations.forEach { station ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The dot is an 8dp spacer painted as a circle. Color(Int) reads the station's
                    // value as packed ARGB, so a value with a zero alpha byte draws an invisible
                    // dot.
                    Spacer(Modifier.size(8.dp).background(Color(station.color), CircleShape))
                    Spacer(Modifier.width(8.dp))
                    AlrorixText(spec = MTextSpec(station.name, AlrorixTextTypography.LabelRegular3))
                }
            }
        }
    }

    /**
     * The key is fixed and ignores the state, so a new address or station list counts as the same
     * list item updated in place.
     */
    override val key: String
        get() = "VacancyAddress"

    companion object {
        const val TAG = "vacancy_address"
    }
}
