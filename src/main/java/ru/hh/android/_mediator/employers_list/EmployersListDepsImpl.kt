package ru.hh.android._mediator.employers_list

import ru.hh.applicant.feature.employers_list.facade.EmployersListFacade2
import toothpick.InjectConstructor

@InjectConstructor
class EmployersListDepsImpl : EmployersListFacade2
