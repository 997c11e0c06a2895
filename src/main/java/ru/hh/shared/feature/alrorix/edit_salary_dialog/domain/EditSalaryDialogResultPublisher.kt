package ru.hh.shared.feature.alrorix.edit_salary_dialog.domain

import events.EventPublisher
import javax.inject.Singleton
import salary.dialog.DialogResult
import toothpick.InjectConstructor

/**
 * Carries the salary dialog's results from the dialog to those who opened it. One instance in the
 * root scope, so the dialog's scope and the facade's see the same one.
 */
@Singleton
@InjectConstructor
class EditSalaryDialogResultPublisher : EventPublisher<DialogResult>()
