/*
 * Robolectric tests bind AddressViewData into VacancyAddressView and read its child views back by
 * id. They check the address text, a metro row built as a Spanned with one colour span per
 * station, and a map preview card with its centre and started state. The `address` helper fixes
 * the address and area names, so each case varies only the stations, the location point and the
 * preview flag. bind also takes a darkTheme flag and a map click callback.
 */
package ru.hh.shared.core.ui.address_view

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.android.R
import ru.hh.shared.core.model.location.LocationPoint
import ru.hh.shared.core.ui.address_view.model.AddressViewData
import ui.address.AddressMetroStation

@RunWith(RobolectricTestRunner::class)
class VacancyAddressViewTest {

    /**
     * Each test gets one view. The second test binds into it twice, so a later bind must set the
     * card's visibility again.
     */
    private val view = VacancyAddressView(RuntimeEnvironment.getApplication())

    @Test
    fun `the address shows its text, metro stations in their line colours and the map at its point`() {
        var mapClicks = 0
        view.bind(
            address(
                metro = listOf(AddressMetroStation("Arbatskaya", Color.BLUE), AddressMetroStation("Okhotny Ryad", Color.RED)),
                point = LocationPoint(55.75, 37.61),
                mapPreviewEnabled = true,
            ),
            darkTheme = false,
        ) { mapClicks++ }
        // Called after bind; the assertion on map.isStarted below needs onStart to reach the map
        // preview.
        view.onStart()

        assertEquals("Moscow, Tverskaya 7", view.findViewById<TextView>(R.id.vacancy_address_view_address).text.toString())
        val metro = view.findViewById<TextView>(R.id.vacancy_address_view_metro).text as Spanned
        // Each station gets a bullet, and stations are joined by a comma and two spaces: "●
        // Arbatskaya,  ● Okhotny Ryad".
        assertEquals("● Arbatskaya,  ● Okhotny Ryad", metro.toString())
        // One ForegroundColorSpan per station, in list order, each with that station's line
        // colour: BLUE, then RED.
        assertEquals(
            listOf(Color.BLUE, Color.RED),
            metro.getSpans(0, metro.length, ForegroundColorSpan::class.java).map { it.foregroundColor },
        )
        val map = view.findViewById<MapPreviewView>(R.id.vacancy_address_view_map_preview)
        // The preview is centred on the bound LocationPoint, so latitude 55.75 and longitude 37.61
        // come back unchanged.
        assertEquals(55.75 to 37.61, map.center!!.let { it.latitude to it.longitude })
        assertEquals(true, map.isStarted)
        // A click on the card runs the bind callback exactly once.
        view.findViewById<View>(R.id.vacancy_address_view_card).performClick()
        assertEquals(1, mapClicks)
    }

    @Test
    fun `without a point or with the preview off the map card is hidden, and no stations hide the metro row`() {
        // An empty point hides the map card even though the preview is enabled, and an empty
        // station list hides the metro row.
        view.bind(address(metro = emptyList(), point = LocationPoint.empty(), mapPreviewEnabled = true), darkTheme = true) {}
        assertEquals(View.GONE, view.findViewById<View>(R.id.vacancy_address_view_card).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.vacancy_address_view_metro).visibility)

        // A valid point with the preview turned off hides the card too, so both conditions are
        // needed to show it.
        view.bind(address(metro = emptyList(), point = LocationPoint(55.75, 37.61), mapPreviewEnabled = false), darkTheme = true) {}
        assertEquals(View.GONE, view.findViewById<View>(R.id.vacancy_address_view_card).visibility)
    }

    /**
     * The data's own darkTheme field stays false; only the darkTheme argument passed to bind
     * changes between the tests.
     */
    private fun address(metro: List<AddressMetroStation>, point: LocationPoint, mapPreviewEnabled: Boolean) = AddressViewData(
        address = "Moscow, Tverskaya 7",
        fallbackAreaName = "Moscow",
        metroStationList = metro,
        locationPoint = point,
        mapPreviewEnabled = mapPreviewEnabled,
        darkTheme = false,
    )
}
