package ru.hh.shared.core.conditions

/**
 * The resume's key skills are left empty.
 */
data object EmptySkillsError : FieldCondition
