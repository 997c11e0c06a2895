/*
 * Draws a select sheet from a SelectSpec and hands every user action to the caller's callbacks,
 * keeping no selection state of its own. The navigation bar comes first, built by this file's own
 * conversion from the sheet's bar settings; below it, the spec's state picks one of three bodies.
 * For data, a tap on an item reports the opposite of its checked state, and nothing changes on
 * screen until the caller passes in a new spec.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout

import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.R
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.checkbox.CheckboxSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarLeftSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarOptionsSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightIconSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.component.radio.RadioSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A select sheet: the navigation bar with an optional search field, then the spec's loading
 * indicator, error or items. A tap on an enabled item reports its id, model and the checked state
 * it asks for; sections are not tappable. Under the items: the count text (a link, when given) and
 * the apply button (when given).
 */
@Composable
fun <DataModel : Parcelable> AlrorixSelectBottomSheetLayout(
    spec: SelectSpec<DataModel>,
    navigationBarSpec: SuggestNavigationBarSpec,
    onCheckedChange: (id: String, dataModel: DataModel?, checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    searchInputSpec: NavigationBarOptionsSpec? = null,
    lazyListState: LazyListState = rememberLazyListState(),
    onApplyButtonClick: () -> Unit = {},
    onResetButtonClick: () -> Unit = {},
    onErrorButtonClick: () -> Unit = {},
    onLinkButtonClick: () -> Unit = {},
    onBackButtonClick: () -> Unit = {},
    onCloseButtonClick: () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxSize()) {
        // Calls the private three-argument conversion below; its handlers are non-null, so it
        // needs no null checks.
        AlrorixNavigationBar(
            navigationBarSpec.toNavigationBarSpec(searchInputSpec, onBackButtonClick, onCloseButtonClick)
        )
        when (spec) {
            is SelectSpec.Loading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // While loading, only a centred 48 loader fills the room under the bar.
                AlrorixLoader(LoaderSpec.Size48)
            }
            is SelectSpec.Error -> ErrorContent(
                spec = spec.errorSpec.toPlaceholderSpec(),
                onButtonClick = onErrorButtonClick,
            )
            is SelectSpec.Data -> DataContent(
                spec = spec,
                lazyListState = lazyListState,
                onCheckedChange = onCheckedChange,
                onApplyButtonClick = onApplyButtonClick,
                onResetButtonClick = onResetButtonClick,
                onLinkButtonClick = onLinkButtonClick,
            )
        }
    }
}

/**
 * The item list, then the footer row with the count and reset texts, then the apply button,
 * stacked from top to bottom.
 */
@Composable
private fun <DataModel : Parcelable> DataContent(
    spec: SelectSpec.Data<DataModel>,
    lazyListState: LazyListState,
    onCheckedChange: (id: String, dataModel: DataModel?, checked: Boolean) -> Unit,
    onApplyButtonClick: () -> Unit,
    onResetButtonClick: () -> Unit,
    onLinkButtonClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the list the height left after the footer and the button, so both stay
        // visible under a long list.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth(), state = lazyListState) {
            // Items are keyed by id, so ids must be unique within selectItems; LazyColumn rejects
            // duplicate keys.
            items(items = spec.selectItems, key = { it.id }) { item ->
                when (item) {
                    is SelectItem.Data -> {
                        // Because of type erasure, this cast is not checked at runtime.
                        @Suppress("UNCHECKED_CAST")
                        val dataModel = item.dataModel as DataModel
                        // The tap asks for the opposite state, radio items included: a checked
                        // item reports false, an unchecked one true. A disabled item gets a null
                        // onClick and so no click handling.
                        AlrorixCell(
                            spec = item.toCellSpec(spec.selectType),
                            onClick = { _: CellSpec -> onCheckedChange(item.id, dataModel, !item.checked) }.takeIf { item.enabled },
                        )
                    }
                    is SelectItem.Section -> AlrorixCell(
                        spec = CellSpec(
                            content = CellSpec.Content.TitleSubtitle(title = CellSpec.Content.TextSpec(item.text)),
                            isEnabled = item.enabled,
                        ),
                    )
                }
            }
        }
        // Only Data items count; sections never do.
        val hasChecked = spec.selectItems.any { it is SelectItem.Data && it.checked }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The count text, when present, takes the row's spare width and is tappable across all
            // of it.
            spec.selectAllState?.let { countText ->
                BasicText(
                    text = countText.asString(),
                    modifier = Modifier.weight(1f).clickable(onClick = onLinkButtonClick).padding(vertical = 12.dp),
                )
            }
            // Reset shows only for checkbox lists with at least one item checked: three checkboxes
            // with one checked show it, while the same with radio items never do.
            if (spec.selectType == SelectSpec.Data.SelectType.Checkbox && hasChecked) {
                BasicText(
                    text = TextRes.fromRes(R.string.select_reset).asString(),
                    modifier = Modifier.clickable(onClick = onResetButtonClick).padding(vertical = 12.dp),
                )
            }
        }
        // The apply button appears only when the spec carries one.
        spec.buttonSpec?.let { buttonSpec ->
            AlrorixButton(
                spec = buttonSpec,
                onClick = onApplyButtonClick,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            )
        }
    }
}

/**
 * The error's title, description and retry button, in the middle of the sheet.
 */
@Composable
private fun ErrorContent(spec: PlaceholderSpec, onButtonClick: () -> Unit) {
    // Centred in the sheet with 16dp padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BasicText(text = spec.title.title.text.asString())
        spec.title.description?.let { BasicText(text = it.text.asString(), modifier = Modifier.padding(top = 8.dp)) }
        // Only the primary button is drawn, in Primary mode; the spec's secondary and tertiary
        // buttons are not shown here.
        spec.primaryButton?.let { button ->
            AlrorixButton(
                spec = button.toButtonSpec(ButtonSpec.Mode.Primary),
                onClick = onButtonClick,
                modifier = Modifier.padding(top = 16.dp),
            )
        }
    }
}

/**
 * The item's cell: a checkbox or radio button on the right shows whether it is picked; a label
 * item shows only its text.
 */
private fun SelectItem.Data<*>.toCellSpec(selectType: SelectSpec.Data.SelectType): CellSpec = CellSpec(
    content = cellSpec.content,
    left = cellSpec.leftIcon?.let { CellSpec.Left.Icon(it) },
    right = when (selectType) {
        // Checkbox and radio lists show the item's checked state on the right; label items show
        // nothing there.
        SelectSpec.Data.SelectType.Checkbox -> CellSpec.Right.CheckBox(CheckboxSpec(checked))
        SelectSpec.Data.SelectType.Radio -> CellSpec.Right.RadioButton(RadioSpec(checked))
        SelectSpec.Data.SelectType.Label -> null
    },
    align = cellSpec.align,
    paddings = cellSpec.paddings,
    isRounded = cellSpec.hasBorderRadius,
    hasSeparator = cellSpec.isShowDivider,
    isEnabled = enabled,
)

/**
 * Works like the public conversion in the common package, but its handlers are non-null and it has
 * no link handler, so back and close taps call their handlers directly.
 */
private fun SuggestNavigationBarSpec.toNavigationBarSpec(
    options: NavigationBarOptionsSpec?,
    onBackButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
): NavigationBarSpec = NavigationBarSpec(
    title = title ?: NavigationBarTitleSpec.Static(title = TextRes.NonCustomizableTextRes.SimpleTextRes("")),
    left = if (isBackButtonVisible) NavigationBarLeftSpec(onClick = { onBackButtonClick() }) else NavigationBarLeftSpec(),
    right = if (isCloseButtonVisible) {
        NavigationBarRightSpec(
            icons = listOf(NavigationBarRightIconSpec(CLOSE_ICON_ID, ActionSpec(IconRes(R.drawable.alrorix_icon_close)))),
            onIconClick = { onCloseButtonClick() },
        )
    } else {
        null
    },
    options = options,
    progressBar = null,
    isVisible = true,
)

/**
 * The id of the only right icon; the click handler ignores it.
 */
private const val CLOSE_ICON_ID = "close"
