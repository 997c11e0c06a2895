package ru.hh.applicant.feature.resume.profile_builder.edit_section.recommendation.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface RecommendationView : MvpView {

    /** The recommendation's fields with the error of each, none when it has none. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setItems(
        recommendationName: String,
        recommendationPosition: String,
        recommendationOrganization: String,
        nameError: String?,
        positionError: String?,
        organizationError: String?,
    )
}
