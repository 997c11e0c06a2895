/*
 * Declares an ActionPublisher specialized to EmployerActionItem values, which Toothpick builds
 * through its injectable no-argument constructor.
 */
package ru.hh.applicant.feature.employer_info.domain.publishers

import publisher.ActionPublisher
import ru.hh.applicant.feature.employer_info.presentation.employer_info.model.EmployerActionItem
import toothpick.InjectConstructor

@InjectConstructor
class EmployerInfoMenuDialogActionPublisher : ActionPublisher<EmployerActionItem>()
