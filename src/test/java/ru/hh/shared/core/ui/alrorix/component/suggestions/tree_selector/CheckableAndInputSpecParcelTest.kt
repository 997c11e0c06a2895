/*
 * Robolectric tests that write specs into an Android Parcel and read them back through their
 * CREATOR, comparing the result by equality. roundTrip writes, rewinds, reads and recycles the
 * parcel. item builds a TreeSelectorItem.Data whose card id and cell title share one text.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.tree_selector

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.component.input.InputSpec
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import textres.TextResFactory

@RunWith(RobolectricTestRunner::class)
class CheckableAndInputSpecParcelTest {

    @Test
    fun `a tree selector list keeps each checkable card's id, mode and checks through a parcel`() {
        val java = item("Java", CheckableCardSpec.Mode.Checkbox, checked = true)
        val kotlin = item("Kotlin", CheckableCardSpec.Mode.Radio, checked = false)
        // The two items differ in both mode and checked, so a swap or loss of either changes the
        // result.
        val form = TreeSelectorFormSpec.Data(listOf(java, kotlin))

        val restored = roundTrip(form) { TreeSelectorFormSpec.Data.CREATOR.createFromParcel(it) }

        // Compares the whole items by equality.
        assertEquals(listOf(java, kotlin), restored.items)
        // Reads mode and checked off each restored card, so a failure points straight at these two
        // fields.
        assertEquals(
            listOf(CheckableCardSpec.Mode.Checkbox to true, CheckableCardSpec.Mode.Radio to false),
            restored.items.map { (it as TreeSelectorItem.Data<*>).cardSpec.let { card -> card.mode to card.checked } },
        )
    }

    @Test
    fun `an input spec reads back whole, with its size, from the parcel it wrote`() {
        // Sets size, all three texts, both flags and the clear-button type, so each has to survive
        // the parcel.
        val spec = InputSpec(
            size = InputSize.Medium,
            placeholder = TextResFactory.fromString("E-mail"),
            hint = TextResFactory.fromString("name@example.com"),
            errorMessage = TextResFactory.fromString("Wrong address"),
            enabled = false,
            focused = true,
            inputClearButtonVisibilityType = InputClearButtonVisibilityType.VisibleOnFocus,
        )

        assertEquals(spec, roundTrip(spec) { InputSpec.CREATOR.createFromParcel(it) })
        // A default-constructed spec must come back with a size equal to InputSize.Large().
        assertEquals(InputSize.Large(), roundTrip(InputSpec()) { InputSpec.CREATOR.createFromParcel(it) }.size)
    }

    /**
     * All card fields except id, mode and checked are fixed. interactionSource is null, so it is
     * not part of what gets parcelled.
     */
    private fun item(name: String, mode: CheckableCardSpec.Mode, checked: Boolean): TreeSelectorItem.Data<Parcelable> =
        TreeSelectorItem.Data(
            cellSpec = TreeSelectorDataCellSpec(
                content = CellSpec.Content.TitleSubtitle(CellSpec.Content.TextSpec(TextResFactory.fromString(name))),
            ),
            cardSpec = CheckableCardSpec(
                id = TextResFactory.fromString(name),
                mode = mode,
                interactionSource = null,
                checked = checked,
                enabled = true,
                toneHovered = false,
                contentPadding = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
                borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static0),
            ),
        )

    /**
     * Writes with flags 0, and leaves reading to the caller's CREATOR call.
     */
    private fun <T : Parcelable> roundTrip(value: T, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Rewinds to the start; without this, the read would begin past the written data.
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            // Recycling in finally returns the parcel even when the read throws, so read must not
            // keep the parcel.
            parcel.recycle()
        }
    }
}
