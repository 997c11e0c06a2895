package ru.hh.applicant.feature.resume.profile_builder

/**
 * The request codes under which the resume builder's dialogs and suggests hand back their results.
 */
object RequestCodes {
    const val positionSuggest = 0x0C01
    const val positionSearch = 0x0C02
    const val editSalary = 0x0C03
    const val POSITION_SELECTION = 0x0C04
    const val ORGANIZATION_SELECTION = 0x0C05
    const val ORGANIZATION_EDITOR = 0x0C06
}
