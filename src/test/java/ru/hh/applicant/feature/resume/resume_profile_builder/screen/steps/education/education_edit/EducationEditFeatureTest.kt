/*
 * Builds the education edit feature in a sub-scope of the app scope, then publishes results
 * through the university, faculty and speciality suggestion facades' publishers and checks the
 * feature's state took them in. The feature is obtained before any emit, and the assertion follows
 * the emits with no waiting, so the test relies on the bound schedulers delivering each result on
 * the calling thread. A last university result under another request code must leave the state as
 * it was. Teardown resets every Toothpick scope and installs an experiments interactor that
 * reports every experiment as off.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.education_edit

import app.apiconfig.ServerAppScope
import experiments.facade.Experiments
import experiments.facade.ExperimentsInteractor
import faculty.FacultyResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resultkeys.DimensionsValues
import ru.hh.android.common.ApplicantApplication
import ru.hh.android.feature.root.fake
import ru.hh.android.new_di.DI
import ru.hh.applicant.core.model.resume.education.PrimaryEducationItem
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.education_edit.domain.EducationEditFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.education_edit.presentation.model.EducationEditParams
import ru.hh.applicant.feature.suggestions.faculty.facade.MiroVikResultPublisher
import ru.hh.applicant.feature.suggestions.speciality.facade.SpecialitySuggestResultPublisher
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.feature.suggestions.suggest_faculty.facade.MiroVikFacade
import ru.hh.shared.feature.suggestions.suggest_speciality.facade.SpecialitySuggestFacade
import ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestFacade
import ru.hh.shared.feature.suggestions.suggest_university.facade.UniversitySuggestResultPublisher
import speciality.SpecialityResult
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import university.suggest.UniversitySuggestResult

/** The education edit feature as the app's builder dependencies feed it the suggestions' choices. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicantApplication::class)
class EducationEditFeatureTest {

    @After
    fun tearDown() {
        // Clears every open Toothpick scope, including the test's sub-scope and its two bindings.
        Toothpick.reset()
        // The app installed its interactor over the scope just closed: later tests read every experiment as off.
        Experiments.install("", fake<ExperimentsInteractor>("isExperimentEnabled" to false))
    }

    @Test
    fun `the university, faculty and speciality chosen in the suggestions fill the education, others' choices don't`() {
        // The sub-scope adds its two bindings on top of the app scope, so the feature still
        // resolves everything else from the app's own modules.
        val scope = DI.getAppScope().openSubScope("EducationEditTest").apply {
            installModules(module {
                // The starting education is empty except for its year, so the year 2020 in the
                // expected item can only come from these params, and the other fields only from
                // the suggestions.
                bind<EducationEditParams>().toInstance(EducationEditParams(PrimaryEducationItem.empty.copy(year = 2020)))
                bind<SchedulersProvider>().toInstance(ServerAppScope.Trampoline)
            })
        }
        // Obtained before any result is published, so the feature already exists when each emit
        // happens.
        val feature = scope.getInstance(EducationEditFeature::class.java)

        val universities = UniversitySuggestFacade().scope.getInstance(UniversitySuggestResultPublisher::class.java)
        // DimensionsValues.UNIVERSITY is the request code the feature accepts for a university; id
        // "39" and its name become nameId and name in the expected state.
        universities.emit(UniversitySuggestResult(DimensionsValues.UNIVERSITY, "39", "МГУ", "MSU"))
        MiroVikFacade().scope.getInstance(MiroVikResultPublisher::class.java).emit(FacultyResult(DimensionsValues.FACULTY, "7", "ВМК"))
        SpecialitySuggestFacade().scope.getInstance(SpecialitySuggestResultPublisher::class.java)
            .emit(SpecialityResult(DimensionsValues.SPECIALITY, "12", "Прикладная математика"))
        // This is the same publisher with a different request code: the expected state still holds
        // the first university, so this result must be ignored rather than overwrite name and
        // nameId.
        universities.emit(UniversitySuggestResult(DimensionsValues.SUBPOSITION_SELECT_REQUEST_CODE, "1", "Другой", ""))

        // The faculty maps to organization and organizationId, and the speciality maps to result
        // and resultId. Comparing the whole item also proves that no other field changed.
        assertEquals(
            PrimaryEducationItem.empty.copy(
                name = "МГУ", nameId = "39", organization = "ВМК", organizationId = "7",
                result = "Прикладная математика", resultId = "12", year = 2020,
            ),
            feature.state.education,
        )
    }
}
