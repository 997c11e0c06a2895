package ru.hh.shared.core.conditions

/**
 * A condition that a form field's value breaks: each kind of error the field can show is one of these.
 */
interface FieldCondition
