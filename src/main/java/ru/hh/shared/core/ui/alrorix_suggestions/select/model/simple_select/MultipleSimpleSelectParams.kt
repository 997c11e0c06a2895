/*
 * Bundles everything a multi-select screen needs (the items, the preselected ids, a selection cap
 * and button labels) into one Parcelable generated by Parcelize, with the apply-button label
 * chosen between fixed text and a plurals resource.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.select.model.simple_select

import android.os.Parcelable
import androidx.annotation.PluralsRes
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * maxSelectedCount defaults to Int.MAX_VALUE, so no practical cap applies unless the caller sets
 * one.
 */
@Parcelize
data class MultipleSimpleSelectParams(
    val requestCode: Int,
    val navbarText: TextRes.NonCustomizableTextRes,
    val showBackButton: Boolean = false,
    val showCloseButton: Boolean = false,
    val applyButtonRes: ApplyButtonTextRes,
    val resetButtonText: TextRes,
    val items: List<SimpleSelectData>,
    val selectedIds: List<String>,
    val maxSelectedCount: Int = Int.MAX_VALUE,
    val hhtmContext: BaseHhtmContext? = null
) : Parcelable {

    /**
     * Both variants are Parcelize classes, so either one can be stored in applyButtonRes and
     * parcelled with the params.
     */
    sealed interface ApplyButtonTextRes : Parcelable {

        @Parcelize
        data class Common(val text: TextRes) : ApplyButtonTextRes

        /**
         * nothingSelectedText is nullable, so callers may leave it unset.
         */
        @Parcelize
        data class Plurals(
            @PluralsRes val pluralsResId: Int,
            val nothingSelectedText: TextRes?,
        ) : ApplyButtonTextRes
    }
}
