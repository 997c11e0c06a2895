/*
 * Shows the suggestion content as a plain stack screen that passes its Modifier through to the
 * content. Composition builds a screen DI scope from the parent scope plus a module made from
 * params and the current stack navigator, then publishes it through LocalDiScope. Parcel writing
 * and SuggestScreenCreator share one order: params, screenKey, parentDiScope.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.suggest

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.LocalStackNavigation
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.createScreenScope
import ru.hh.shared.core.modo.scope
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import app.suggest2.SuggestModule

class SuggestScreen(
    private val params: SuggestParams,
    override val screenKey: ScreenKey = generateScreenKey(),
    private val parentDiScope: ParentDiScope = ParentDiScope.FromLocalDiScope
) : Screen {
    @Composable
    override fun Content(modifier: Modifier) {
        // Captured at composition time by the module lambda below, so the scope's module is tied
        // to the enclosing stack's navigation.
        val navigator = LocalStackNavigation.current
        val scopeProvider = createScreenScope(
            screen = this,
            parentScope = parentDiScope.scope,
            moduleProvider = { SuggestModule(params, navigator) },
        )
        // Remembered together with the scope; the content below does not read it.
        val scopeContentScope = remember(scopeProvider){
            ProvideScopeContentScope(scopeProvider)
        }
        // Overrides LocalDiScope only for this subtree, so SuggestScreenContent sees the screen
        // scope while siblings keep the outer one.
        CompositionLocalProvider(
            LocalDiScope provides scopeProvider
        ) {
            SuggestScreenContent(params = params, modifier = modifier)
        }
    }

    override fun describeContents() = 0

    /**
     * This order is a contract with SuggestScreenCreator; params use their own writer rather than
     * writeParcelable, so no class name is written before them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        params.writeToParcel(parcel, flags)
        parcel.writeParcelable(screenKey, flags)
        parcel.writeParcelable(parentDiScope, flags)
    }

    companion object {
        @Suppress("UNUSED")
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestScreen> = SuggestScreenCreator()
    }

    class SuggestScreenCreator : Parcelable.Creator<SuggestScreen> {
        /**
         * Mirrors writeToParcel; the non-null assertions throw if the parcel holds null for the
         * key or the parent scope.
         */
        override fun createFromParcel(parcel: Parcel): SuggestScreen = SuggestScreen(
            params = SuggestParams.CREATOR.createFromParcel(parcel),
            screenKey = parcel.readParcelable<ScreenKey>(SuggestScreen::class.java.classLoader)!!,
            parentDiScope = parcel.readParcelable(
                SuggestScreen::class.java.classLoader
            )!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SuggestScreen>(size)
    }
}
