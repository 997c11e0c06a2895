/*
 * An ActionPublisher of Unit, so it signals events without carrying any data.
 */
package ru.hh.applicant.feature.employer_info.domain.publishers

import publisher.ActionPublisher
import toothpick.InjectConstructor

@InjectConstructor
class VerifiedDialogActionPublisher : ActionPublisher<Unit>()
