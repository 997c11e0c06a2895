package ru.hh.applicant.feature.resume.profile_builder.edit_section.schedulers.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.hh.shared.core.dictionaries.domain.model.Schedule

interface SchedulersSectionView : MvpView {

    /** The dictionary's work schedules, those of [checkedIds] chosen on the resume. */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setItems(schedules: List<Schedule>, checkedIds: Set<String>)
}
