/*
 * Wraps each resume-related destination in a NavigationScreen subtype that builds its UI on
 * demand. Each subtype keeps its constructor arguments. When asked, it creates a new feature
 * facade, takes its API and returns either a Fragment through createFragment or a DialogFragment
 * through createDialog. Two screens read experiment flags at creation time, so the fragment chosen
 * can differ between calls if a flag changes. EmptyScreen overrides neither factory, and two edit
 * screens report themselves as not dismissible.
 */
package solrobex

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import builderexperiment.ResumeProfileBuilderExperiment
import experiments.facade.isEnabled
import profileexperiment.NewResumeProfileExperiment
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.feature.artifacts.ArtifactsFacade
import ru.hh.applicant.feature.artifacts.data.model.ArtifactType
import ru.hh.applicant.feature.artifacts.data.model.ArtifactsMenuParams
import ru.hh.applicant.feature.artifacts.presentation.edit_description.EditDescriptionParams
import ru.hh.applicant.feature.artifacts.presentation.viewer.ArtifactViewerParams
import ru.hh.applicant.feature.resume.facade.ResumeFacade
import ru.hh.applicant.feature.resume.profile.ResumeProfileFacade
import ru.hh.applicant.feature.resume.profile_builder.ResumeProfileEditFacade
import ru.hh.applicant.feature.resume.profile_builder.model.CompleteResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.CreateResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.DuplicateResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.EditResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeEditSectionParams
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeEditType
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeProfileEditParams
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeWithSections
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderFacade
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.applicant.feature.resume.visibility.facade.ResumeVisibilityFacade
import ru.hh.applicant.feature.resume_views.api.ResumeViewsFacade
import ru.hh.applicant.feature.resume_views.ui.resume_viewed_list.model.ResumeViewedListParams
import ru.hh.applicant.resume.native_create.ResumeNativeCreateFacade
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen

/**
 * Класс для создания навигационных событий.
 * Объект или метод объекта реализует логику, которуя хочет выполнить вызывающий
 */
sealed class ResumeNavigationScreen : NavigationScreen {

    /**
     * Builds the list of resume views, passing the resume id and the request code into
     * ResumeViewedListParams in that order.
     */
    class ResumeViewedListScreen(private val requestCode: Int, private val resumeId: String) : ResumeNavigationScreen() {

        override fun createFragment(): Fragment {
            val params = ResumeViewedListParams(resumeId, requestCode)
            return ResumeViewsFacade().getApi().createResumeViewedListFragment(params)
        }
    }

    /**
     * Overrides nothing, so it carries only the behaviour NavigationScreen provides by default.
     */
    object EmptyScreen : ResumeNavigationScreen()

    /**
     * Both optional arguments have defaults, so callers can pass only the URL;
     * publishSuccessRequestCode stays null unless given.
     */
    class ResumeProfileScreen(private val resumeUrl: String, private val publishSuccessRequestCode: Int? = null, private val fromResumeList: Boolean = false) :
            ResumeNavigationScreen() {

        override fun createFragment(): Fragment {
            val params = ResumeProfileParams(publishSuccessRequestCode = publishSuccessRequestCode, resumeUrl = resumeUrl, fromResumeList = fromResumeList)
            // The flag is read on every createFragment call, so toggling the experiment switches
            // between the new profile screen and the older profile facade without rebuilding this
            // object.
            val fragment =
                if (NewResumeProfileExperiment().isEnabled()) {
                    // checkNotNull turns a null fragment from the new profile screen into an
                    // IllegalStateException instead of returning null to the caller.
                    checkNotNull(ResumeFacade().getApi().createProfileScreen(params).createFragment())
                } else {
                    ResumeProfileFacade().getApi().createResumeProfileFragment(params)
                }
            return fragment
        }
    }

    /**
     * Opens resume creation or editing, preferring the profile builder when a builder mapping
     * exists and its experiment is on.
     */
    class ResumeProfileEditScreen(private val params: ResumeProfileEditParams) : ResumeNavigationScreen() {

        override fun createFragment(): Fragment {
            // The builder fragment is created before the flag is checked, so the builder facade is
            // invoked even when the experiment turns out to be off.
            val profileBuilderFragment = createProfileBuilderFragment(params)
            // Falls back to the edit facade in two cases: the params subtype has no builder
            // mapping, which gives a null fragment, or the experiment is disabled; for example,
            // EditResumeProfileParams with the flag off goes to createEditFragment.
            return when {
                profileBuilderFragment != null && ResumeProfileBuilderExperiment().isEnabled() -> {
                    profileBuilderFragment
                }
                else -> ResumeProfileEditFacade().getApi().createEditFragment(params)
            }
        }

        override fun isDismissible(): Boolean = false

        /**
         * Maps the four known ResumeProfileEditParams subtypes onto builder params, carrying over
         * the resume id (or the clone id for duplication) and the source; any other subtype maps
         * to null and produces no fragment.
         */
        private fun createProfileBuilderFragment(params: ResumeProfileEditParams): Fragment? {
            val params = when (params) {
                is CreateResumeProfileParams -> ResumeProfileBuilderParams.Create(params.source)
                is EditResumeProfileParams -> ResumeProfileBuilderParams.Correct(params.resumeId, params.source)
                is CompleteResumeProfileParams -> ResumeProfileBuilderParams.Complete(params.resumeId, params.source)
                is DuplicateResumeProfileParams -> ResumeProfileBuilderParams.Duplicate(params.cloneResumeId, params.source)
                else -> null
            }
            // Calls the builder facade only when a mapping was found; the local params shadows the
            // argument, so the mapped value is what gets passed.
            return params?.let { ResumeProfileBuilderFacade().getApi().createResumeProfileBuilderFragment(params) }
        }
    }

    class ResumeVisibilityScreen(private val params: ResumeVisibleParams) : ResumeNavigationScreen() {
        override fun createFragment(): Fragment {
            return ResumeVisibilityFacade()
                .getApi()
                .createResumeVisibilityFragment(params)
        }
    }

    class EditDescriptionScreen(
        private val params: EditDescriptionParams
    ) : ResumeNavigationScreen() {

        override fun createFragment(): Fragment {
            return ArtifactsFacade()
                .getApi()
                .createEditDescriptionFragment(params)
        }
    }

    class ArtifactViewerScreen(
        private val params: ArtifactViewerParams
    ) : ResumeNavigationScreen() {

        override fun createFragment(): Fragment {
            return ArtifactsFacade()
                .getApi()
                .createArtifactViewerFragment(params)
        }
    }

    /**
     * Defaults let callers omit everything but the artifact type; all five values are forwarded
     * unchanged, in constructor order, into ArtifactsMenuParams.
     */
    class ArtifactsMenuScreen(
        private val artifactType: ArtifactType,
        private val currentArtifactId: String = "",
        private val canRemovePhoto: Boolean = false,
        private val changePhotoRequestCode: Int = -1,
        private val hhtmContext: BaseHhtmContext? = null
    ) : ResumeNavigationScreen() {

        /**
         * This screen is shown as a dialog rather than a fragment, so createDialog is the only
         * factory it overrides.
         */
        override fun createDialog(): DialogFragment {
            return ArtifactsFacade()
                .getApi()
                .createArtifactsMenuDialog(
                    ArtifactsMenuParams(
                        artifactType,
                        currentArtifactId,
                        canRemovePhoto,
                        changePhotoRequestCode,
                        hhtmContext
                    )
                )
        }
    }

    /**
     * singleResumeId may be null and is handed to the create facade unchanged, together with the
     * origin.
     */
    class ResumeCreateSingleScreen(private val singleResumeId: String?, private val source: SyneVoOrigin) : ResumeNavigationScreen() {
        override fun createDialog(): DialogFragment {
            return ResumeNativeCreateFacade().getApi().createSingleResumeDialog(singleResumeId, source)
        }
    }

    class ResumeCreateScreen(private val source: SyneVoOrigin) : ResumeNavigationScreen() {
        override fun createDialog(): DialogFragment {
            return ResumeNativeCreateFacade().getApi().createResumeDialog(source)
        }
    }

    /**
     * Edits a resume that is already loaded in full: the info, its conditions and the edit type
     * are bundled into ResumeWithSections for the same edit facade that ResumeProfileEditScreen
     * uses as its fallback.
     */
    class ResumeEditScreen(
        private val fullResumeInfo: FullResumeInfo,
        private val resumeConditions: ResumeConditions,
        private val editType: ResumeEditType
    ) : ResumeNavigationScreen() {
        override fun createFragment(): Fragment {
            return ResumeProfileEditFacade().getApi().createEditFragment(ResumeWithSections(fullResumeInfo, resumeConditions, editType))
        }
    }

    class ResumeSectionEditScreen(private val params: ResumeEditSectionParams) : ResumeNavigationScreen() {
        override fun createFragment(): Fragment = ResumeProfileEditFacade().getApi().createEditFragment(params)

        override fun isDismissible(): Boolean = false

        /**
         * Appends the resume id to the inherited name, so section-edit screens for different
         * resumes get distinct names; for an inherited name N and resume id "42", the result is N
         * followed by "42".
         */
        override fun getName(): String = super.getName() + params.resumeId
    }
}
