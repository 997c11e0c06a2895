/*
 * Holds a BrandedEmployersDao that Toothpick injects through the constructor.
 */
package ru.hh.applicant.feature.branding_source.facade

import dao.BrandedEmployersDao
import toothpick.InjectConstructor

@InjectConstructor
class BrandingSourceApi(private val brandedEmployersDao: BrandedEmployersDao)
