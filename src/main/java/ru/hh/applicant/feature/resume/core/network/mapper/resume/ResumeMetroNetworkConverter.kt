/*
 * Converts a network metro station for the resume merge wizard, filling its optional parts with
 * defaults.
 */
package ru.hh.applicant.feature.resume.core.network.mapper.resume

import ru.hh.applicant.core.resume_network.network.model.MetroNetwork
import ru.hh.applicant.feature.resume.merge_wizard.domain.model.MergeResumesSelectedData
import toothpick.InjectConstructor

/**
 * A resume's metro station; a station without its id, name or line is none.
 */
@InjectConstructor
class ResumeMetroNetworkConverter {

    fun convert(item: MetroNetwork): MergeResumesSelectedData.Metro? {
        val line = item.line ?: return null
        // Each `?: return null` among the arguments exits the whole function, so a line without an
        // id also yields null; an absent lat or lng becomes 0.0, an absent line name or colour an
        // empty string.
        return MergeResumesSelectedData.Metro(
            id = item.id ?: return null,
            name = item.name ?: return null,
            latitude = item.lat ?: 0.0,
            longitude = item.lng ?: 0.0,
            line = MergeResumesSelectedData.Line(id = line.id ?: return null, name = line.name.orEmpty(), hexColor = line.hexColor.orEmpty()),
        )
    }
}
