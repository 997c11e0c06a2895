package ru.hh.applicant.feature.resume.core.network.mapper.resume

import ru.hh.applicant.core.resume_network.network.model.DriverLicenseTypeNetwork
import ru.hh.applicant.feature.resume.merge_wizard.domain.model.MergeResumesSelectedData
import toothpick.InjectConstructor

/**
 * A resume's driving licence categories and whether the applicant has a vehicle; missing values
 * are none and no.
 */
@InjectConstructor
class DriverLicenseInfoNetworkConverter {

    fun convert(types: List<DriverLicenseTypeNetwork>?, hasVehicle: Boolean?): MergeResumesSelectedData.DriverInfo =
        MergeResumesSelectedData.DriverInfo(types.orEmpty().map { it.id }, hasVehicle ?: false)
}
