/*
 * Shows the suggestion content as a bottom sheet screen that can be saved to and restored from a
 * Parcel. On composition it builds a screen DI scope from the parent scope and a module made from
 * the params and the current stack navigator, then exposes that scope to the content through
 * LocalDiScope. writeToParcel and BottomSheetScreenCreator must keep the same field order: params,
 * screenKey, parentDiScope.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.suggest

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.LocalStackNavigation
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.createScreenScope
import ru.hh.shared.core.modo.scope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import app.suggest2.SuggestModule

class SuggestBottomSheetScreen(
    private val params: SuggestParams,
    override val screenKey: ScreenKey = generateScreenKey(),
    private val parentDiScope: ParentDiScope = ParentDiScope.FromLocalDiScope
) : BottomSheetScreenV1(
    screenKey,
    true,
    BottomSheetSpec(true, true)
) {
    @Composable
    override fun BottomSheetContent() {
        // Read during composition and captured by the module lambda, so the module gets the
        // navigation of the nearest enclosing stack.
        val navigator = LocalStackNavigation.current
        val scopeProvider = createScreenScope(
            screen = this,
            parentScope = parentDiScope.scope,
            moduleProvider = { SuggestModule(params, navigator) },
        )
        // Remembered together with the scope; the content below does not read it.
        val scopeContentScope = remember(scopeProvider) {
            ProvideScopeContentScope(diScope = scopeProvider)
        }
        // Children that read LocalDiScope, including SuggestScreenContent, see this screen scope
        // rather than the outer value.
        CompositionLocalProvider(
            LocalDiScope provides scopeProvider
        ) { SuggestScreenContent(params = params) }
    }

    override fun describeContents() = 0

    /**
     * Params go first through their own writer, so the creator must read them back with
     * SuggestParams.CREATOR before the two Parcelable fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        params.writeToParcel(parcel, flags)
        parcel.writeParcelable(screenKey, flags)
        parcel.writeParcelable(parentDiScope, flags)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestBottomSheetScreen> = BottomSheetScreenCreator()
    }

    class BottomSheetScreenCreator : Parcelable.Creator<SuggestBottomSheetScreen> {
        /**
         * Reads fields in the order they were written; a null screenKey or parentDiScope in the
         * parcel makes the non-null assertions throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SuggestBottomSheetScreen = SuggestBottomSheetScreen(
            params = SuggestParams.CREATOR.createFromParcel(parcel),
            screenKey = parcel.readParcelable<ScreenKey>(
                SuggestBottomSheetScreen::class.java.classLoader
            )!!,
            parentDiScope = parcel.readParcelable(
                SuggestBottomSheetScreen::class.java.classLoader
            )!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SuggestBottomSheetScreen>(size)
    }
}
