package ru.hh.applicant.feature.marketplace.mentor_list.di

import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.MentorListAggregator
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.MentorListViewModel
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.list.analytics.MentorListAnalytics
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * One mentor list's scope: the params it opened with, and one aggregator, view model and
 * analytics for it.
 */
class MentorListModule(params: MentorListParams) : Module() {
    init {
        bind<MentorListParams>().toInstance(params)
        bind<MentorListAggregator>().singleton()
        bind<MentorListViewModel>().singleton()
        bind<MentorListAnalytics>().singleton()
    }
}
