package ru.hh.shared.core.ui.cells_framework.delegationadapter

import cellitem.CellItem

/**
 * One item of a [DelegationAdapter] list. Everything has a default: a plain item holds no nested
 * items.
 */
interface AdapterItem {

    /**
     * The items nested in this one; none unless the item keeps them.
     */
    var items: List<CellItem>?
        get() = null
        set(@Suppress("UNUSED_PARAMETER") value) {}
}
