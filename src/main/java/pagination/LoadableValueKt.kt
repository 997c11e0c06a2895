package pagination

import ru.hh.shared.core.mvi_pagination.mvi.element.PaginationState

/**
 * The loaded pages, or null while no page has loaded (nothing asked for yet, or the first page failed).
 */
fun <Item, Key, Extra> PaginationState<Item, Key, Extra>.toLoadableValue(): PaginationState.LoadableValue<Item, Key, Extra>? =
    this as? PaginationState.LoadableValue<Item, Key, Extra>
