package paginationui

import cells.base.BaseCell
import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState

/**
 * The cells of the pages loaded: one from [itemFactory] an item, each calling [onVacancyCardShown] when shown,
 * then [errorCard] while the next page loads or after it failed.
 */
fun <Item> PaginationState.LoadableValue<Item, *, *>.toCells(
    errorCard: BaseCell,
    itemFactory: (Item) -> BaseCell,
    onVacancyCardShown: () -> Unit,
): List<BaseCell> =
    items.map { item -> itemFactory(item).apply { shownKeyListeners[SHOWN_KEY] = onVacancyCardShown } } +
        listOfNotNull(errorCard.takeIf { isNextPageLoading || isNextPageFailed })

private const val SHOWN_KEY = 1
