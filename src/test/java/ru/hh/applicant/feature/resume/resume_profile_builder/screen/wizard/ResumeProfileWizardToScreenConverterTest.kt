/*
 * Builds a real ResumeProfileWizardFeature over a one-step wizard for a minimal resume, then asks
 * the converter which screen the professional role step gets. Only the resume's conditions differ
 * between the two calls. With no conditions the step becomes BraleNixScreen; when the title
 * condition lists a value the title must not take, it becomes BraleNixBeginnerResumeScreen. The
 * feature's four lazy dependencies throw when read, so the test also shows that creating a screen
 * never reads them.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard

import java.util.Date
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.resume_profile.FieldOptions
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.applicant.core.model.resume.resume_profile.StaticStepType
import ru.hh.applicant.feature.resume.core.logic.model.ResumeWithConditions
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.BraleNixScreen
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.BraleNixBeginnerResumeScreen
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.converter.ResumeProfileWizardToScreenConverter
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.model.ResumeProfileWizardParams
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl

/**
 * The position step the wizard opens: the profession buttons, or the typed position when the
 * resume's title may not be the default one.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeProfileWizardToScreenConverterTest {

    /**
     * The same step instance goes into the wizard's params and into createScreen, so the converter
     * is asked about a step the feature holds.
     */
    private val step = ResumeCompletionStep.Static(StaticStepType.PROFESSIONAL_ROLE, FieldOptions(emptyMap()), emptyList())

    private fun converter(conditions: ResumeConditions): ResumeProfileWizardToScreenConverter {
        // Only the conditions vary between calls; the resume info itself stays fixed.
        val resume = ResumeWithConditions(FullResumeInfo(Date(0), id = "r1"), conditions)
        // Four lazies that throw on get: the conversion must not need anything the wizard uses
        // only for publishing.
        val feature = ResumeProfileWizardFeature(ResumeProfileWizardParams(resume, listOf(step)), unused(), unused(), unused(), unused())
        // The converter receives the feature itself, so the conditions reach it through the
        // feature's params.
        return ResumeProfileWizardToScreenConverter(feature, ResourceSourceImpl(RuntimeEnvironment.getApplication()))
    }

    /** What the wizard asks for only when it publishes the resume. */
    private fun <T> unused() = toothpick.Lazy<T> { error("not published here") }

    @Test
    fun `the position step offers the professions unless the default title is forbidden`() {
        assertTrue(converter(ResumeConditions.empty).createScreen(step) is BraleNixScreen)
        // A title condition with a non-empty notIn list is enough to switch the screen, even
        // though the field is not required.
        val forbidden = ResumeConditions(mapOf("title" to FieldConditions(required = false, notIn = listOf("Trainee"))))
        assertTrue(converter(forbidden).createScreen(step) is BraleNixBeginnerResumeScreen)
    }
}
