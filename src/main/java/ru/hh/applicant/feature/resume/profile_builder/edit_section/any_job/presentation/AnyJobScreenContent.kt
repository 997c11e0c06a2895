/*
 * Renders the role multiselect bottom sheet from a UI state and passes user actions out through
 * the given callbacks. The search text lives in local saveable state, seeded from state.query. It
 * reaches onSearchValueChange only through a debounced flow started once per composition. A
 * non-null error in the state swaps the checkbox list and save button for an error layout. Layout
 * callbacks are adapted to the simpler callback shapes this function takes.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation

import uistate.AnyJobScreenUiState
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobPosition
import suggestres.AlrorixSuggestStrings
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating.BottomSheetFloatingContainerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.navigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.searchInputOption
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.AlrorixSelectBottomSheetLayout
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.scroll.withScrollBehavior

@Composable
fun AnyJobScreenContent(
    state: AnyJobScreenUiState,
    onSearchValueChange: (String) -> Unit,
    onSelectPosition: (key: String, isChecked: Boolean) -> Unit,
    onCloseDialog: () -> Unit,
    onSave: () -> Unit,
    onError: () -> Unit,
    onSearchInputFocused: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // TextFieldValue.Saver keeps text, cursor and selection across recreation. state.query is read
    // only when there is no saved value, so later changes to state.query do not overwrite what the
    // user typed.
    var query by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(state.query))
    }

    // The search field is built only when isSearchInputExp is true; otherwise null goes to the
    // layout. Typing updates only the local query, and the effect at the end forwards it. Only
    // gaining focus, not losing it, calls onSearchInputFocused.
    val searchInput = state.takeIf { it.isSearchInputExp }?.let {
        searchInputOption(
            spec = SearchInputSpec(
                placeholder = TextRes
                    .fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
            ),
            value = query,
            onValueChange = { query = it },
            onFocusChanged = { if (it) onSearchInputFocused() },
        )
    }

    // Created here and passed to the layout so this function can read the list's scroll position.
    val scrollState = rememberLazyListState()
    val isDividerVisible by remember { derivedStateOf { scrollState.canScrollBackward } }

    // Any non-null error replaces the whole list, and the save button's state is not used then.
    // The error button calls onError.
    val selectSpec: SelectSpec<AnyJobPosition> = if (state.error != null) {
        SelectSpec.Error(
            errorSpec = state.error
        )
    } else {
        // Checkbox mode lets several positions be checked at once. The save button's enabled flag
        // comes straight from state.isSaveEnabled, and a press calls onSave.
        SelectSpec.Data(
            selectType = SelectSpec.Data.SelectType.Checkbox,
            selectItems = state.items,
            buttonFloatingContainerSpec = BottomSheetFloatingContainerSpec(
                hasShadow = false
            ),
            buttonSpec = ButtonSpec(
                state = ButtonSpec.State(
                    label = TextRes.fromRes(
                        ProfileBuilderStrings.anyJobSaveButton
                    ),
                    enabled = state.isSaveEnabled
                ),
                style = ButtonSpec.Style.Accent
            )
        )
    }

    // Only the back button is shown, and pressing it calls onCloseDialog.
    val navBarSpec = SuggestNavigationBarSpec(
        title = navigationBarTitleSpec(
            title = TextRes.fromRes(
                ProfileBuilderStrings.anyJobTitle
            ),
            subtitle = TextRes.fromRes(
                ProfileBuilderStrings.anyJobSubtitle
            ),
            titleSize = NavigationBarTitleSize.Large
        ),
        isBackButtonVisible = true,
        isCloseButtonVisible = false,
    )

    val preparedModifier = modifier.withScrollBehavior()

    // The middle argument of onCheckedChange is dropped, so only the key and the new checked value
    // reach onSelectPosition.
    AlrorixSelectBottomSheetLayout(
        spec = selectSpec,
        navigationBarSpec = navBarSpec,
        onCheckedChange = { key, _, selected -> onSelectPosition(key, selected) },
        modifier = preparedModifier,
        searchInputSpec = searchInput,
        lazyListState = scrollState,
        onApplyButtonClick = onSave,
        onErrorButtonClick = onError,
        onBackButtonClick = { onCloseDialog() },
    )

    // Passes the search text on after it stops changing for 300 ms
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so it starts once and is not restarted on recomposition. Mapping to text
        // and then distinctUntilChanged stops cursor-only moves from emitting. For example, typing
        // "dev" quickly sends just "dev" once the pause ends.
        snapshotFlow { query }
            .map { it.text }
            .distinctUntilChanged()
            .debounce(300)
            .collect { onSearchValueChange(it) }
    }
}
