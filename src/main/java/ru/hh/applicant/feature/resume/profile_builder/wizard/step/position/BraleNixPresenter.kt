/*
 * Drives the resume wizard step where the user picks a position title and professional roles. A
 * pick can then be applied to the local draft, or passed on to a salary choice and a save. Picks
 * arrive from several places: the suggest screen result, the search result, a dictionary item from
 * the view, or the roles screen after a role-less title. All of them end in dispatchPositionMode,
 * which branches on params.mode. Saves done by the interactor come back as news. Success goes
 * through applyResult, which hands the resume to the router and the wizard event stream, and
 * failures go through handleError. The pendingPosition field carries a role-less title across the
 * trip to the roles screen, so the order is: handlePositionResult stores it, then
 * onProfessionalRolesSelected completes it.
 */
package ru.hh.applicant.feature.resume.profile_builder.wizard.step.position

import android.os.Parcelable
import androidx.annotation.StringRes
import resume.builder.view.ResumeBuilderView
import resume.builder.view.ResumeNavigationView
import experiments.SkipSalaryExperiment
import experiments.facade.isEnabled
import resumeconditions.ForbiddenPositionsMapper
import moxy.InjectViewState
import positionanalytics.BraleNixAnalyticsEvent
import suggestion.SuggestionItem
import profilecommands.ProfileCommand
import requestcodes.RequestCodeIds
import app.complaint.PositionSuggestItem
import resumeinteractor.ResumeErrorNews
import resumeinteractor.ResumeInteractorNews
import resumeinteractor.ResumeUpdateNews
import resumeupdate.FullResumeInfoResult
import roleconditions.ConditionsMapper
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.AdditionalProperties
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.ResumeProfessionalRoleItem
import ru.hh.applicant.core.model.suggest_params.ForbiddenPosition
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams
import ru.hh.applicant.core.model.suggest_result.PositionResult
import ru.hh.applicant.core.model.suggest_result.position.ProfessionalRoleItem
import ru.hh.applicant.core.ui.base.BasePresenter
import ru.hh.applicant.feature.resume.core.logic.model.ChangeResumeProfileResult
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions
import ru.hh.applicant.feature.resume.core.logic.model.SyneVoType
import ru.hh.applicant.feature.resume.core.network.exception.ConditionsException
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.GeneralWizardErrorsConverter
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.applicant.feature.resume.profile_builder.RequestCodes
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.container.routing.ResumeProfileEditSmartRouter
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.CurrencyListType
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.repository.PositionInfoRepository
import ru.hh.applicant.feature.resume.profile_builder.wizard.analytics.PositionWizardType
import ru.hh.applicant.feature.resume.profile_builder.wizard.analytics.ResumePositionWizardStepAnalytics
import ru.hh.applicant.feature.resume.profile_builder.wizard.analytics.SyneVoStepAnalytics
import ru.hh.applicant.feature.resume.profile_builder.wizard.analytics.SpecializationType
import ru.hh.applicant.feature.resume.profile_builder.wizard.events.WizardEventsPublisher
import ru.hh.applicant.feature.resume.profile_builder.wizard.step.position.position_suggest.PositionSuggestParams
import ru.hh.applicant.feature.suggestions.position.facade.PositionSuggestFacade
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.analytics.api.model.hhtm.createHhtmContext
import ru.hh.shared.core.conditions.ConditionResourceIds
import ru.hh.shared.core.dictionaries.domain.interactor.ResumeTitlesDictionaryInteractor
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.model.currency.Currency
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.model.resume.Salary
import ru.hh.shared.core.model.suggest.professional_role.ProfessionalRolesParams
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import salary.dialog.DialogResult
import salaryexperiment.isSkipSalaryStepEnabled
import wizard.StepChecks
import textutils.orDefault
import toothpick.InjectConstructor
import wizardevents.WizardEvent
import wizardnavigation.WizardCommand
import resume.wizard.StepMapper

/**
 * currencyRepository is not kept as a field; it is read once, at construction, to fix
 * defaultCurrencyCode.
 */
@InjectViewState
@InjectConstructor
class BraleNixPresenter(
    private val resumeTitlesDictionaryInteractor: ResumeTitlesDictionaryInteractor,
    private val resourceSource: ResourceSource,
    private val router: ResumeProfileEditSmartRouter,
    private val params: BraleNixParams,
    private val wizardEventsPublisher: WizardEventsPublisher,
    private val routerSource: ResumeNavigationView,
    private val schedulersProvider: SchedulersProvider,
    private val syneVoStepAnalytics: SyneVoStepAnalytics,
    private val resumePositionWizardStepAnalytics: ResumePositionWizardStepAnalytics,
    private val uiConverter: BraleNixUiConverter,
    private val braleNixErrorGrabber: BraleNixErrorGrabber,
    private val resumeInteractor: DraftEditResumeInteractor,
    private val wizardErrorsConverter: GeneralWizardErrorsConverter,
    private val positionInfoSectionRepository: PositionInfoRepository,
    private val deps: ResumeBuilderView,
    currencyRepository: CurrencyRepository
) : BasePresenter<BraleNixView>() {

    /**
     * Set only by handlePositionResult when the chosen title has no roles, and read by
     * onProfessionalRolesSelected. Nothing here clears it, so a later role selection reuses the
     * last stored title. While it is null, a role selection only sends analytics.
     */
    private var pendingPosition: PositionResult? = null

    /**
     * Falls back to CurrencyCode.RUR.code through orDefault. It fills the currency both for the
     * zero salary in setDefaultSalaryAndSave and when the salary passed to openSalaryDialog has an
     * empty currency code.
     */
    private val defaultCurrencyCode = currencyRepository.getDefaultCurrencyCode().orDefault(CurrencyCode.RUR.code)

    /**
     * Read lazily, on the first SELECT_TAG dispatch. It decides whether the salary is set to a
     * default and saved at once, or the salary dialog is opened.
     */
    private val isSkipSalaryStepExperiment: Boolean by lazy { isSkipSalaryStepEnabled() }

    /**
     * A separate flag, evaluated at construction. It only chooses which suggest UI
     * onTitleSuggestClick opens: the bottom sheet or the full-screen suggest command.
     */
    private val skipSalaryStep: Boolean = SkipSalaryExperiment().isEnabled()

    /**
     * Every subscription is set up before resumeInteractor.initialize(), so news or state the
     * interactor emits while initializing already has a handler.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        observeDictionary()
        observeRouter()
        observeSalaryResult()

        observeProfessionalRoleSuggest()
        observeResumeInteractorNews()
        observeResumeInteractorState()

        resumeInteractor.initialize()
    }

    /**
     * Releases the interactor that onFirstViewAttach initialized; the two calls form a pair over
     * the presenter's lifetime.
     */
    override fun onDestroy() {
        super.onDestroy()
        resumeInteractor.release()
    }

    /**
     * Replaces only the title and roles of positionInfo; all other resume fields are kept. Each
     * role keeps its id and name, and the third constructor argument is always false.
     */
    private fun FullResumeInfo.withPosition(position: PositionResult): FullResumeInfo {
        return copy(
            positionInfo = positionInfo.copy(
                title = position.title,
                professionalRoles = position.professionalRoles.map { role -> ResumeProfessionalRoleItem(role.id, role.name, false) }
            )
        )
    }

    /**
     * Recomputed from the step conditions on every call. The dictionary filter and both suggest
     * screens therefore use the same list.
     */
    private fun forbiddenPositions(): List<ForbiddenPosition> = ForbiddenPositionsMapper.getForbiddenPositions(params.stepInfo.conditions)

    /**
     * Manual mode writes the draft with updateResume and does not save it. The saver ignores the
     * current draft and puts in resumeWithPosition, keeping the current errors and properties. The
     * view title is then updated and the step screen exits, with no salary step.
     */
    private fun handleManualPositionModeApply(resumeWithPosition: FullResumeInfo) {
        resumeInteractor.updateResume { _, properties, fullResumeInfoErrors ->
            FullResumeInfoResult(resumeWithPosition, fullResumeInfoErrors, properties)
        }
        viewState.setPositionTitle(resumeWithPosition.positionInfo.title)
        router.exit()
    }

    private fun observeDictionary() {
        val forbidden: List<String> = forbiddenPositions().map { forbiddenPosition -> forbiddenPosition.position }
        // A resume being created or duplicated is counted on top of the existing ones
        val additionalResumesCount = when (params.stepInfo.type) {
            SyneVoType.Creation, SyneVoType.Dublication -> 1
            else -> 0
        }
        // With 2 existing resumes and a Creation step, the converter receives 2 + 1 = 3.
        val resumesCount = deps.getResumesCount()

        // The dictionary is turned into a single render model. Progress steps are passed as null
        // when the step hides progress. A failure goes to handleError, where only
        // ConditionsException and NoInternetConnectionException get their own treatment.
        resumeTitlesDictionaryInteractor.getResumeProfileDictionary().toObservable()
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .map { resumeProfileDictionary ->
                val progressSteps = if (StepChecks.isProgressVisible(params.stepInfo)) {
                    StepMapper.getProgressSteps(params.stepInfo.step)
                } else {
                    null
                }
                uiConverter.convert(resumeProfileDictionary, forbidden, resumesCount + additionalResumesCount, progressSteps)
            }
            .subscribe(viewState::render, ::handleError)
            .disposeOnPresenterDestroy()
    }

    /**
     * Receives the roles chosen on the professional roles screen opened by handlePositionResult.
     */
    private fun observeProfessionalRoleSuggest() {
        routerSource.observeProfessionalRoles().observeOn(schedulersProvider.mainScheduler())
            .subscribe(::onProfessionalRolesSelected)
            .disposeOnPresenterDestroy()
    }

    /**
     * Update news is turned into a successful applyResult, and error news goes to handleError. Any
     * other news type matches no branch and is ignored.
     */
    private fun observeResumeInteractorNews() {
        resumeInteractor.observeNews()
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe { news: ResumeInteractorNews ->
                when (news) {
                    is ResumeUpdateNews -> handleResumeUpdate(news)
                    is ResumeErrorNews -> handleError(news.error)
                }
            }.disposeOnPresenterDestroy()
    }

    /**
     * The interactor state is used here only to toggle the loading indicator.
     */
    private fun observeResumeInteractorState() {
        resumeInteractor.observeState()
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe { activeFieldsInEditMode -> viewState.showLoading(activeFieldsInEditMode.isLoading) }
            .disposeOnPresenterDestroy()
    }

    /**
     * Results for RequestCodes.positionSuggest come from both suggest UIs that onTitleSuggestClick
     * can open, and they all go through handlePositionResult.
     */
    private fun observeRouter() {
        router.observeResult(RequestCodes.positionSuggest)
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe { result ->
                handlePositionResult(result)
            }.disposeOnPresenterDestroy()

        // This stream carries results for every request code, so only positionSearch results of
        // type SuggestionItem are handled.
        router.observeResults()
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe { (requestCode, suggest) ->
                if (requestCode == RequestCodes.positionSearch && suggest is SuggestionItem) {
                    handlePositionSuggest(suggest)
                }
            }
            .disposeOnPresenterDestroy()
    }

    /**
     * Listens for the salary dialog opened by openSalaryDialog. The saver works on the current
     * draft, which openSalaryDialog has already loaded with the chosen position, so salary and
     * position are saved together. The dialog payload is read back as AdditionalProperties; any
     * other type becomes null.
     */
    private fun observeSalaryResult() {
        deps.observeNavigationResults()
            .ofType(DialogResult.Data::class.java)
            .filter { salaryResult -> salaryResult.requestCode == RequestCodes.editSalary }
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe { salaryResult ->
                resumeInteractor.updateAndSaveResume(
                    saver = { fullResume, _, fullResumeInfoErrors ->
                        val resumeWithNewSalary = fullResume.updateSalary {
                            // Only amount and currency come from the dialog; every other field of
                            // the existing salary is kept.
                            it.copy(amount = salaryResult.salary.amount, currencyCode = salaryResult.salary.currencyCode)
                        }
                        FullResumeInfoResult(resumeWithNewSalary, fullResumeInfoErrors, salaryResult.payload as? AdditionalProperties)
                    },
                    onFailure = { this },
                    additionalProperties = salaryResult.payload as? AdditionalProperties
                )
            }.disposeOnPresenterDestroy()
    }

    /**
     * A resume without a salary is treated as having Salary.empty(), so update always receives a
     * value.
     */
    private fun FullResumeInfo.updateSalary(update: (Salary) -> Salary): FullResumeInfo {
        val newSalary = update(positionInfo.salary ?: Salary.empty())
        return copy(positionInfo = positionInfo.copy(salary = newSalary))
    }

    /**
     * Finds the dictionary position whose name equals the result title. If none matches, first()
     * throws and the error callback runs. That callback re-sends the result marked
     * FROM_SUGGESTIONS, so handlePositionResult takes the normal path instead of coming back here.
     */
    private fun onPopularPositionSelectedFromFullScreenRoleSuggest(positionResult: PositionResult) {
        resumeTitlesDictionaryInteractor.getResumeProfileDictionary()
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .map { dictionary ->
                dictionary.positions.first { suggestItem -> suggestItem.name == positionResult.title }
            }
            .subscribe(
                { suggestItem -> onPositionSelected(suggestItem) },
                { handlePositionResult(positionResult.copy(resultSource = PositionResult.ResultSource.FROM_SUGGESTIONS)) }
            ).disposeOnPresenterDestroy()
    }

    /**
     * Every position choice ends here. ENTER_MANUAL only updates the local draft and exits.
     * SELECT_TAG exits and then either saves a zero salary or asks for a salary. isAnyJob is false
     * unless onPositionSelected passes it.
     */
    private fun dispatchPositionMode(resumeWithPosition: FullResumeInfo, isAnyJob: Boolean = false) {
        when (params.mode) {
            BraleNixMode.ENTER_MANUAL -> handleManualPositionModeApply(resumeWithPosition)
            BraleNixMode.SELECT_TAG -> {
                // In SELECT_TAG mode the step screen is closed before the salary is saved or the
                // dialog is shown.
                router.exit()
                if (isSkipSalaryStepExperiment) {
                    setDefaultSalaryAndSave(resumeWithPosition, isAnyJob)
                } else {
                    // The starting salary comes from the current draft state, not from
                    // resumeWithPosition. The payload is null unless isAnyJob, and when present it
                    // returns in the salary result handled by observeSalaryResult.
                    openSalaryDialog(
                        resumeWithPosition = resumeWithPosition,
                        salary = resumeInteractor.getCurrentState().resume.positionInfo.salary ?: Salary.empty(),
                        payload = AdditionalProperties(isAnyJob = true)
                            .takeIf { isAnyJob }
                    )
                }
            }
        }
    }

    /**
     * Builds the resume from the step's original resume. Roles carry only their ids, because
     * withProfessionalRoles fills the rest from ResumeProfessionalRoleItem.empty(). isAnyJob stays
     * false.
     */
    private fun handlePositionSuggest(positionSuggest: SuggestionItem) {
        val resume = params.stepInfo.resume
        val suggestPositionResumeWithPosition = resume.withProfessionalRoles(
            title = positionSuggest.text,
            roleIds = positionSuggest.professionalRoles.map { professionalRole -> professionalRole.id }
        )
        dispatchPositionMode(suggestPositionResumeWithPosition)

        syneVoStepAnalytics.sendNextClick(
            stepInfo = params.stepInfo,
            params = emptyList(),
            hhtmContext = HhtmContext.RESUME_PROFESSIONAL_ROLE_SPECIFIC
        )
    }

    private fun handlePositionResult(positionResult: PositionResult) {
        // Popular picks are resolved against the dictionary first. The early return skips this
        // method's analytics; the dictionary path continues in onPositionSelected instead.
        if (positionResult.resultSource == PositionResult.ResultSource.FROM_POPULAR) {
            onPopularPositionSelectedFromFullScreenRoleSuggest(positionResult = positionResult)
            return
        }

        val resume = params.stepInfo.resume

        // A result that already has roles is applied at once with automatic specialization.
        // Without roles, the title is parked in pendingPosition and the user chooses roles first.
        if (positionResult.professionalRoles.isNotEmpty()) {
            resumePositionWizardStepAnalytics.sendPositionWizardType(params.stepInfo, PositionWizardType.SUGGEST)
            resumePositionWizardStepAnalytics.sendSpecializationType(params.stepInfo, SpecializationType.AUTO)
            val resumeWithPosition = resume.withPosition(positionResult)
            dispatchPositionMode(resumeWithPosition)
        } else {
            resumePositionWizardStepAnalytics.sendPositionWizardType(params.stepInfo, PositionWizardType.MANUAL)
            pendingPosition = positionResult

            // The roles screen opens with the roles of the step's original resume preselected. The
            // maximum role count comes from the step conditions.
            val professionalRolesParams = ProfessionalRolesParams(
                resumeId = resume.id,
                selectedProfessionalRoleIds = resume.positionInfo.professionalRoles.map { professionalRole -> professionalRole.id },
                isEditMode = false,
                maxRolesCount = ConditionsMapper.maxProfessionalRolesCount(params.stepInfo.conditions),
                title = resourceSource.getString(ProfileBuilderStrings.professionalRolesTitle),
                isFromWizard = true,
            )

            router.navigateTo(
                routerSource.getProfessionalRolesScreen(
                    params = professionalRolesParams
                )
            )
        }

        // Sent for both branches above, including when the roles screen is only being opened.
        syneVoStepAnalytics.sendNextClick(
            stepInfo = params.stepInfo,
            params = emptyList(),
            hhtmContext = createHhtmContext("resume_professional_role_custom")
        )
    }

    /**
     * The specialization analytics is sent even when there is no pending position. Roles are
     * converted to ProfessionalRoleItem and back through withPosition, so each role's third
     * constructor argument ends up false.
     */
    private fun onProfessionalRolesSelected(professionalRoles: List<ResumeProfessionalRoleItem>) {
        resumePositionWizardStepAnalytics.sendSpecializationType(params.stepInfo, SpecializationType.MANUAL)
        pendingPosition?.let {
            val positionResult = it.copy(professionalRoles = professionalRoles.map { role -> ProfessionalRoleItem(role.id, role.name) })
            val resumeWithPosition = params.stepInfo.resume.withPosition(positionResult)
            dispatchPositionMode(resumeWithPosition)
        }
    }

    /**
     * Saves at once with amount 0 in the default currency. Other fields of any existing salary are
     * kept. The same properties object is used for the result and for the save call, so isAnyJob
     * reaches both.
     */
    private fun setDefaultSalaryAndSave(resumeWithPosition: FullResumeInfo, isAnyJob: Boolean) {
        val properties = AdditionalProperties(isAnyJob = isAnyJob)
        resumeInteractor.updateAndSaveResume(
            saver = { _, _, fullResumeInfoErrors ->
                FullResumeInfoResult(
                    resume = resumeWithPosition.copy(
                        positionInfo = resumeWithPosition.positionInfo.copy(
                            salary = (resumeWithPosition.positionInfo.salary ?: Salary.empty()).copy(
                                amount = 0,
                                currencyCode = defaultCurrencyCode
                            )
                        )
                    ),
                    errors = fullResumeInfoErrors,
                    additionalProperties = properties
                )
            },
            onFailure = { this },
            additionalProperties = properties
        )
    }

    /**
     * First loads the chosen position into the draft with updateResume, so that the saver in
     * observeSalaryResult later applies the salary to a draft that already holds the new title and
     * roles.
     */
    private fun openSalaryDialog(resumeWithPosition: FullResumeInfo, salary: Salary, payload: Parcelable?) {
        resumeInteractor.updateResume { _, properties, fullResumeInfoErrors ->
            FullResumeInfoResult(resumeWithPosition, fullResumeInfoErrors, properties)
        }
        // The currency list depends on the draft's current salary currency; a missing salary or
        // currency is passed as an empty string.
        val currencies: List<Currency> = positionInfoSectionRepository.listCurrencies(
            CurrencyListType.ALL_IN_USE,
            resumeInteractor.getCurrentState().resume.positionInfo.salary?.currencyCode.orEmpty()
        )
        // For example, a salary with currency code "" is shown with defaultCurrencyCode, while a
        // non-empty code is kept as is.
        val salaryCurrency = salary.currencyCode.ifEmpty { defaultCurrencyCode }

        val editSalaryParams = EditSalaryParams(
            requestCode = RequestCodes.editSalary,
            salary = salary.copy(currencyCode = salaryCurrency),
            currencies = currencies,
            title = resourceSource.getString(ProfileBuilderStrings.salaryDialogTitle),
            payload = payload
        )

        deps.showSalaryEditor(editSalaryParams)
    }

    /**
     * ConditionsException is passed to applyResult with the server errors. When those errors are
     * non-null, applyResult only reports them to analytics. The converted message is then shown to
     * the user. Network and other failures show a fixed string resource.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is ConditionsException -> {
                applyResult(
                    ResumeSaveResult(
                        fullResume = resumeInteractor.getCurrentState().resume,
                        resumeConditions = params.stepInfo.conditions,
                        fullResumeInfoErrors = error.errors,
                        nextSteps = params.stepInfo.nextSteps,
                        completedStep = params.stepInfo.step?.id,
                        properties = resumeInteractor.getCurrentState().additionalProperties,
                    )
                )
                showError(wizardErrorsConverter.convert(error))
            }
            is NoInternetConnectionException -> showErrorResource(ConditionResourceIds.noInternetError)
            else -> showErrorResource(ConditionResourceIds.unknownError)
        }
    }

    /**
     * Update news carries no field errors, so applyResult always takes its success branch for it.
     */
    private fun handleResumeUpdate(news: ResumeUpdateNews) {
        applyResult(
            ResumeSaveResult(
                fullResume = news.resumeWithConditions.resume,
                resumeConditions = news.resumeWithConditions.conditions,
                fullResumeInfoErrors = null,
                nextSteps = news.nextSteps,
                completedStep = news.completedStep,
                properties = news.additionalProperties
            )
        )
    }

    /**
     * Success sends the same ChangeResumeProfileResult twice, through sendResult and through
     * setResult. It then emits a ResumeChangedEvent with the next steps and the completed step id,
     * and reports a result with no errors. With errors, only the grabbed error list is reported.
     */
    private fun applyResult(result: ResumeSaveResult) {
        val errors = result.fullResumeInfoErrors
        if (errors == null) {
            val resume = ResumeWithConditions(
                resume = result.fullResume,
                conditions = result.resumeConditions
            )
            router.sendResult(
                RequestCodeIds.changeResumeProfile,
                ChangeResumeProfileResult(resume, additionalProperties = result.properties)
            )
            router.setResult(
                RequestCodeIds.changeResumeProfile,
                ChangeResumeProfileResult(resume, additionalProperties = result.properties)
            )

            wizardEventsPublisher.emit(
                event = WizardEvent.ResumeChangedEvent(
                    resumeWithCondition = resume,
                    properties = result.properties,
                    nextSteps = result.nextSteps,
                    id = result.completedStep
                )
            )

            syneVoStepAnalytics.sendStepResult(params.stepInfo, emptyList(), HhtmContext.RESUME_PROFESSIONAL_ROLE_SPECIFIC)
        } else {
            syneVoStepAnalytics.sendStepResult(params.stepInfo, braleNixErrorGrabber.grabErrors(errors), HhtmContext.RESUME_PROFESSIONAL_ROLE_SPECIFIC)
        }
    }

    /**
     * Shows the position suggest as a bottom sheet. It starts from an empty query and carries
     * RequestCodes.positionSuggest, the code observeRouter listens on. Unlike the full-screen
     * path, no title length limits are passed here.
     */
    private fun openPositionSuggest() {
        val params = PositionSuggestionParams(
            placeholder = resourceSource.getString(ProfileBuilderStrings.positionSuggestHint),
            currentPosition = "",
            analyticsPlacement = resourceSource.getString(ProfileBuilderStrings.positionSuggestDescription),
            requestCode = RequestCodes.positionSuggest,
            forbiddenPositions = forbiddenPositions()
        )

        val screen = PositionSuggestFacade().api.createSuggestScreen(
            params,
            AlrorixComponentAnalyticsParams(
                customHhtmContext = HhtmContext.RESUME_PROFESSIONAL_ROLE_SUGGEST
            )
        )

        BottomSheetFacade().api.show(BottomSheetParams(screen = screen, skipHalfExpanded = true))
    }

    /**
     * Opens the position search for a role-less dictionary item, seeded with its name and relevant
     * titles. observeRouter handles SuggestionItem results carrying the positionSearch code.
     */
    private fun openSuggestForm(position: PositionSuggestItem) {
        router.navigateTo(
            WizardCommand.PositionSearchEvent(
                params = PositionSuggestParams(
                    title = position.name,
                    relevantTitles = position.relevantTitles,
                    forbiddenPositions = forbiddenPositions(),
                    stepInfo = params.stepInfo
                )
            )
        )
    }

    /**
     * Entry point from the view for a dictionary item, and from
     * onPopularPositionSelectedFromFullScreenRoleSuggest without a button title. An item without
     * roles goes to the search form; an item with roles is applied through dispatchPositionMode
     * with the given isAnyJob.
     */
    fun onPositionSelected(position: PositionSuggestItem, analyticsButtonTitle: String? = null, isAnyJob: Boolean = false) {
        analyticsButtonTitle?.let { resumePositionWizardStepAnalytics.sendButtonClick(params.stepInfo, it) }

        if (position.professionalRoles.isEmpty()) {
            openSuggestForm(position)
        } else {
            dispatchPositionMode(
                params.stepInfo.resume.withProfessionalRoles(position.name, position.professionalRoles),
                isAnyJob
            )
        }
    }

    private fun showErrorResource(@StringRes stringId: Int) {
        viewState.showError(resourceSource.getString(stringId))
    }

    private fun showError(message: String) {
        viewState.showError(message)
    }

    /**
     * Keeps only the role ids; each role's other fields come from
     * ResumeProfessionalRoleItem.empty().
     */
    private fun FullResumeInfo.withProfessionalRoles(title: String, roleIds: List<String>): FullResumeInfo {
        return copy(
            positionInfo = positionInfo.copy(
                title = title,
                professionalRoles = roleIds.map { roleId ->
                    ResumeProfessionalRoleItem.empty().copy(id = roleId)
                }
            )
        )
    }

    /**
     * Saves the current draft exactly as it is, with its current properties and errors.
     */
    fun onSaveClick() {
        resumeInteractor.saveResume({ fullResume, properties, fullResumeInfoErrors ->
            FullResumeInfoResult(fullResume, fullResumeInfoErrors, properties)
        })
    }

    fun onTitleSuggestClick(
        analyticsButtonTitle: String? = null,
        @StringRes suggestTitle: Int = ProfileBuilderStrings.positionSuggestTitle
    ) {
        analyticsButtonTitle?.let { resumePositionWizardStepAnalytics.sendButtonClick(params.stepInfo, it) }
        // The length limits come from the "title" field conditions, defaulting to 1 and 100. For
        // example, conditions with only maxLength 50 give 1..50. They are used only in the
        // full-screen branch.
        val previousState: FieldConditions? = params.stepInfo.conditions.conditions["title"]
        val minLength = previousState?.minLength ?: 1
        val maxLength = previousState?.maxLength ?: 100

        if (skipSalaryStep) {
            openPositionSuggest()
        } else {
            val command = ProfileCommand.PositionSuggestCommand(
                routingSource = routerSource,
                params = PositionSuggestionParams(
                    placeholder = resourceSource.getString(suggestTitle),
                    currentPosition = "",
                    minLength = minLength,
                    maxLength = maxLength,
                    requestCode = RequestCodes.positionSuggest,
                    showKeyboard = false,
                    forbiddenPositions = forbiddenPositions()
                )
            )
            router.navigateTo(command)
        }
        // Screen analytics is sent whichever suggest UI was opened.
        ScreenAnalytics.send(
            BraleNixAnalyticsEvent(createHhtmContext("resume_professional_role_custom"), params.stepInfo)
        )
    }

    private companion object
}
