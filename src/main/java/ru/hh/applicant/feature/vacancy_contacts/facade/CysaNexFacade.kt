/*
 * Registers the feature with FeatureFacade, using CysaNexDeps as input, CysaNexApi as output, the
 * "CysaNexScope" scope and CysaNexModule.
 */
package ru.hh.applicant.feature.vacancy_contacts.facade

import ru.hh.shared.core.di.FeatureFacade

class CysaNexFacade : FeatureFacade<CysaNexDeps, CysaNexApi>(
    CysaNexDeps::class.java,
    CysaNexApi::class.java,
    "CysaNexScope",
    { arrayOf(CysaNexModule()) },
)
