/*
 * Carries a suggest sheet's setup through a Parcel. The constructor arguments are stored under
 * public property names that differ from the parameter names. writeToParcel and CREATOR handle the
 * same nine fields in the same order, and reading relies on that order, so a field added on one
 * side must be added at the same place on the other.
 */
package ru.hh.shared.core.ui.alrorix_suggestions.suggest.api

import android.os.Parcel
import android.os.Parcelable
import app.suggest.SuggestContract
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams

/**
 * What a suggest sheet opens with: the request code its choice is handed on under, its navigation
 * bar and search field, the query typed so far, the feature's extra data, the contract class that
 * finds and applies the entries (bound in the sheet's scope), and whether the typed text is offered
 * as an entry itself.
 */
class SuggestParams(
    val requestCode: Int,
    navBarSpec: SuggestNavigationBarSpec,
    searchSpec: SearchInputSpec,
    query: String = "",
    extras: Parcelable? = null,
    val analyticsParams: AlrorixComponentAnalyticsParams = AlrorixComponentAnalyticsParams(),
    depsClass: Class<out SuggestContract>,
    val queryAsSuggest: Boolean = false,
    val searchDelayInMillis: Long = DEFAULT_SEARCH_DELAY_MILLIS,
) : Parcelable {

    val navigationBarSpec: SuggestNavigationBarSpec = navBarSpec
    val searchInputSpec: SearchInputSpec = searchSpec
    val initialSearchQuery: String = query
    val extraData: Parcelable? = extras
    /**
     * Kept private and reached only through contractClass(). It is written with writeSerializable
     * because a Class is Serializable.
     */
    private val contractClass: Class<out SuggestContract> = depsClass

    fun contractClass(): Class<out SuggestContract> = contractClass

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(requestCode)
        parcel.writeParcelable(navigationBarSpec, flags)
        parcel.writeParcelable(searchInputSpec, flags)
        // The query is never null here, and reading turns a null string back into an empty one.
        parcel.writeString(initialSearchQuery)
        // extraData may be null: writeParcelable records the null and readParcelable returns it,
        // which is why its read has no !!.
        parcel.writeParcelable(extraData, flags)
        parcel.writeParcelable(analyticsParams, flags)
        parcel.writeSerializable(contractClass)
        // Stored as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (queryAsSuggest) 1 else 0)
        parcel.writeLong(searchDelayInMillis)
    }

    companion object {
        /**
         * Default for searchDelayInMillis: 300 ms.
         */
        const val DEFAULT_SEARCH_DELAY_MILLIS = 300L

        @JvmField
        val CREATOR: Parcelable.Creator<SuggestParams> = object : Parcelable.Creator<SuggestParams> {
            // DEPRECATION covers the readParcelable overload that takes only a class loader.
            // UNCHECKED_CAST covers the cast of the deserialized Class.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(parcel: Parcel): SuggestParams {
                // SuggestParams' own class loader is used for every nested parcelable.
                val loader = SuggestParams::class.java.classLoader
                // The !! make a missing navigation bar spec, search spec or analytics params fail
                // on restore with a NullPointerException. Only extras may come back null.
                return SuggestParams(
                    requestCode = parcel.readInt(),
                    navBarSpec = parcel.readParcelable(loader)!!,
                    searchSpec = parcel.readParcelable(loader)!!,
                    query = parcel.readString().orEmpty(),
                    extras = parcel.readParcelable(loader),
                    analyticsParams = parcel.readParcelable(loader)!!,
                    depsClass = parcel.readSerializable() as Class<out SuggestContract>,
                    queryAsSuggest = parcel.readInt() != 0,
                    searchDelayInMillis = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<SuggestParams?> = arrayOfNulls(size)
        }
    }
}
