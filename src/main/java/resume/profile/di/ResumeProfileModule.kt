/*
 * Registers, for one resume profile screen scope, the presenter, interactor, aggregator,
 * analytics, URL parser and the many UI converters that turn resume data into screen items. Apart
 * from the ResumeProfileParams instance, every binding ends in singleton(), so Toothpick
 * constructs each class on first request and reuses it for the life of the scope.
 * WizardStepCheckDeps is the only interface bound to a different class. The init block registers
 * title converters, then section converters, then the rest, but no class is bound twice, so this
 * order does not decide any binding.
 */
package resume.profile.di

import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.RefactorUpdate
import ru.hh.applicant.feature.resume.core.analytics.ResumePhoneVerificationAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeProfileAnalytics
import ru.hh.applicant.feature.resume.core.logic.model.ResourceWizardStepCheckDeps
import ru.hh.applicant.feature.resume.core.logic.model.WizardStepCheckDeps
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.EducationInfoUiConverter
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.TotalWorkExperienceUiConverter
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.BrileVoTypeUiConverter
import ru.hh.applicant.feature.resume.profile.interactor.ResumeInteractor
import ru.hh.applicant.feature.resume.profile.interactor.aggregator.ResumeProfileAggregator
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ErrorUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ResumeCompositeUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ResumeShareConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.StateConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.AdditionalInfoConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.EmptySectionsUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.EvaluationEmployersListUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.BrileVoUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.PositionTitleConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.PositionUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ProfileHeaderUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ProfileStatisticUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeCredsUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeHintUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeUpdateDateUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeViewedUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeVisibilityStatusUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.SkillsSectionUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.StatisticPersonalInfoConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.UserStatusUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.VerifyPhoneBannerConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.WorkExperienceUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.presenter.ResumeProfilePresenter
import ru.hh.applicant.feature.resume.profile.presentation.utils.ResumeUrlParser
import toothpick.config.Module

/**
 * Each module instance carries its own profileParams, so installing modules with different
 * parameters in separate scopes gives each scope its own set of singletons and parameters.
 */
class ResumeProfileModule(profileParams: ResumeProfileParams) : Module() {

    init {
        bindTitleConverters()
        bindSectionConverters()

        // The passed object itself is returned for every injection of ResumeProfileParams, so all
        // classes in the scope read the same parameters.
        bind(ResumeProfileParams::class.java).toInstance(profileParams)

        bind(ErrorUiConverter::class.java).singleton()

        bind(ResumeCompositeUiConverter::class.java).singleton()

        bind(VerifyPhoneBannerConverter::class.java).singleton()

        // Aggregator, interactor and presenter are scope singletons, so every injection of the
        // presenter in this scope returns the same object with the same interactor behind it.
        bind(ResumeProfileAggregator::class.java).singleton()

        bind(ResumeInteractor::class.java).singleton()

        bind(ResumeProfilePresenter::class.java).singleton()
        bind(StateConverter::class.java).singleton()

        // Both analytics classes are scope singletons, so any state they keep is shared by all
        // their users in this scope.
        bind(ResumeProfileAnalytics::class.java).singleton()
        bind(ResumePhoneVerificationAnalytics::class.java).singleton()

        bind(ResumeUrlParser::class.java).singleton()

        // RefactorUpdate comes from a core model package yet gets a singleton per scope that
        // installs this module.
        bind(RefactorUpdate::class.java).singleton()
    }

    /**
     * Binds the converters for individual profile sections; all are concrete classes bound to
     * themselves except the WizardStepCheckDeps mapping.
     */
    private fun bindSectionConverters() {
        bind(EmptySectionsUiConverter::class.java).singleton()
        // Injecting WizardStepCheckDeps yields the single ResourceWizardStepCheckDeps instance, so
        // code depending on the interface never sees a second implementation in this scope.
        bind(WizardStepCheckDeps::class.java).to(ResourceWizardStepCheckDeps::class.java).singleton()

        bind(ResumeVisibilityStatusUiConverter::class.java).singleton()

        bind(SkillsSectionUiConverter::class.java).singleton()

        bind(AdditionalInfoConverter::class.java).singleton()

        bind(ResumeHintUiConverter::class.java).singleton()

        bind(UserStatusUiConverter::class.java).singleton()

        bind(EvaluationEmployersListUiConverter::class.java).singleton()

        bind(ResumeUpdateDateUiConverter::class.java).singleton()

        bind(PositionUiConverter::class.java).singleton()

        bind(WorkExperienceUiConverter::class.java).singleton()

        bind(ResumeViewedUiConverter::class.java).singleton()

        // EducationInfoUiConverter and BrileVoTypeUiConverter live in core packages, but this
        // scope builds its own singleton copies of them.
        bind(EducationInfoUiConverter::class.java).singleton()

        bind(ResumeShareConverter::class.java).singleton()

        bind(BrileVoUiConverter::class.java).singleton()

        bind(BrileVoTypeUiConverter::class.java).singleton()

        bind(ProfileHeaderUiConverter::class.java).singleton()

        bind(StatisticPersonalInfoConverter::class.java).singleton()

        bind(ProfileStatisticUiConverter::class.java).singleton()

        bind(ResumeCredsUiConverter::class.java).singleton()
    }

    /**
     * Binds the converters used for titles, called first from init though order has no effect on
     * the resulting bindings.
     */
    private fun bindTitleConverters() {
        bind(TotalWorkExperienceUiConverter::class.java).singleton()

        bind(PositionTitleConverter::class.java).singleton()
    }
}
