/*
 * Registers the app's feature-level dependency bindings as one Toothpick module, all at
 * construction. The init block mixes two forms. Direct bind(Interface).to(Impl).singleton() calls
 * map a feature's dependency interface to an implementation from the _mediator packages, and the
 * scope reuses the instance it creates. Imported helper calls follow the pattern that
 * bindProxyUrlProvider shows: a Module extension that adds its own bindings to this module.
 * Several interfaces share one Impl class; FavoriteDepsImpl, for example, stands behind five of
 * them.
 */
package di.modules

import about.di.bindAboutDeps
import alpha.bindAlphaDeps
import app.articles.di.bindArticlesListDeps
import autoresponse.AutoResponseDeps
import beta.bindBetaDeps
import tordara.bindTordaRa
import chi.bindChiDeps
import delta.bindDeltaDeps
import ixvavio.bindDeps
import di.proxyurl.bindProxyUrlProvider
import documentscreen.DocumentScreenDeps
import app.salary.di.installEditSalaryDialog
import epsilon.bindEpsilonDeps
import eta.bindEtaDeps
import deps.RouterDeps
import deps.UserDeps
import deps.VacancyDeps
import favorite.FavoriteDeps
import gamma.bindGammaDeps
import jaltavio.di.bindHiddenVacancyEmployer
import app.di.hms.bindHmsInstallDialogDeps
import app.intentions.installIntentionsOnboarding
import iota.bindIotaDeps
import kappa.bindKappaDeps
import lambda.bindLambdaDeps
import mapinfo.installMapInfo
import mu.bindMuDeps
import nu.bindNuDeps
import omega.bindOmegaDeps
import omicron.bindOmicronDeps
import phi.bindPhiDeps
import pi.bindPiDeps
import profilesettings.ProfileSettingsCommonDeps
import psi.bindPsiDeps
import di.module.bindResumeNativeCreateDeps
import rho.bindRhoDeps
import sigma.bindSigmaDeps
import telsario.TelsaRioDeps
import tau.bindTauDeps
import theta.bindThetaDeps
import themeswitcher.di.bindThemeSwitcherDeps
import toothpick.config.Module
import upsilon.bindUpsilonDeps
import di.bindVacancyVideoDependencies
import applicant.verifyphone.di.bindVerifyPhoneDeps
import xi.bindXiDeps
import zeta.bindZetaDeps
import ru.hh.android._mediator.DocumentScreenDepsImpl
import ru.hh.android._mediator.action_cards.bindActionCardsDeps
import ru.hh.android._mediator.advanced_menu.AdvancedMenuDepsImpl
import ru.hh.android._mediator.analytics.UxFeedbackDepsImpl
import ru.hh.android._mediator.antibot.bindAntibotDeps
import ru.hh.android._mediator.app_web_socket.bindAppWebSocketDeps
import ru.hh.android._mediator.elvivo.bindTordeZoDeps
import ru.hh.android._mediator.artifacts.bindArtifactsDeps
import ru.hh.android._mediator.auth.bindAuthDeps
import ru.hh.android._mediator.auth_phone_verification.bindAuthPhoneVerificationDeps
import ru.hh.android._mediator.authorization_registration_by_code.bindAuthByCodeDeps
import ru.hh.android._mediator.auto_response.AutoResponseDepsImpl
import ru.hh.android._mediator.autosearch_list.bindAutosearchListDeps
import ru.hh.android._mediator.career.CareerDepsImpl
import ru.hh.android._mediator.career_courses.CareerCoursesDepsImpl
import ru.hh.android._mediator.mentor_list.MentorListDepsImpl
import ru.hh.android._mediator.chat.bindChatDependencies
import ru.hh.android._mediator.common.ApplicantNetworkApiDepsImpl
import ru.hh.android._mediator.debug_panel.DebugPanelDepsImpl
import ru.hh.android._mediator.employer_info.bindEmployerInfoDeps
import ru.hh.android._mediator.employer_reviews_store.bindRaldaZoStoreDeps
import ru.hh.android._mediator.employers_list.EmployersListDepsImpl
import ru.hh.android._mediator.evaluation_list_store.bindEvaluationListStoreDeps
import ru.hh.android._mediator.favorite_list.FavoriteDepsImpl
import ru.hh.android._mediator.feedback.bindFeedbackDeps
import ru.hh.android._mediator.feedback_complaint.bindFeedbackComplaintDeps
import ru.hh.android._mediator.force_update.ForceUpdateDialogDepsImpl
import ru.hh.android._mediator.hh_pro.bindBeldeLiaDeps
import ru.hh.android._mediator.home.bindHomeDeps
import ru.hh.android._mediator.job_search_status.bindGartaTraDeps
import ru.hh.android._mediator.language_switch.LanguageSwitchDepsImpl
import ru.hh.android._mediator.main.bindMainDeps
import ru.hh.android._mediator.negotiation.bindNegotiationDeps
import ru.hh.android._mediator.negotiation_bottom_sheet.bindNegotiationBottomSheetDeps
import ru.hh.android._mediator.negotiation_call.bindNegotiationCallDeps
import ru.hh.android._mediator.negotiation_list.bindNegotiationList
import ru.hh.android._mediator.notifications.bindNotificationsDeps
import ru.hh.android._mediator.profile.bindProfileDeps
import ru.hh.android._mediator.profile_settings.ProfileSettingsCommonDepsImpl
import ru.hh.android._mediator.profile_settings.ProfileSettingsDepsImpl
import ru.hh.android._mediator.rate_app.bindRateAppDeps
import ru.hh.android._mediator.resume.bindResumeDependencies
import ru.hh.android._mediator.resume.bindResumeModuleDeps
import ru.hh.android._mediator.resume.key_skills.ResumeKeySkillsDepsImpl
import ru.hh.android._mediator.resume.list.bindResumeListDependencies
import ru.hh.android._mediator.resume.list.bindResumeListLegacyDependencies
import ru.hh.android._mediator.resume.merge.bindResumeMergeDeps
import ru.hh.android._mediator.resume_access.bindResumeAccessDeps
import ru.hh.android._mediator.resume_profile_builder.bindResumeProfileBuilderDeps
import ru.hh.android._mediator.search.bindSearchDeps
import ru.hh.android._mediator.search.main.bindSearchMainDeps
import ru.hh.android._mediator.search_filters.bindSearchFiltersDeps
import ru.hh.android._mediator.skills_gap.TelsaRioDepsImpl
import ru.hh.android._mediator.skills_verification.bindDepsImpl
import ru.hh.android._mediator.subroles.SubrolesPredictionDepsImpl
import ru.hh.android._mediator.subroles_suggest.SubrolesSuggestDepsImpl
import ru.hh.android._mediator.user_activity.UserActivityDepsImpl
import ru.hh.android._mediator.vacancy_info.bindNorleTecDeps
import ru.hh.android._mediator.video_resume.bindVideoResumeDeps
import ru.hh.android._mediator.work_near.bindWorkNearDeps
import ru.hh.android.debug_panel.api.DebugPanelApi
import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuDeps
import ru.hh.applicant.feature.career.facade.CareerDeps
import ru.hh.applicant.feature.career_courses.facade.CareerCoursesHost
import ru.hh.applicant.feature.marketplace.mentor_list.facade.MentorListDeps
import ru.hh.applicant.feature.employers_list.facade.EmployersListDeps
import ru.hh.applicant.feature.profile_settings.settings.facade.ProfileSettingsDeps
import ru.hh.applicant.feature.resume.key_skills.facade.ResumeKeySkillsDeps
import ru.hh.applicant.feature.resume.core.logic.di.SkillsVerificationsDeps as KeySkillsVerificationsDeps
import ru.hh.applicant.feature.suggestions.subroles.facade.SubrolesSuggestDeps
import ru.hh.applicant.feature.user_activity.facade.UserActivityDependencies
import ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexDeps
import ru.hh.android._mediator.vacancy_contacts.CysaNexDepsImpl
import ru.hh.shared.core.network.network_source.ApplicantNetworkSource
import ru.hh.shared.feature.dialog.force_update.facade.ForceUpdateDependencies
import ru.hh.shared.feature.language_switch.facade.LanguageSwitchDeps
import ru.hh.subroles_prediction.facade.SubrolesPredictionFacade2
import uxfeedback.UxFeedbackDeps

/**
 * A Toothpick Module whose whole work happens in init, so constructing it is enough to fill its
 * bindings; internal keeps it out of other compilation modules.
 */
internal class FeatureModule : Module() {
    init {
        // Each bind… or install… call here is an imported function run on this module while it is
        // being built.
        bindHomeDeps()
        // Binds an Api interface, not a Deps interface, to DebugPanelDepsImpl, so code asking for
        // DebugPanelApi gets that implementation as a singleton.
        bind(DebugPanelApi::class.java).to(DebugPanelDepsImpl::class.java).singleton()
        bindAlphaDeps()
        bindMainDeps()
        bindSearchMainDeps()
        bindSearchDeps()
        bindResumeModuleDeps()
        bindBetaDeps()
        bindAutosearchListDeps()
        installEditSalaryDialog()
        bindActionCardsDeps()
        bindGammaDeps()
        bindChatDependencies()
        bindVerifyPhoneDeps()
        bindAuthByCodeDeps()
        bindArtifactsDeps()
        bindDeltaDeps()
        bindTordeZoDeps()
        bindBeldeLiaDeps()
        bindEpsilonDeps()
        bindZetaDeps()
        bindRateAppDeps()
        bindEtaDeps()
        bindThetaDeps()
        bindResumeNativeCreateDeps()
        bindAppWebSocketDeps()
        bindGartaTraDeps()
        bindFeedbackDeps()
        bindFeedbackComplaintDeps()
        bindIotaDeps()
        bindHiddenVacancyEmployer()
        bindKappaDeps()
        bindEvaluationListStoreDeps()
        bindRaldaZoStoreDeps()
        bindAntibotDeps()
        installMapInfo()
        bindEmployerInfoDeps()
        // Both the legacy and the current resume list helpers run, one after the other, in the
        // same module.
        bindResumeListLegacyDependencies()
        bindResumeListDependencies()
        bindResumeDependencies()
        bindResumeMergeDeps()
        bindLambdaDeps()
        bindNegotiationDeps()
        bindNegotiationList()
        bindNegotiationBottomSheetDeps()
        bindMuDeps()
        bindNegotiationCallDeps()
        // This unqualified bindDeps is the one imported from the ixvavio package; a helper with a
        // similar generic name, bindDepsImpl, comes later from the skills_verification mediator
        // package.
        bindDeps()
        bindAuthDeps()
        installIntentionsOnboarding()
        bindNuDeps()
        // Every feature depending on FavoriteDeps receives the same FavoriteDepsImpl within
        // this scope.
        bind(FavoriteDeps::class.java).to(FavoriteDepsImpl::class.java).singleton()
        // The favorites list's aggregator and career banner ask for it by the parts they use.
        bind(UserDeps::class.java).to(FavoriteDepsImpl::class.java).singleton()
        // VacancyDeps, RouterDeps and deps.CareerDeps also point at FavoriteDepsImpl, so that
        // class must implement all five of these interfaces for the bind(...).to(...) calls to
        // compile.
        bind(VacancyDeps::class.java).to(FavoriteDepsImpl::class.java).singleton()
        bind(RouterDeps::class.java).to(FavoriteDepsImpl::class.java).singleton()
        // Written fully qualified because the simple name CareerDeps is imported from the career
        // facade and bound separately to CareerDepsImpl near the end; they are two different
        // interfaces.
        bind(deps.CareerDeps::class.java).to(FavoriteDepsImpl::class.java).singleton()
        bindXiDeps()
        bindSearchFiltersDeps()
        bindWorkNearDeps()
        bindOmicronDeps()
        bindTordaRa()
        bindAboutDeps()
        // ProfileSettingsDeps and ProfileSettingsCommonDeps map to different Impl classes. They
        // are two separate instances, not one object behind two interfaces.
        bind(ProfileSettingsDeps::class.java).to(ProfileSettingsDepsImpl::class.java).singleton()
        bind(ProfileSettingsCommonDeps::class.java).to(ProfileSettingsCommonDepsImpl::class.java).singleton()
        bind(AdvancedMenuDeps::class.java).to(AdvancedMenuDepsImpl::class.java).singleton()
        bindThemeSwitcherDeps()
        bind(LanguageSwitchDeps::class.java).to(LanguageSwitchDepsImpl::class.java).singleton()
        bindHmsInstallDialogDeps()
        bindNorleTecDeps()
        bindVacancyVideoDependencies()
        bind(EmployersListDeps::class.java).to(EmployersListDepsImpl::class.java).singleton()
        bindArticlesListDeps()
        bindAuthPhoneVerificationDeps()
        bindPiDeps()
        bindNotificationsDeps()
        bindProfileDeps()
        bindVideoResumeDeps()
        // Imported from the skills_verification mediator package, not the same function as the
        // ixvavio bindDeps above.
        bindDepsImpl()
        bind(UserActivityDependencies::class.java).to(UserActivityDepsImpl::class.java).singleton()
        bind(CysaNexDeps::class.java).to(CysaNexDepsImpl::class.java).singleton()
        bindRhoDeps()
        bindResumeAccessDeps()
        bindSigmaDeps()
        // Its helper binds ProxyUrlProvider without singleton(), unlike the direct bindings in
        // this block.
        bindProxyUrlProvider()
        bind(DocumentScreenDeps::class.java).to(DocumentScreenDepsImpl::class.java).singleton()
        bind(TelsaRioDeps::class.java).to(TelsaRioDepsImpl::class.java).singleton()
        bind(SubrolesSuggestDeps::class.java).to(SubrolesSuggestDepsImpl::class.java).singleton()
        // A facade type bound to a Deps implementation, so anything asking for
        // SubrolesPredictionFacade2 is served by SubrolesPredictionDepsImpl.
        bind(SubrolesPredictionFacade2::class.java).to(SubrolesPredictionDepsImpl::class.java).singleton()
        // The career facade's CareerDeps, distinct from deps.CareerDeps, which FavoriteDepsImpl
        // serves above.
        bind(CareerDeps::class.java).to(CareerDepsImpl::class.java).singleton()
        // Binds a host interface rather than a Deps interface for the career courses feature.
        bind(CareerCoursesHost::class.java).to(CareerCoursesDepsImpl::class.java).singleton()
        bind(MentorListDeps::class.java).to(MentorListDepsImpl::class.java).singleton()
        // The shared network layer's ApplicantNetworkSource is provided by a mediator class, so
        // this module supplies a core network type as well as feature deps.
        bind(ApplicantNetworkSource::class.java).to(ApplicantNetworkApiDepsImpl::class.java).singleton()
        // ResumeKeySkillsDepsImpl serves both this key-skills facade and the binding on the next
        // line, so it must implement both interfaces.
        bind(ResumeKeySkillsDeps::class.java).to(ResumeKeySkillsDepsImpl::class.java).singleton()
        // KeySkillsVerificationsDeps is the import alias for SkillsVerificationsDeps from the
        // resume core logic di package.
        bind(KeySkillsVerificationsDeps::class.java).to(ResumeKeySkillsDepsImpl::class.java).singleton()
        bindTauDeps()
        bindUpsilonDeps()
        bindPhiDeps()
        // ForceUpdateDependencies comes from a shared dialog facade, not an applicant feature, yet
        // is bound here alongside the feature deps.
        bind(ForceUpdateDependencies::class.java).to(ForceUpdateDialogDepsImpl::class.java).singleton()
        bindChiDeps()
        bindResumeProfileBuilderDeps()
        bindPsiDeps()
        bindOmegaDeps()
        bind(AutoResponseDeps::class.java).to(AutoResponseDepsImpl::class.java).singleton()
        // UxFeedbackDeps, from the uxfeedback package, is served by the analytics mediator's
        // UxFeedbackDepsImpl.
        bind(UxFeedbackDeps::class.java).to(UxFeedbackDepsImpl::class.java).singleton()
    }
}
