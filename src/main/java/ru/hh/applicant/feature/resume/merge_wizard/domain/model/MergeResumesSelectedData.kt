package ru.hh.applicant.feature.resume.merge_wizard.domain.model

import java.util.Date
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.language.LanguageItem

/**
 * The data picked in the merge wizard's steps, to go into the applicant's profile: a null field was
 * not picked. [language] is the native language, [languages] the foreign ones.
 */
data class MergeResumesSelectedData(
    val nameData: NameData? = null,
    val birthDate: BirthDate? = null,
    val gender: Gender? = null,
    val areaData: AreaData? = null,
    val citizenships: List<IdName>? = null,
    val workTickets: List<IdName>? = null,
    val relocation: RelocationData? = null,
    val language: LanguageItem? = null,
    val languages: List<LanguageItem>? = null,
    val driverInfo: DriverInfo = DriverInfo(),
) {
    data class NameData(val firstName: String?, val lastName: String?, val middleName: String?)

    data class BirthDate(val date: Date)

    data class AreaData(val area: Area?, val metro: Metro?)

    data class Metro(val id: String, val name: String, val latitude: Double, val longitude: Double, val line: Line)

    data class Line(val id: String, val name: String, val hexColor: String)

    data class IdName(val id: String, val name: String)

    data class RelocationData(val relocationType: IdName, val area: List<Area>)

    data class DriverInfo(val driverLicenseTypes: List<String> = emptyList(), val hasVehicle: Boolean = false)
}
