package ru.hh.shared.core.ui.alrorix.component.text

import android.os.Parcelable

/**
 * A text that a component shows, kept as a Parcelable so specs holding it survive saved state.
 */
interface TextRes : Parcelable {

    /**
     * A text whose look the component decides.
     */
    interface NonCustomizableTextRes : TextRes
}
