/*
 * An injectable notifier for Boolean events; all its behaviour comes from EventNotifier.
 */
package ru.hh.applicant.feature.negotiation.call.facade

import notifier.EventNotifier
import toothpick.InjectConstructor

@InjectConstructor
class NegotiationCallCreatedNotifier : EventNotifier<Boolean>()
