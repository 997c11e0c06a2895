package di

import ru.hh.applicant.feature.marketplace.mentor_list.domain.MentorFilterStore
import ru.hh.applicant.feature.marketplace.mentor_list.domain.mvi.MentorFiltersFeature
import ru.hh.applicant.feature.marketplace.mentor_list.facade.MentorListFacade
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.MentorFiltersViewModel
import ru.hh.applicant.feature.marketplace.mentor_list.presentation.filters.analytics.MentorFiltersAnalytics
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The mentor filters screen's scope: the filters of the list shown now (from the mentor list
 * feature), with their params, and one feature, view model and analytics for the screen.
 */
class MentorFiltersModule : Module() {
    init {
        val filterStore = MentorListFacade().scope.getInstance(MentorFilterStore::class.java)
        bind<MentorFilterStore>().toInstance(filterStore)
        bind<MentorListParams>().toInstance(filterStore.params)
        bind<MentorFiltersFeature>().singleton()
        bind<MentorFiltersViewModel>().singleton()
        bind<MentorFiltersAnalytics>().singleton()
    }
}
