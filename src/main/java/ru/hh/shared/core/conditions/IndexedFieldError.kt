package ru.hh.shared.core.conditions

/**
 * The item at [index] of a list field breaks the field's conditions, one of [count] items that do.
 */
data class IndexedFieldError(val index: Int, val count: Int = 1) : FieldCondition
