package ru.hh.shared.core.mvi_pagination.mvi.element

/** What a pagination feature is asked to do. */
sealed class PaginationWish<Item, Key> {

    /** Start over with [key]: drop what is shown and load the first page. */
    class Reload<Item, Key>(val key: Key? = null) : PaginationWish<Item, Key>()

    /** Load the first page of the same key again, keeping the loaded items shown meanwhile. */
    class Refresh<Item, Key> : PaginationWish<Item, Key>()

    /** Load the page after the last loaded one, if there is one and no load is running. */
    class LoadNextPage<Item, Key> : PaginationWish<Item, Key>()

    /** Put [item] first in the loaded list, or in the place of the item with its key; nothing before a page is loaded. */
    class Load<Item, Key>(val item: Item) : PaginationWish<Item, Key>()

    /** Drop everything and wait for the next Reload or Refresh. */
    class Reset<Item, Key> : PaginationWish<Item, Key>()
}
