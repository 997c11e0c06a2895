package ru.hh.shared.core.conditions

/**
 * The field is required and left empty.
 */
data object RequiredError : FieldCondition
