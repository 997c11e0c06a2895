/*
 * Feeds CareerMainUiConverter hand-built BoundState values and checks the banner link and the
 * courses preview it derives. The convert helper starts from the initial career state for a goal,
 * adds a resume state that carries the given links, and leaves articles empty and courses as
 * passed. The converter uses a real ResourceSourceImpl and AppThemeRepository over the Robolectric
 * application.
 */
package ru.hh.applicant.feature.career.alrorix

import app.career.CareerProfessionLinks
import app.career2.BoundState
import career.courses.CareerCoursesPreview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resource.Resource
import resume.CareerResumeState
import ru.hh.applicant.feature.career.alrorix.presentation.main.model.CareerMainUiConverter
import ru.hh.applicant.feature.career.domain.CareerGoal
import ru.hh.applicant.feature.career.domain.main.CareerFeature
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl

/** The career screen's rules: which goal gets the career site banner, and how the courses' loads show. */
@RunWith(RobolectricTestRunner::class)
class CareerMainUiConverterTest {

    private val app = RuntimeEnvironment.getApplication()
    private val converter = CareerMainUiConverter(ResourceSourceImpl(app), AppThemeRepository(app))
    /**
     * Links with only the calculator and career track URLs set.
     */
    private val links = CareerProfessionLinks(calcUrl = "https://calc.example", careerTrackUrl = "https://track.example")

    @Test
    fun `a new profession leads to the career track, growth to the calculator, skills and missing links to no banner`() {
        // A new profession maps to the career track, growth to the calculator; skills, missing
        // links or no goal give no banner.
        assertEquals("https://track.example", convert(CareerGoal.START_NEW_PROFESSION, links).careerRuBanner?.link)
        assertEquals("https://calc.example", convert(CareerGoal.FIND_GROWING_POINT, links).careerRuBanner?.link)
        assertNull(convert(CareerGoal.IMPROVE_SKILLS, links).careerRuBanner)
        assertNull(convert(CareerGoal.START_NEW_PROFESSION, null).careerRuBanner)
        assertNull(convert(null, links).careerRuBanner)
    }

    @Test
    fun `courses still loading show skeletons and no count, none found show no preview`() {
        // An Empty courses resource shows as a loading preview, that is skeletons, with no count
        // on the card.
        val loading = convert(CareerGoal.IMPROVE_SKILLS, null, Resource.Empty)
        assertTrue(loading.careerCoursesPreview.courses is Resource.Loading)
        assertNull(loading.careerCoursesCard.count)

        // A successful load with no courses and a total of 0 comes out as a Failure, so no preview
        // is shown.
        val none = convert(CareerGoal.IMPROVE_SKILLS, null, Resource.Success(CareerCoursesPreview(emptyList(), 0)))
        assertTrue(none.careerCoursesPreview.courses is Resource.Failure)
    }

    /**
     * Wraps a goal, links and courses into the BoundState the converter takes, with no
     * distribution queue and experts unavailable.
     */
    private fun convert(
        goal: CareerGoal?,
        links: CareerProfessionLinks?,
        courses: Resource<CareerCoursesPreview> = Resource.Empty,
    ) = converter.convert(
        BoundState(
            careerState = CareerFeature.State.createInitial(goal, inDistributionQueue = false, expertsIsAvailable = false)
                .copy(careerResumeState = CareerResumeState("cv1", emptyList(), null, links)),
            careerCoursesPreview = courses,
            articlesPreview = Resource.Empty,
        )
    )
}
