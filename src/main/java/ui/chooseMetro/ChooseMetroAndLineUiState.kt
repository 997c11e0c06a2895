/*
 * Holds the chooser screen state: the cells to render, the selected tab, whether the tabs are
 * hidden, whether reset is enabled and an optional button subtitle.
 */
package ui.chooseMetro

import cells.base.BaseCell
import ru.hh.shared.feature.suggestions.metro.presentation.choose_metro_and_line.model.ChooseMetroAndLineTabs

data class ChooseMetroAndLineUiState(
    val items: List<BaseCell>,
    val isResetButtonEnabled: Boolean,
    val selectedTab: ChooseMetroAndLineTabs,
    val isTabsHidden: Boolean,
    val buttonSubtitle: String?
)
