package ru.hh.shared.feature.suggestions.role.domain

import events.EventPublisher
import rolesuggest.ProfessionalRolesResult
import toothpick.InjectConstructor

/**
 * Carries the professional roles applied on the suggest's sheets to SuggestProfessionalRoleApi's
 * observers.
 */
@InjectConstructor
class SuggestProfessionalRolePublisher : EventPublisher<ProfessionalRolesResult>()
