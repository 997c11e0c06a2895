package ru.hh.applicant.feature.resume.merge_wizard.steps.common.mvi

/**
 * A field of a merge wizard step: shown when a resume to merge holds a value for it.
 */
data class FieldState(val isVisible: Boolean)
