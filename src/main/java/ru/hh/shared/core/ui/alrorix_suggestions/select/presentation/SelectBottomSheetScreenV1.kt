/*
 * Puts a SelectScreen inside a legacy bottom sheet. The sheet draws that screen's Content, and
 * parcelling is handed to the same screen. The constructor passes the params, delegate class,
 * parent scope and screen key on unchanged, so both objects share one key. CREATOR reads back the
 * params, delegate class, parent scope and key in that order, so a round trip depends on
 * SelectScreen writing them in that order.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.bottomSheetSpec

/**
 * The select screen ([SelectScreen]) shown in a legacy bottom sheet: the same params, delegate
 * class and parent scope, the sheet's spec from the params.
 */
class SelectBottomSheetScreenV1(
    val selectParams: SelectParams,
    private val selectDelegateClass: Class<out SelectDelegate>,
    private val parentDiScope: ParentDiScope = ParentDiScope.FromLocalDiScope,
    override val screenKey: ScreenKey = generateScreenKey(),
) : BottomSheetScreenV1(screenKey, true, selectParams.bottomSheetSpec()) {

    /**
     * Built once for each instance from the constructor values, so the sheet and the screen inside
     * it share one screen key.
     */
    private val selectScreen = SelectScreen(selectParams, selectDelegateClass, parentDiScope, screenKey)

    @Composable
    override fun BottomSheetContent() {
        // An empty Modifier, so this call adds no layout of its own around the content.
        selectScreen.Content(Modifier)
    }

    override fun describeContents(): Int = 0

    /**
     * The same fields in the same order as [SelectScreen] writes them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing of the sheet itself is written, because CREATOR rebuilds it entirely from the
        // inner screen's fields.
        selectScreen.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectBottomSheetScreenV1> = object : Parcelable.Creator<SelectBottomSheetScreenV1> {
            // The delegate class comes back as a Serializable and is cast unchecked. The two !!
            // make a missing parent scope or screen key fail on restore with a
            // NullPointerException.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SelectBottomSheetScreenV1 = SelectBottomSheetScreenV1(
                selectParams = SelectParams.CREATOR.createFromParcel(parcel),
                selectDelegateClass = parcel.readSerializable() as Class<out SelectDelegate>,
                parentDiScope = parcel.readParcelable(SelectBottomSheetScreenV1::class.java.classLoader)!!,
                screenKey = parcel.readParcelable<ScreenKey>(SelectBottomSheetScreenV1::class.java.classLoader)!!,
            )

            override fun newArray(size: Int): Array<SelectBottomSheetScreenV1?> = arrayOfNulls(size)
        }
    }
}
