/*
 * Builds a bottom-sheet screen for picking a suggestion: a navigation bar with a search input sits
 * on top, and below it either a lazy list of suggestion items or a loading indicator, chosen by
 * the spec's state. The list mixes three item kinds: clickable data cells, rows of chips, and
 * plain section headers. Every click on a cell or chip reports the item id and its data model
 * through the single onItemClick callback. The layout only works in a sheet that cannot rest
 * half-expanded, and it marks its subtree as full-screen for bottom-sheet locals.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.suggest

import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import arrangement.verticalArrangement
import norrania.NorraNiaItemType
import norrania.NorraNiaStyles
import textres.toTextRes
import shake.ShakeController
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetFullScreen
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpec
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.internal.BottomSheetLoadingIndicator
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarOptionsSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.toNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.chips.AlrorixChips
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.models.NoData
import ru.hh.shared.core.ui.alrorix.core.modifiers.animations.shake.animateShake
import ru.hh.shared.core.ui.alrorix.core.modifiers.scroll.withScrollBehavior
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

// Sample data: sections, a row of chips and title/subtitle cells.
private val sampleItems: List<SuggestItem<NoData>> = (0..10).map {
    // Indices 0 and 10 become sections, index 1 becomes a chip row, and 2 through 9 become
    // title/subtitle cells, for eleven items whose ids are the indices as strings.
    when {
        // The section number is the index divided by 5, so index 0 gives "Секция 0" and index 10
        // gives "Секция 2".
        it % 10 == 0 -> SuggestItem.Section(it.toString(), "Секция ${it / 5}".toTextRes())
        it == 1 -> SuggestItem.Chips(it.toString(), buildList {
            // Chip ids run from "0" to "9". They only need to be unique within this row, because
            // the list keys on the item id "1".
            repeat(10) { chipIndex ->
                add(
                    SuggestChipSpec(
                        NoData,
                        chipIndex.toString(),
                        "Chip $chipIndex".toTextRes(),
                    )
                )
            }
        })
        else -> SuggestItem.Data(
            it.toString(),
            SuggestCellSpec(
                NoData,
                CellSpec.Content.TitleSubtitle(
                    title = CellSpec.Content.TextSpec("Title $it".toTextRes()),
                    subtitle = CellSpec.Content.TextSpec("Subtitle".toTextRes()),
                )
            )
        )
    }
}

/**
 * Компонент лейаута на BottomSheet
 *
 * @param spec Спецификация для работы с NorraNia
 * @param navigationBarSpec Параметры Toolbar в BottomSheet
 */
@Composable
fun <DataModel : Parcelable> SuggestBottomSheetLayout(
    spec: SuggestSpec<DataModel>,
    navigationBarSpec: SuggestNavigationBarSpec,
    searchInput: NavigationBarOptionsSpec.SearchInput,
    onItemClick: (itemId: String, infoModel: DataModel) -> Unit,
    modifier: Modifier = Modifier,
    shakeController: ShakeController? = null,
    onBackButtonClick: (() -> Unit)? = null,
    onCloseButtonClick: (() -> Unit)? = null,
    onLinkButtonClick: (() -> Unit)? = null,
) {
    // Fails composition with an IllegalStateException when the enclosing sheet allows the
    // half-expanded state. The caller must create the sheet state with skipHalfExpanded set to
    // true.
    check(LocalBottomSheetState.current.skipHalfExpanded) {
        "BottomSheet должен быть передан параметр isSkipHalfExpanded = true!" +
                "Состояние HalfExpanded запрещено, если в контенте BottomSheet находится SuggestBottomSheetLayout."
    }
    // Every descendant, including the navigation bar and the list, reads
    // LocalBottomSheetFullScreen as true.
    CompositionLocalProvider(LocalBottomSheetFullScreen provides true) {
        Column(
            modifier = modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The shake modifier is applied only when a controller is passed. Modifier.then on an
            // empty Modifier yields just the shake modifier.
            AlrorixNavigationBar(
                navigationBarSpec.toNavigationBarSpec(
                    searchInput,
                    onBackButtonClick,
                    onCloseButtonClick,
                    onLinkButtonClick,
                ),
                shakeController?.let { Modifier.then(Modifier.animateShake(it)) } ?: Modifier,
            )
            // Only Data and Loading render anything. Any other state leaves just the navigation
            // bar on screen.
            when (val state = spec.state) {
                is SuggestSpec.State.Data -> SuggestDataContent(suggestItems = state.dataItems, verticalItemSpacing = spec.spacing, onClick = onItemClick)
                is SuggestSpec.State.Loading -> BottomSheetLoadingIndicator()

                else -> {}
            }
        }
    }
}

/**
 * Renders the items as a lazy list, maps each item kind to its composable, and jumps back to the
 * first item whenever a different list arrives.
 */
@Composable
private fun <DataModel : Parcelable> SuggestDataContent(
    suggestItems: List<SuggestItem<DataModel>>,
    verticalItemSpacing: AlrorixBaseSpacings,
    onClick: (itemId: String, infoModel: DataModel) -> Unit,
) {
    // The state is remembered so the LaunchedEffect below can scroll the same list that LazyColumn
    // draws.
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.withScrollBehavior().fillMaxSize(),
        state = lazyListState,
        contentPadding = PaddingValues(AlrorixBaseSpacings.Space4X.value),
        verticalArrangement = Arrangement.verticalArrangement(verticalItemSpacing),
    ) {
        // The key is the item id, so ids must be unique across the whole list or LazyColumn
        // throws. All items share one content type regardless of their kind.
        items(
            items = suggestItems,
            key = { it.id },
            contentType = { NorraNiaItemType }
        ) { item ->
            when (item) {
                is SuggestItem.Data -> Data(item.id, item.infoModel, item.spec, onClick)
                is SuggestItem.Chips -> AlrorixChips(
                    chips = item.chips.map { it.chipSpec },
                    onClick = { id, dataModel -> onClick(id, dataModel) },
                    modifier = Modifier.fillMaxWidth(),
                    contentPaddings = NorraNiaStyles.contentPaddings
                )

                is SuggestItem.Section -> Section(item.title)
            }
        }
    }

    // Scroll back to the top whenever the items change
    LaunchedEffect(suggestItems) {
        // The effect restarts when the new list is not equal to the previous one, for example
        // after a new search result. It jumps to the top without animation.
        lazyListState.scrollToItem(0)
    }
}

/**
 * Wraps a cell in a flat, borderless card. The whole card is the click target and reports the item
 * id with its data model.
 */
@Composable
private fun <DataModel : Parcelable> Data(
    id: String,
    dataModel: DataModel,
    spec: CellSpec,
    onClick: (itemId: String, infoModel: DataModel) -> Unit,
) {
    AlrorixCardBySpec(
        spec = CardSpec(
            backgroundStyle = ComponentBackgroundStyle.Primary,
            shadowSpec = CardShadowSpec.No,
            borderSpec = null,
            contentPaddingValues = NorraNiaStyles.footerPaddings,
            borderRadius = NorraNiaStyles.cornerRadius
        ),
        modifier = Modifier.fillMaxWidth(),
        onClick = { onClick(id, dataModel) },
    ) {
        AlrorixCell(spec = spec)
    }
}

/**
 * Draws a section header as a card with onClick null, so it does not react to taps. The label is
 * kept to a single line.
 */
@Composable
private fun Section(text: TextRes) {
    AlrorixCardBySpec(
        spec = CardSpec(
            backgroundStyle = ComponentBackgroundStyle.Primary,
            shadowSpec = CardShadowSpec.No,
            borderSpec = null,
            contentPaddingValues = NorraNiaStyles.titlePaddings,
            borderRadius = NorraNiaStyles.smallCornerRadius
        ),
        modifier = Modifier.fillMaxWidth(),
        onClick = null,
    ) {
        AlrorixText(
            spec = MTextSpec(
                text = text,
                typography = NorraNiaStyles.labelTypography,
                style = NorraNiaStyles.labelStyle,
                singleLine = true,
            )
        )
    }
}
