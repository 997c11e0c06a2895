// Stand-in for the Modo navigation library (com.github.terrakok.modo.multiscreen): the state of a
// container that holds several screens (tabs) and shows the selected one.
package com.github.terrakok.modo.multiscreen

import android.os.Parcel
import android.os.Parcelable
import com.github.terrakok.modo.NavigationState
import com.github.terrakok.modo.Screen

data class MultiScreenState(val containers: List<Screen>, val selected: Int) : NavigationState {

    override fun getChildScreens(): List<Screen> = containers

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(containers.size)
        containers.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(selected)
    }

    companion object CREATOR : Parcelable.Creator<MultiScreenState> {
        override fun createFromParcel(source: Parcel): MultiScreenState {
            val containers = List(source.readInt()) {
                source.readParcelable<Screen>(MultiScreenState::class.java.classLoader)!!
            }
            return MultiScreenState(containers, source.readInt())
        }

        override fun newArray(size: Int): Array<MultiScreenState?> = arrayOfNulls(size)
    }
}
