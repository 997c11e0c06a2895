package ru.hh.shared.feature.alrorix.edit_salary_dialog.facade

/**
 * What the edit salary dialog asks of the app; the app registers its mediator under this type.
 */
interface EditSalaryDialogDeps
