/*
 * Drives CareerBannerFeature with a CareerDeps stub and ServerAppScope.Trampoline passed to its
 * actor, and reads the feature's state right after each accept. The stub records every name it is
 * asked for, and returns no cell for "none" and the fixed cell for any other name. The test covers
 * a repeated name, a name with no cell, and an empty name that clears the last used name.
 */
package ru.hh.applicant.feature.favorite.domain.list

import app.apiconfig.ServerAppScope
import cells.base.BaseCell
import deps.CareerDeps
import io.reactivex.Observable
import listitems.SpacingCell
import location.optional.Optional
import location.optional.OptionalNone
import location.optional.OptionalSome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import resource.Resource
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.favorite.domain.list.CareerBannerFeature.Wish.UpdateVacancyName

class CareerBannerFeatureTest {

    /**
     * The cell the stub returns for every name other than "none".
     */
    private val cell = SpacingCell(1)
    private val asked = mutableListOf<String>()

    private val feature = CareerBannerFeature(
        CareerBannerFeature.ActorImpl(object : CareerDeps {
            override fun loadCareerCell(vacancyName: String, hhtmContext: HhtmContext): Observable<Optional<BaseCell>> =
                Observable.fromCallable {
                    // Records each load, so the test can see which accepts reached CareerDeps.
                    asked += vacancyName
                    // OptionalNone for "none" ends up as a Failure in the state.
                    if (vacancyName == "none") OptionalNone else OptionalSome(cell)
                }
        }, ServerAppScope.Trampoline),
        CareerBannerFeature.ReducerImpl(),
    )

    @Test
    fun `the banner loads once a name, fails for a name without one and for an empty list`() {
        feature.accept(UpdateVacancyName("Driver"))
        // The same name again: asked holds "Driver" only once, so the repeat loaded nothing.
        feature.accept(UpdateVacancyName("Driver"))
        assertEquals(Resource.Success(cell), feature.state.careerCell)
        assertEquals(listOf("Driver"), asked)

        feature.accept(UpdateVacancyName("none"))
        assertTrue(feature.state.careerCell is Resource.Failure)
        assertEquals("none", feature.state.lastUsedVacancyName)

        // An empty name gives a Failure and clears lastUsedVacancyName to null without asking
        // CareerDeps, since asked never holds "".
        feature.accept(UpdateVacancyName(""))
        assertTrue(feature.state.careerCell is Resource.Failure)
        assertEquals(null, feature.state.lastUsedVacancyName)
        // Because the last name was cleared, "Driver" is loaded again: asked becomes Driver, none,
        // Driver.
        feature.accept(UpdateVacancyName("Driver"))
        assertEquals(listOf("Driver", "none", "Driver"), asked)
    }
}
