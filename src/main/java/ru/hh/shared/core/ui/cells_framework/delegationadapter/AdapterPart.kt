package ru.hh.shared.core.ui.cells_framework.delegationadapter

/**
 * What a [DelegationAdapter] is put together from: the delegates that show kinds of items, and
 * the decorations of its rows.
 */
interface AdapterPart
