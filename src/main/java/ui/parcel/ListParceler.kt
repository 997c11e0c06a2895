/*
 * Subclasses provide the allowed values, and an index written earlier is read back correctly only
 * if items keeps the same order.
 */
package ui.parcel

import android.os.Parcel
import kotlinx.parcelize.Parceler
import logging.Logger

// Items are written as their index in [items].
abstract class ListParceler<T : Any> : Parceler<T> {
    override fun create(parcel: Parcel): T {
        // An index outside items gives null here, so checkNotNull throws.
        return checkNotNull(items.getOrNull(parcel.readInt())) {
            "Не получается ДЕсериализовать класс с value = $this"
        }
    }

    override fun T.write(parcel: Parcel, flags: Int) {
        val ordinal = items.indexOf(this)
        if (ordinal != -1) {
            parcel.writeInt(ordinal)
        } else {
            Logger.tag(this.toString())
                .log("Не получается сериализовать класс = $this")
        }
    }

    abstract val items: List<T>
}
