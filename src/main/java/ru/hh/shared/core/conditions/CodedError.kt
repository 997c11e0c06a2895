package ru.hh.shared.core.conditions

/**
 * An error the server names by its [code]; code 1 blocks the field like [RequiredError].
 */
data class CodedError(val code: Int) : FieldCondition
