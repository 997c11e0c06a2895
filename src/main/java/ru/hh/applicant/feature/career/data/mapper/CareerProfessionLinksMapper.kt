/*
 * Copies each field of the network response into the app's CareerProfessionLinks, one for one. Any
 * null stays null, and nothing is changed or checked along the way.
 */
package ru.hh.applicant.feature.career.data.mapper

import app.career.CareerProfessionLinks
import ru.hh.applicant.feature.career.data.model.CareerProfessionLinksNetwork
import toothpick.InjectConstructor

@InjectConstructor
class CareerProfessionLinksMapper {
    fun map(
        model: CareerProfessionLinksNetwork
    ): CareerProfessionLinks = CareerProfessionLinks(
        professionName = model.professionName,
        calcUrl = model.calcUrl,
        analyticsUrl = model.analyticsUrl,
        careerTrackUrl = model.careerTrackUrl,
        coursesUrl = model.coursesUrl
    )
}
