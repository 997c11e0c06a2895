/*
 * Builds EvaluationListInteractor for Toothpick by resolving all nine of its dependencies from the
 * requesting scope: the evaluation list store, the areas dictionary, the app's
 * EvaluationListActions, schedulers, the feedback draft repository, analytics, resources and the
 * two UI converters. AreaInteractor is an interface, and EvaluationListModule binds it as a
 * singleton in the scope that EvaluationListFacade installs that module in. The scope handed to
 * createInstance therefore has to be one where these types resolve.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.interactor

import evaluation_list.EvaluationListActions
import repository.EmployerFeedbackDraftRepository
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.EvaluationListAnalytics
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.converter.EvaluationListCellsUiConverter
import ru.hh.applicant.feature.employer_reviews.core.evaluation_list.converter.EvaluationListUiComposeModelConverter
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class EvaluationListInteractor__Factory : Factory<EvaluationListInteractor> {
  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): EvaluationListInteractor {
    val targetScope = getTargetScope(scope)
    // Named arguments tie each lookup to its constructor parameter. Neither this factory nor the
    // cells converter's factory caches analytics, so the interactor and the converter may hold
    // different EvaluationListAnalytics instances.
    return EvaluationListInteractor(
      evaluationListStore = targetScope.getInstance(EvaluationListStore::class.java),
      areaInteractor = targetScope.getInstance(AreaInteractor::class.java),
      deps = targetScope.getInstance(EvaluationListActions::class.java),
      schedulers = targetScope.getInstance(SchedulersProvider::class.java),
      employerFeedbackDraftRepository = targetScope.getInstance(EmployerFeedbackDraftRepository::class.java),
      analytics = targetScope.getInstance(EvaluationListAnalytics::class.java),
      resourceSource = targetScope.getInstance(ResourceSource::class.java),
      uiCellsConverter = targetScope.getInstance(EvaluationListCellsUiConverter::class.java),
      uiComposeModelsConverter = targetScope.getInstance(EvaluationListUiComposeModelConverter::class.java),
    )
  }

  override fun hasSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false
}
