/*
 * Presenter for editing one recommendation entry of a resume draft. It resolves which entry is
 * being edited from the current resume, and inserts a fresh entry first when it starts with an
 * empty item. It shows that entry's name, position and organization, with their field errors, in
 * the view. Name edits, position suggestions, position router results and organization editor
 * confirmations all go through updateItem, which writes the changed entry and adjusted errors back
 * through updateResume. Removal saves the resume without the entry whose id matches the initial
 * item.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.recommendation.presenter

import moxy.InjectViewState
import resume.builder.view.ResumeNavigationView
import resumeupdate.FullResumeInfoResult
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.RecommendationItem
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.isEmpty
import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.core.network.model.error.RecommendationErrors
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.applicant.feature.resume.profile_builder.RequestCodes
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.edit_section.base.presenter.SectionEditPresenter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.recommendation.RecommendationSectionContract
import ru.hh.applicant.feature.resume.profile_builder.edit_section.recommendation.view.RecommendationView
import ru.hh.applicant.feature.resume.profile_builder.wizard.analytics.ResumePositionWizardStepAnalytics
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectViewState
@InjectConstructor
class RecommendationSectionPresenter(
  routerSource: ResumeNavigationView,
  resumeConditions: ResumeConditions,
  draftEditResumeInteractor: DraftEditResumeInteractor,
  fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
  private val resourceSource: ResourceSource,
  private val schedulersProvider: SchedulersProvider,
  private val initialRecommendationItem: RecommendationItem,
  private val resumePositionWizardStepAnalytics: ResumePositionWizardStepAnalytics
) : SectionEditPresenter<RecommendationView>(
  routerSource = routerSource,
  resumeConditions = resumeConditions,
  draftEditResumeInteractor = draftEditResumeInteractor,
  fieldErrorDefaultUiConverter = fieldErrorDefaultUiConverter,
), RecommendationSectionContract {
  private companion object {
    const val LOG_TAG = "RecommendationSectionPresenter"
    /**
     * Exposed through processStateMessage at the end of the class.
     */
    const val PROCESS_STATE_MESSAGE = "Редактирование Рекомендации"
    const val serialVersionUID = 1L
  }

  /**
   * Only POSITION_SELECTION results pass filterRouterResult; organization editor results arrive
   * through the confirmation stream set up in onFirstViewAttach instead.
   */
  private val requestCodes = listOf(RequestCodes.POSITION_SELECTION)

  /**
   * Picks the entry this screen edits. With no recommendations it falls back to the initial item.
   * With an empty initial item it takes the first entry, which is the one applyFirstResumeState
   * inserts at index 0. Otherwise it matches by id, and first throws NoSuchElementException if no
   * entry has that id.
   */
  private val FullResumeInfo.findRecommendationItem: RecommendationItem
    get() = when {
      this.recommendation.isEmpty() -> initialRecommendationItem
      initialRecommendationItem.isEmpty -> this.recommendation.first()
      else -> this.recommendation.first { it.id == initialRecommendationItem.id }
    }

  override fun applyFirstResumeState(resume: FullResumeInfo) {
    val conditions = resumeConditions.conditions["recommendation"] as FieldConditions?
    val minCount = conditions?.minCount ?: 0
    if (!initialRecommendationItem.isEmpty && resume.recommendation.size > minCount) {
      draftEditResumeInteractor.clearErrors()
    }
    if (initialRecommendationItem.isEmpty) {
      updateResume { fullResumeInfo, properties, fullResumeInfoErrors ->
        val nextId = (fullResumeInfo.recommendation.maxByOrNull { it.id }?.id ?: -1) + 1
        val newRecommendationItem = initialRecommendationItem.copy(id = nextId)
        // The new entry goes first so that the first() branch of findRecommendationItem selects
        // it.
        val newRecommendations = buildList {
          add(newRecommendationItem)
          addAll(fullResumeInfo.recommendation)
        }
        val newResume = fullResumeInfo.copy(recommendation = newRecommendations)
        // Recommendation-level errors and all per-item errors are dropped along with the
        // insertion.
        val newErrors = fullResumeInfoErrors.copy(recommendation = null, recommendationItems = emptyList())
        FullResumeInfoResult(newResume, newErrors, properties, false)
      }
    }
  }

  /**
   * Keeps the base result and also stores the given errors in the state, so that
   * internalProcessState can display them.
   */
  override fun checkHasErrors(errors: FullResumeInfoErrors): Boolean =
    super.checkHasErrors(errors).also {
      updateResume { fullResumeInfo, properties, _ ->
        FullResumeInfoResult(fullResumeInfo, errors, properties, false)
      }
    }

  /**
   * Reports a difference when the recommendation lists differ, or when any item still carries a
   * non-empty error entry.
   */
  override fun checkStateDifferFromLocal(
    stateResume: FullResumeInfo,
    localResume: FullResumeInfo,
    errors: FullResumeInfoErrors,
  ): Boolean =
    stateResume.recommendation != localResume.recommendation ||
        errors.recommendationItems.any { it != RecommendationErrors.empty() }

  override fun filterRouterResult(routerResult: Pair<Int, Any>): Boolean = requestCodes.contains(routerResult.first)

  override fun internalProcessState(newResume: FullResumeInfo, errors: FullResumeInfoErrors) {
    // The last non-empty error entry is treated as this item's errors; resetWhenEdited moves the
    // edited entry to the end so that this lookup keeps finding it.
    val errorOfNewRecommendationItem = errors.recommendationItems.lastOrNull { it != RecommendationErrors.empty() }
    logDebugMessage("recommendationItemErrors = $errorOfNewRecommendationItem")

    // Each converted error comes from a null field when no non-empty error entry exists.
    viewState.setItems(
      recommendationName = fullResumeInfo().findRecommendationItem.name,
      recommendationPosition = fullResumeInfo().findRecommendationItem.position,
      recommendationOrganization = fullResumeInfo().findRecommendationItem.organization,
      nameError = fieldErrorDefaultUiConverter.convert(errorOfNewRecommendationItem?.name),
      positionError = fieldErrorDefaultUiConverter.convert(errorOfNewRecommendationItem?.position),
      organizationError = fieldErrorDefaultUiConverter.convert(errorOfNewRecommendationItem?.organization),
    )
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    // Organization editor confirmations are applied on the main scheduler as an organization edit;
    // the subscription ends with the presenter.
    routerSource.observeConfirmations()
      .filter { it.requestCode() == RequestCodes.ORGANIZATION_EDITOR }
      .observeOn(schedulersProvider.mainScheduler())
      .subscribe { updateItem(organization = it.name()) }
      .disposeOnPresenterDestroy()
  }

  fun openSelectOrganization(organization: String) {
    val title = resourceSource.getString(ProfileBuilderStrings.ORGANIZATION_TITLE)
    val conditions = resumeConditions.conditions["recommendation.organization"] as FieldConditions?
    val maxLength = conditions?.maxLength ?: Int.MAX_VALUE
    routerSource.showOrganizationEditor(RequestCodes.ORGANIZATION_EDITOR, title, organization, maxLength)
  }

  fun openSelectPosition(position: String) {
    val title = resourceSource.getString(ProfileBuilderStrings.POSITION_TITLE)
    val conditions = resumeConditions.conditions["recommendation.position"] as FieldConditions?
    val maxLength = conditions?.maxLength ?: Int.MAX_VALUE
    // Each suggestion result is tracked by whether it has professional roles, and its text becomes
    // the position.
    routerSource.observePositionSuggestion(title, position, maxLength)
      .subscribe {
        resumePositionWizardStepAnalytics.trackPositionSelection(it.professionalRoles.isNotEmpty())
        updateItem(position = it.text)
      }
      .disposeOnPresenterDestroy()
  }

  override fun processRemoveItem() {
    // Saves against the local resume as the base, keeping every entry except those whose id equals
    // the initial item's id.
    process { resume ->
      draftEditResumeInteractor.saveResume(
        resume = resume.copy(recommendation = resume.recommendation.filterNot { it.id == initialRecommendationItem.id }),
        baseResume = draftEditResumeInteractor.currentState.localResume,
      )
    }
  }

  override fun processRouterResult(routerResult: Pair<Int, Any>) {
    when (routerResult.first) {
      // Any other request code is ignored; the result is cast to PositionResult and its title is
      // used as the position.
      RequestCodes.POSITION_SELECTION -> updateItem(position = (routerResult.second as PositionResult).title)
    }
  }

  fun updateItem(name: String? = null, position: String? = null, organization: String? = null) {
    // Only the name is trimmed, so " Ann " compared with a stored "Ann" ends the call without an
    // update.
    val trimmedName = name?.trim()
    var item = fullResumeInfo().findRecommendationItem
    // Any supplied field that already matches the current value ends the call, even if another
    // supplied field differs.
    if (trimmedName != null && item.name == trimmedName) return
    if (position != null && item.position == position) return
    if (organization != null && item.organization == organization) return

    // At most one field is applied per call, with name taking precedence over position and
    // position over organization.
    if (trimmedName != null) {
      item = item.copy(name = trimmedName)
    } else if (position != null) {
      item = item.copy(position = position)
    } else if (organization != null) {
      item = item.copy(organization = organization)
    }
    val updatedItem = item
    updateResume { resume, properties, errors ->
      val items = resume.recommendation.map { if (it.id == updatedItem.id) updatedItem else it }
      val newResume = resume.copy(recommendation = items)
      // Empty values are passed as null, so clearing a field to an empty string keeps that field's
      // existing error.
      val newErrors = errors.resetWhenEdited(
        name = trimmedName?.takeIf { it.isNotEmpty() },
        position = position?.takeIf { it.isNotEmpty() },
        organization = organization?.takeIf { it.isNotEmpty() },
      )
      FullResumeInfoResult(newResume, newErrors, properties, true)
    }
  }

  // Drops the errors of the edited fields from the last non-empty error entry and moves that entry to the end
  private fun FullResumeInfoErrors.resetWhenEdited(
    name: String? = null,
    position: String? = null,
    organization: String? = null,
  ): FullResumeInfoErrors {
    val errors = recommendationItems.lastOrNull { it != RecommendationErrors.empty() }
    // When no non-empty entry exists, an empty entry is appended instead.
    val newItem = if (errors != null) {
      RecommendationErrors(
        name = errors.name?.takeIf { name == null },
        position = errors.position.takeIf { position == null },
        organization = errors.organization.takeIf { organization == null },
      )
    } else RecommendationErrors.empty()
    // Filtering by equality removes every entry equal to the found one. For example, [A, B] with B
    // found and the name edited becomes [A, B'], where B' no longer carries the name error.
    return copy(recommendationItems = recommendationItems.filter { it != errors } + newItem)
  }

  /**
   * Both overrides return the companion constants.
   */
  override val processStateMessage: String
    get() = PROCESS_STATE_MESSAGE
  override val logTag: String
    get() = LOG_TAG
}
