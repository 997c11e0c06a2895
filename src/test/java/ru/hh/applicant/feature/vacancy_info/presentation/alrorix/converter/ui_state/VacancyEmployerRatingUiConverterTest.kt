/*
 * Checks how VacancyEmployerRatingUiConverter turns each RaldaZoState into an
 * EmployerHeaderUiState. Strings come from real Android resources loaded through Robolectric, so
 * the review descriptions are compared as literal text. Loaded states carry the rating text, the
 * numeric value, a description and two flags. Loading and Error map to header states of the same
 * name.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature.RaldaZoState
import ru.hh.shared.core.model.feedback.employer.RaldaZoModel
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSourceImpl
import ru.hh.shared.core.vacancy.alrorix.cell.employer_header.EmployerHeaderUiState
import ru.hh.shared.core.vacancy.view.mapper.RateDescriptionConverter

@RunWith(RobolectricTestRunner::class)
class VacancyEmployerRatingUiConverterTest {

    /**
     * The RateDescriptionConverter reads the Robolectric application's resources, so the expected
     * descriptions are the app's real strings rather than resource ids.
     */
    private val converter =
        VacancyEmployerRatingUiConverter(RateDescriptionConverter(ResourceSourceImpl(RuntimeEnvironment.getApplication())))

    @Test
    fun `hidden reviews keep the rating but say they are hidden, and a closed employer's rating is not shown`() {
        // A 3.5F rating becomes both the text "3.5" and the double 3.5. With reviewsAreHidden set,
        // the description is the hidden text, while hasAnyReviews stays true for this model with 2
        // reviews.
        assertEquals(
            EmployerHeaderUiState.Loaded("3.5", 3.5, "Отзывы скрыты", hasAnyReviews = true, isRatingVisible = true),
            converter.convert(RaldaZoState.Loaded(RaldaZoModel(3.5F, 2, reviewsAreHidden = true, isOpenEmployer = true))),
        )
        // Only isRatingVisible is checked here. The cast also fails the test if the converter
        // returns anything but a Loaded state.
        assertEquals(false, (converter.convert(RaldaZoState.Loaded(RaldaZoModel(4F, 1, false, isOpenEmployer = false))) as EmployerHeaderUiState.Loaded).isRatingVisible)
    }

    @Test
    fun `no reviews give an empty rating and say so, and loading or failure show no rating`() {
        // A zero rating with zero reviews gives an empty rating text rather than "0", keeps the
        // value 0.0, and sets hasAnyReviews to false.
        assertEquals(
            EmployerHeaderUiState.Loaded("", 0.0, "Нет отзывов", hasAnyReviews = false, isRatingVisible = true),
            converter.convert(RaldaZoState.Loaded(RaldaZoModel(0F, 0, reviewsAreHidden = false, isOpenEmployer = true))),
        )
        assertEquals(EmployerHeaderUiState.Loading, converter.convert(RaldaZoState.Loading))
        // The exception inside the error state does not reach the header, which equals the single
        // Error value.
        assertEquals(EmployerHeaderUiState.Error, converter.convert(RaldaZoState.Error(IllegalStateException())))
    }
}
