/*
 * Turns a resume's relocation data from the network into the merge wizard's RelocationData.
 */
package ru.hh.applicant.feature.resume.core.network.mapper.resume

import mapper.AreaConverter
import ru.hh.applicant.feature.resume.merge_wizard.domain.model.MergeResumesSelectedData
import ru.hh.shared.core.network.model.resume.relocation.RelocationNetwork
import toothpick.InjectConstructor

/**
 * A resume's readiness to relocate with the areas it names.
 */
@InjectConstructor
class RelocationNetworkConverter {

    /**
     * A missing type name becomes an empty string while the type id is kept as is; each area in
     * item.relocation goes through AreaConverter.convert, in the same order.
     */
    fun convert(item: RelocationNetwork): MergeResumesSelectedData.RelocationData = MergeResumesSelectedData.RelocationData(
        relocationType = MergeResumesSelectedData.IdName(item.type.id, item.type.name.orEmpty()),
        area = item.relocation.map(AreaConverter::convert),
    )
}
