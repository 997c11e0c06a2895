/*
 * Turns the server's merge list into ResumesToMerge. The public convert walks the items, and the
 * private overload maps one resume, using the injected converters for metro, languages, driver
 * licence and relocation, and the date converter for the update time. Most missing optional fields
 * become empty strings, empty lists or nulls instead of failures.
 */
package ru.hh.applicant.feature.resume.merge_wizard.data.converter

import mapper.AreaConverter
import ru.hh.applicant.feature.resume.core.network.mapper.resume.DriverLicenseInfoNetworkConverter
import ru.hh.applicant.feature.resume.core.network.mapper.resume.RelocationNetworkConverter
import ru.hh.applicant.feature.resume.core.network.mapper.resume.ResumeMetroNetworkConverter
import ru.hh.applicant.feature.resume.merge_wizard.data.model.ResumeForMergeNetwork
import ru.hh.applicant.feature.resume.merge_wizard.data.model.ResumesForMergeNetwork
import ru.hh.applicant.feature.resume.merge_wizard.domain.model.ResumesToMerge
import ru.hh.applicant.feature.resume.merge_wizard.domain.model.MergeResumesSelectedData
import ru.hh.shared.core.network.model.vacancy.mappers.LanguageItemNetworkConverter
import ru.hh.shared.core.ui.framework.time_duration.DateMomentUiConverter
import ru.hh.shared.core.utils.android.parseIsoTimestampOrNull
import toothpick.InjectConstructor

/**
 * The server's resumes to merge in the wizard's terms; a resume without an id is left out.
 */
@InjectConstructor
internal class ResumesForMergeNetworkConverter(
    private val metroConverter: ResumeMetroNetworkConverter,
    private val languageConverter: LanguageItemNetworkConverter,
    private val driverLicenseInfoConverter: DriverLicenseInfoNetworkConverter,
    private val dateMomentUiConverter: DateMomentUiConverter,
    private val relocationConverter: RelocationNetworkConverter,
) {

    /**
     * mapNotNull keeps the order and drops each item whose id is null: items with ids "a", null
     * and "b" give two resumes, a then b. An empty server list gives ResumesToMerge with an empty
     * list.
     */
    fun convert(item: ResumesForMergeNetwork): ResumesToMerge =
        ResumesToMerge(item.items.mapNotNull { resume -> resume.id?.let { convert(it, resume) } })

    /**
     * The id comes in apart from the item because it is already checked to be non-null. A null
     * title becomes an empty string. updatedAt is null when the parse gives null, and a relative
     * date otherwise. nameData is built even when all three names are null. Null citizenship and
     * work ticket lists become empty lists, and each null name becomes an empty string. Area,
     * metro and relocation stay null when they are absent. The driver info is converted from the
     * raw types and the vehicle flag.
     */
    private fun convert(id: String, item: ResumeForMergeNetwork) = ResumesToMerge.ResumeToMerge(
        id = id,
        title = item.title.orEmpty(),
        updatedAt = item.updatedAt.parseIsoTimestampOrNull()?.let(dateMomentUiConverter::getRelativeDate),
        nameData = MergeResumesSelectedData.NameData(item.firstName, item.lastName, item.middleName),
        birthDate = item.birthDate,
        area = item.area?.let(AreaConverter::convert),
        metro = item.metro?.let(metroConverter::convert),
        citizenships = item.citizenship.orEmpty().map { MergeResumesSelectedData.IdName(it.id, it.name.orEmpty()) },
        workTickets = item.workTicket.orEmpty().map { MergeResumesSelectedData.IdName(it.id, it.name.orEmpty()) },
        languages = item.language.orEmpty().map(languageConverter::convert),
        driverInfo = driverLicenseInfoConverter.convert(item.driverLicenseTypes, item.hasVehicle),
        relocation = item.relocation?.let(relocationConverter::convert),
    )
}
