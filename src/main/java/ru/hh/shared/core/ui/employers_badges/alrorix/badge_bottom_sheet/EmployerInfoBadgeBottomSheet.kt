/*
 * A bottom sheet screen that shows the title and description of an employer badge card, taken from
 * its config. It is Parcelable by hand: writeToParcel stores the config and then the screen key,
 * and CREATOR reads them back in that order to rebuild the same screen.
 */
package ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.model.EmployerBadgeBottomSheetConfig

/** The sheet about one of the employer's badge cards: its title and what it tells. */
class EmployerInfoBadgeBottomSheet(
    private val config: EmployerBadgeBottomSheetConfig,
    override val screenKey: ScreenKey = generateScreenKey(),
) : BottomSheetScreenV1(screenKey) {

    @Composable
    override fun BottomSheetContent() {
        Column(modifier = Modifier.padding(16.dp)) {
            AlrorixText(spec = MTextSpec(config.title, AlrorixTextTypography.TitleSemibold5))
            AlrorixText(
                spec = MTextSpec(config.description, AlrorixTextTypography.LabelRegular3),
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This write order must match createFromParcel: config first, screenKey second. Reordering one
     * side without the other makes each read expect the wrong type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(config, flags)
        parcel.writeParcelable(screenKey, flags)
    }

    companion object CREATOR : Parcelable.Creator<EmployerInfoBadgeBottomSheet> {
        override fun createFromParcel(parcel: Parcel): EmployerInfoBadgeBottomSheet {
            // The class's own loader is passed so that the config and ScreenKey classes can be
            // found while reading.
            val loader = EmployerInfoBadgeBottomSheet::class.java.classLoader
            // The !! throws if the parcel holds null in place of a value. writeToParcel always
            // writes both, since config and screenKey are non-null properties.
            val config = parcel.readParcelable<EmployerBadgeBottomSheetConfig>(loader)!!
            return EmployerInfoBadgeBottomSheet(config, parcel.readParcelable<ScreenKey>(loader)!!)
        }

        override fun newArray(size: Int): Array<EmployerInfoBadgeBottomSheet?> = arrayOfNulls(size)
    }
}
