/*
 * Unit checks on design-system spec classes and style resolvers, run under Robolectric so that a
 * real Parcel is available. They round-trip CardSpec, SwipeActionSpec and a custom icon style
 * through a Parcel. They also resolve border colours by interaction state, check a checkable
 * card's border width, border colour and pressed background, and map start and end padding under
 * both layout directions. The resolvers are fed dayColorPalette directly, so each expected value
 * is a palette token and no composition is needed.
 */
package ru.hh.shared.core.ui.alrorix

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.LayoutDirection
import borderstyle.toBorderStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.unit.dp
import org.robolectric.RobolectricTestRunner
import ru.hh.shared.core.ui.alrorix.component.card.CardBorderSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.internal.CheckableCardColors
import ru.hh.shared.core.ui.alrorix.component.checkable_card.internal.CheckableCardStyles
import ru.hh.shared.core.ui.alrorix.component.swipe.SwipeActionSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.core.styles.border.ComponentBorderStyle
import ru.hh.shared.core.ui.alrorix.core.styles.border.internal.resolveBorderColor
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.core.styles.icon.resolveColors
import ru.hh.shared.core.ui.alrorix.core.styles.shadow.ComponentShadowStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ui.theme2.dayColorPalette

@RunWith(RobolectricTestRunner::class)
class DesignSystemSpecsTest {

    /**
     * Used as SwipeActionSpec's action type; an enum constant keeps its identity after parcelling,
     * so equality holds.
     */
    private enum class Action { Delete }

    @Test
    fun `specs come back from a parcel as they were written`() {
        // Every field is set away from its usual default, so the round trip tests each field
        // rather than the defaults.
        val card = CardSpec(
            enabled = false,
            backgroundStyle = ComponentBackgroundStyle.AccentSecondary,
            shadowSpec = CardShadowSpec.Permanent(ComponentShadowStyle.Level2),
            borderSpec = CardBorderSpec(CardBorderSpec.Width.Special, CardBorderSpec.Style.Custom(ComponentBorderStyle.Accent)),
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space2X, AlrorixBaseSpacings.Space6X),
            borderRadius = AlrorixBorderRadius(top = AlrorixCornerSize.Static400, bottom = AlrorixCornerSize.Circle),
        )
        assertEquals(card, card.throughParcel(CardSpec.CREATOR))

        val swipe = SwipeActionSpec(
            actionType = Action.Delete,
            style = SwipeActionSpec.Style.Negative,
            icon = IconRes(1),
            label = TextRes.fromRes(2),
        )
        assertEquals(swipe, swipe.throughParcel(SwipeActionSpec.CREATOR))
    }

    @Test
    fun `a custom icon tint keeps its colours through a parcel and is used as it is`() {
        // 0x80123456 carries an alpha of 0x80, so the check also covers alpha surviving the
        // parcel.
        val custom = ComponentIconStyle.Custom(contentColor = Color(0x80123456), disabledContentColor = Color.Gray, disabledIconAlpha = 0.5f)
        val parcel = Parcel.obtain()
        // writeParcelable records the concrete class, so readParcelable needs a class loader that
        // can find the Custom subclass.
        parcel.writeParcelable(custom, 0)
        parcel.setDataPosition(0)
        val restored = parcel.readParcelable<ComponentIconStyle>(javaClass.classLoader)
        parcel.recycle()

        assertEquals(custom, restored)
        // A Custom style resolves to its own colours unchanged, while Normal gives null and Accent
        // takes the palette's icon.accent.
        val colors = restored!!.resolveColors(dayColorPalette)!!
        assertEquals(Color(0x80123456), colors.contentColor)
        assertEquals(0.5f, colors.disabledIconAlpha)
        assertNull(ComponentIconStyle.Normal.resolveColors(dayColorPalette))
        assertEquals(dayColorPalette.icon.accent, ComponentIconStyle.Accent.resolveColors(dayColorPalette)!!.contentColor)
    }

    @Test
    fun `a border follows the pressed and disabled states, and a phantom border is not seen`() {
        val accent = ComponentBorderStyle.Accent.toBorderStyle(dayColorPalette)
        // Accent uses border.token10 in the default state, and borderAlt tokens 22 when pressed
        // and 21 when disabled.
        assertEquals(dayColorPalette.border.token10, accent.resolveBorderColor(ComponentInteractionState.Default))
        assertEquals(dayColorPalette.borderAlt.token22, accent.resolveBorderColor(ComponentInteractionState.Pressed))
        assertEquals(dayColorPalette.borderAlt.token21, accent.resolveBorderColor(ComponentInteractionState.Disabled))
        // A phantom border resolves to a transparent colour, so it takes up its place but is not
        // seen.
        assertEquals(Color.Transparent, ComponentBorderStyle.Phantom.toBorderStyle(dayColorPalette).value)
    }

    @Test
    fun `a checked card has the wider accent border, and a checked radio card shows no press`() {
        val colors = CheckableCardColors.from(dayColorPalette)
        // Built positionally; the assertions below depend on its checked flag and Radio mode,
        // which the copies change one at a time.
        val radio = CheckableCardSpec(1, CheckableCardSpec.Mode.Radio, null, true, true, false,
            SpacingPaddingValues(AlrorixBaseSpacings.Space4X), AlrorixBorderRadius(AlrorixCornerSize.Static0))
        val pressed = ComponentInteractionState.Pressed
        val checkedBorder = CheckableCardStyles.getBorderAnimationSpec(radio, colors)
        val uncheckedBorder = CheckableCardStyles.getBorderAnimationSpec(radio.copy(checked = false), colors)
        // Pressed width: 2 dp for a checked card and 1 dp for an unchecked one.
        assertEquals(2.dp, checkedBorder.widthResolver(pressed))
        assertEquals(1.dp, uncheckedBorder.widthResolver(pressed))
        // Default colour: the accent border.token10 when checked, and border.token0 when
        // unchecked.
        assertEquals(dayColorPalette.border.token10, checkedBorder.colorResolver(ComponentInteractionState.Default))
        assertEquals(dayColorPalette.border.token0, uncheckedBorder.colorResolver(ComponentInteractionState.Default))

        // Resolves the background for the pressed state only.
        val background = { spec: CheckableCardSpec<Int> -> CheckableCardStyles.getBackgroundAnimationSpec(spec, colors).stateColorResolver(pressed) }
        // A checked radio card keeps background.token0 while pressed, so it shows no press tint.
        assertEquals(dayColorPalette.background.token0, background(radio))
        assertEquals(dayColorPalette.foreground.token1, background(radio.copy(checked = false)))
        // The copy keeps checked true, so a checked checkbox card still takes the
        // foreground.token1 press colour; only radio mode drops it.
        assertEquals(dayColorPalette.foreground.token1, background(radio.copy(mode = CheckableCardSpec.Mode.Checkbox)))
    }

    @Test
    fun `start padding is on the right in a right-to-left layout`() {
        val paddings = SpacingPaddingValues(start = AlrorixBaseSpacings.Space1X, end = AlrorixBaseSpacings.Space4X)

        // LTR maps start to left; RTL maps start to right and end to left, so Space1X moves sides
        // and Space4X takes the left.
        assertEquals(AlrorixBaseSpacings.Space1X.value, paddings.calculateLeftPadding(LayoutDirection.Ltr))
        assertEquals(AlrorixBaseSpacings.Space1X.value, paddings.calculateRightPadding(LayoutDirection.Rtl))
        assertEquals(AlrorixBaseSpacings.Space4X.value, paddings.calculateLeftPadding(LayoutDirection.Rtl))
    }

    /**
     * Returns Any? from an unchecked creator, so assertEquals compares by equals; the parcel is
     * recycled after reading.
     */
    private fun <T : Parcelable> T.throughParcel(creator: Parcelable.Creator<*>): Any? {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }
}
