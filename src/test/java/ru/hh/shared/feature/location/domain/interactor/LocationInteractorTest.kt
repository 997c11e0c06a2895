package ru.hh.shared.feature.location.domain.interactor

import android.location.Location
import io.reactivex.Completable
import io.reactivex.Single
import location.LocationProvider
import locationresult.emptyLocationDataResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.feature.location.data.source.LocationPrefStorage

@RunWith(RobolectricTestRunner::class)
class LocationInteractorTest {

    private var deviceLocation: Location? = null

    private val provider = object : LocationProvider {
        override fun ensureLocationEnabled(): Completable = Completable.complete()
        override fun getLastKnownLocation(): Single<Location> = current()
        override fun getCurrentLocation(): Single<Location> = current()
        private fun current(): Single<Location> =
            deviceLocation?.let { Single.just(it) } ?: Single.error(NoSuchElementException("No location"))
    }

    private val context = RuntimeEnvironment.getApplication()
    /**
     * clear() runs before the interactor gets the storage, so no location kept by an earlier test
     * can answer the first two calls.
     */
    private val interactor = LocationInteractor(context, provider, LocationPrefStorage(context).apply { clear() })
    private val label = HhtmLabel(HhtmContext.MAIN)

    @Test
    fun `a failure gives the kept location, or the empty result when nothing is kept`() {
        interactor.getLocationData(doNotRequirePermissions = true, doNotThrow = true, source = label).test()
            .assertValue(emptyLocationDataResult())
        interactor.getLocationData(doNotRequirePermissions = true, doNotThrow = false, source = label).test()
            .assertError(NoSuchElementException::class.java)

        // The device location exists only around requestLocation, so the 55.75 and 37.62 read back
        // later can only come from what that call stored.
        deviceLocation = Location("gps").apply { latitude = 55.75; longitude = 37.62 }
        interactor.requestLocation(doNotRequirePermissions = false, doNotThrow = false, source = label).test().assertComplete()
        deviceLocation = null

        val kept = interactor.getLocationData(doNotRequirePermissions = true, doNotThrow = true, source = label)
            .blockingGet().location
        assertEquals(55.75, kept.latitude)
        assertEquals(37.62, kept.longitude)
    }
}
