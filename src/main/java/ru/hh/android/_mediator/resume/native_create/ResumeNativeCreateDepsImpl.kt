/*
 * Carries out the SyneVo navigator's requests on the app's side. Wizard openings and the closing
 * go to the RootNavigationDispatcher, salary text comes from the CurrencyRepository, and the
 * resume list comes from ResumeListPaginationFeature. Each call is passed straight on, and the
 * class keeps no state of its own between calls.
 */
package ru.hh.android._mediator.resume.native_create

import io.reactivex.Single
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.core.logic.model.SyneVoType
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.shared.core.model.resume.Salary
import synevo.SyneVoNavigator
import toothpick.InjectConstructor

/**
 * Opens the resume wizard for the native resume creation: the wizard is handed to the app's
 * navigation as its [ResumeProfileBuilderParams], the variant picked by the wizard's type.
 */
@InjectConstructor
class ResumeNativeCreateDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val currencyRepository: CurrencyRepository,
    private val resumeListPaginationFeature: ResumeListPaginationFeature,
) : SyneVoNavigator {

    /**
     * Always the creation variant, which carries no resume id, opened with openScreen.
     */
    override fun openWizard(syneVoSource: SyneVoOrigin) {
        navigationDispatcher.openScreen(ResumeProfileBuilderParams.Create(syneVoSource))
    }

    override fun openWizardForResume(
        resumeId: String,
        source: SyneVoOrigin,
        type: SyneVoType,
        closeCurrentScreen: Boolean,
    ) {
        // The when is an expression with no else branch, so it must cover every SyneVoType.
        // Creation drops resumeId, and the other three variants carry it.
        val params = when (type) {
            SyneVoType.Creation -> ResumeProfileBuilderParams.Create(source)
            SyneVoType.Dublication -> ResumeProfileBuilderParams.Duplicate(resumeId, source)
            SyneVoType.Completion -> ResumeProfileBuilderParams.Complete(resumeId, source)
            SyneVoType.Correction -> ResumeProfileBuilderParams.Correct(resumeId, source)
        }
        // closeCurrentScreen only picks replaceScreen over openScreen, and the params are the same
        // either way.
        if (closeCurrentScreen) navigationDispatcher.replaceScreen(params) else navigationDispatcher.openScreen(params)
    }

    /**
     * Leaves the wizard with one RootNavigation.Back step through the dispatcher.
     */
    override fun dismissWizard(source: SyneVoOrigin) {
        navigationDispatcher.navigate(RootNavigation.Back)
    }

    /**
     * Splits the Salary into its amount and currency code, and the repository builds the text from
     * them.
     */
    override fun formatSalary(salary: Salary): String =
        currencyRepository.convertSalaryToString(salary.amount, salary.currencyCode)

    override fun loadResumes(): Single<List<ResumeListItem>> = resumeListPaginationFeature.loadResumes()
}
