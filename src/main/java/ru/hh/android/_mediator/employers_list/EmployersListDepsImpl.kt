/*
 * Implements EmployersListDeps without adding or overriding any member.
 */
package ru.hh.android._mediator.employers_list

import ru.hh.applicant.feature.employers_list.facade.EmployersListDeps
import toothpick.InjectConstructor

@InjectConstructor
class EmployersListDepsImpl : EmployersListDeps
