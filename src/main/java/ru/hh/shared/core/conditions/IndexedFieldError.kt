package ru.hh.shared.core.conditions

/**
 * The item at [index] of a list field breaks the field's conditions.
 */
data class IndexedFieldError(val index: Int) : FieldCondition
