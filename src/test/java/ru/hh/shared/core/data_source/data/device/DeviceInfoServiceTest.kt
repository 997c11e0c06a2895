/*
 * Checks that DeviceInfoServiceImpl creates an install id once, keeps it across instances, and
 * uses it as the device id only while Settings.Secure has no ANDROID_ID.
 */
package ru.hh.shared.core.data_source.data.device

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceInfoServiceTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun `the install's id is made once and kept, and stands for the device id where the system gives none`() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, null)
        val first = DeviceInfoServiceImpl(context)
        val uuid = first.getUuid()

        // A second instance reads the same id, so the id outlives the instance that made it.
        assertEquals(uuid, DeviceInfoServiceImpl(context).observeUuid().blockingFirst())
        assertEquals(uuid, first.deviceId)

        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        // The system id is read on each call, so setting it later changes the device id.
        assertEquals("a1b2c3", first.getDeviceId())
        assertEquals("a1b2c3", first.userProfileId)
        assertNotEquals(uuid, first.deviceId)
    }
}
