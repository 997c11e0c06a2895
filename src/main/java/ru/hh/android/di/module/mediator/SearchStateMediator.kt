package ru.hh.android.di.module.mediator

import source.CurrencySource
import source.DistrictSource
import source.EmploymentSource
import source.ExperienceSource
import source.MetroSource
import source.OrderTypeSource
import source.ProfessionalRoleSource
import source.RegionNameSource
import source.ScheduleSource
import source.SearchPeriodSource
import toothpick.InjectConstructor

/**
 * Serves every search field's source to the search's info converter.
 */
@InjectConstructor
class SearchStateMediator :
    CurrencySource,
    DistrictSource,
    EmploymentSource,
    ExperienceSource,
    MetroSource,
    OrderTypeSource,
    ProfessionalRoleSource,
    RegionNameSource,
    ScheduleSource,
    SearchPeriodSource
