package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.di

import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractorImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The evaluation list scope's own bindings: the areas dictionary its cards name the areas from.
 */
internal class EvaluationListModule : Module() {
    init {
        bind<AreaInteractor>().toClass<AreaInteractorImpl>().singleton()
    }
}
