/*
 * Defines the feature's DI entry point, pairing the host contract and the API under a named scope
 * whose bindings come from CareerCoursesModule.
 */
package ru.hh.applicant.feature.career_courses.facade

import di.CareerCoursesModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

class CareerCoursesFacade : FeatureFacade<CareerCoursesHost, CareerCoursesApi>(
    CareerCoursesHost::class.java,
    CareerCoursesApi::class.java,
    scopeName = "CareerCoursesScope",
    modulesProvider = { arrayOf<Module>(CareerCoursesModule()) },
)
