package ru.hh.shared.core.conditions

/**
 * A list field holds [value] items, fewer than the [min] its conditions ask for.
 */
data class ConditionBelowMin(val min: Int, val value: Int) : FieldCondition
