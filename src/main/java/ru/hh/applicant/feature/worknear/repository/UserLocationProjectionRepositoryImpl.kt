/*
 * An empty implementation: the interface declares no members to implement.
 */
package ru.hh.applicant.feature.worknear.repository

import toothpick.InjectConstructor

@InjectConstructor
class UserLocationProjectionRepositoryImpl : UserLocationProjectionRepository
