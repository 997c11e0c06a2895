/*
 * Checks the view model's first attach: it emits only the request dialog event and marks the
 * permission as asked, while the grant key stays absent until onPermissionResult writes the
 * answer.
 */
package ru.hh.shared.feature.location.presentation.geo_for_employers

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.feature.location.analytics.GeoPermissionForEmployersAnalytics
import ru.hh.shared.feature.location.data.source.LocationPrefStorage

@RunWith(RobolectricTestRunner::class)
class GeoLocationForEmployersViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("location_prefs", Context.MODE_PRIVATE)

    @Test
    fun `first attach asks for the permission, marks it asked and the answer is kept`() {
        val viewModel = GeoLocationForEmployersViewModel(LocationPrefStorage(context), GeoPermissionForEmployersAnalytics())
        // Subscribed before attach, so the event that attach emits is among the recorded values.
        val events = viewModel.singleEventsObservable.test()

        viewModel.attach()

        assertEquals(listOf(GeoLocationForEmployersUiEvent.ShowGeoLocationForEmployersRequestDialog), events.values())
        assertTrue(prefs.getBoolean("geo_for_employers_requested", false))
        // contains is used because getBoolean with a false default could not tell an absent key
        // from a stored false.
        assertFalse(prefs.contains("geo_for_employers_granted"))

        viewModel.onPermissionResult(permissionIsGranted = true)

        assertTrue(prefs.getBoolean("geo_for_employers_granted", false))
    }
}
