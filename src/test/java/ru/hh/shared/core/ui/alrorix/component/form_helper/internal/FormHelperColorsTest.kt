/*
 * Pins the order of precedence in FormHelperColors.pickColor: disabled beats invalid, and invalid
 * beats normal. Three distinct colors make each outcome identifiable.
 */
package ru.hh.shared.core.ui.alrorix.component.form_helper.internal

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

class FormHelperColorsTest {

    private val colors = FormHelperColors(content = Color.Gray, contentInvalid = Color.Red, contentDisabled = Color.LightGray)

    @Test
    fun `a disabled field's helper is greyed out even when the field is invalid, an enabled invalid one is red`() {
        assertEquals(Color.LightGray, colors.pickColor(enabled = false, invalid = true))
        assertEquals(Color.Red, colors.pickColor(enabled = true, invalid = true))
        assertEquals(Color.Gray, colors.pickColor(enabled = true, invalid = false))
    }
}
