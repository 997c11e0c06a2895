/*
 * Checks that two updateState calls made back to back, before the main looper runs, both end up in
 * ManualStateViewModel's state. The set ends holding both a and b, so the second update built on
 * the first rather than replacing it.
 */
package ru.hh.shared.core.mvvm.viewmodel

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManualStateViewModelTest {

    private class ItemsViewModel : ManualStateViewModel<Unit, Set<String>>(emptySet()) {
        fun add(item: String) = updateState { it + item }
    }

    @Test
    fun `two updates made before the main thread runs both stay`() {
        val viewModel = ItemsViewModel()

        viewModel.add("a")
        viewModel.add("b")
        // Runs everything posted to the main thread before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setOf("a", "b"), viewModel.currentUiState)
    }
}
