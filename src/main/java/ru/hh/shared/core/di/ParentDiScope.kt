package ru.hh.shared.core.di

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a screen's DI scope hangs: under the scope the screen tree provides, or under a feature's
 * scope.
 */
sealed class ParentDiScope : Parcelable {

    object FromLocalDiScope : ParentDiScope() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = Unit

        @JvmField
        val CREATOR: Parcelable.Creator<FromLocalDiScope> = object : Parcelable.Creator<FromLocalDiScope> {
            override fun createFromParcel(parcel: Parcel): FromLocalDiScope = FromLocalDiScope

            override fun newArray(size: Int): Array<FromLocalDiScope?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcelable, so the sheets that hold it survive saved state: it is written as the scope's name.
     */
    class FromFeatureFacade private constructor(val scopeName: String) : ParentDiScope() {

        /**
         * Reading the facade's scope here opens it, with its modules, before a screen looks it up
         * by name.
         */
        constructor(facade: FeatureFacade<*, *>) : this(facade.scope.name.toString())

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(scopeName)
        }

        override fun equals(other: Any?): Boolean = other is FromFeatureFacade && other.scopeName == scopeName

        override fun hashCode(): Int = scopeName.hashCode()

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FromFeatureFacade> = object : Parcelable.Creator<FromFeatureFacade> {
                override fun createFromParcel(parcel: Parcel): FromFeatureFacade = FromFeatureFacade(parcel.readString()!!)

                override fun newArray(size: Int): Array<FromFeatureFacade?> = arrayOfNulls(size)
            }
        }
    }
}
