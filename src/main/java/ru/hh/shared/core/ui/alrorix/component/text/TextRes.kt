package ru.hh.shared.core.ui.alrorix.component.text

import androidx.compose.ui.text.AnnotatedString
import android.os.Parcelable
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize

/**
 * A text that a component shows, resolved at composition. Parcelable, so specs that hold it can be
 * saved in a Bundle.
 */
@Immutable
interface TextRes : Parcelable {

    @Composable
    fun asString(): String

    /**
     * A plain text with no styling of its own: what accessibility labels and titles take.
     */
    @Immutable
    interface NonCustomizableTextRes : TextRes {

        @Parcelize
        data class IdTextRes(@param:StringRes val id: Int) : NonCustomizableTextRes {

            @Composable
            override fun asString(): String = stringResource(id)
        }

        /**
         * A string resource with its format arguments.
         */
        @Parcelize
        data class FormattedIdTextRes(@param:StringRes val id: Int, val args: List<String>) : NonCustomizableTextRes {

            @Composable
            override fun asString(): String = stringResource(id, *args.toTypedArray())
        }

        /**
         * A plural resource in the form [quantity] takes, with its format arguments.
         */
        @Parcelize
        data class PluralTextRes(@param:PluralsRes val id: Int, val quantity: Int, val args: List<String>) : NonCustomizableTextRes {

            @Composable
            override fun asString(): String = pluralStringResource(id, quantity, *args.toTypedArray())
        }

        /**
         * A text given as a ready string.
         */
        @Parcelize
        data class SimpleTextRes(val text: String) : NonCustomizableTextRes {

            @Composable
            override fun asString(): String = text
        }
    }

    /**
     * A text with parts of its own look (links inside it), built as a [TextBundle].
     */
    @Immutable
    interface CustomTextRes : TextRes {

        @Composable
        fun asTextBundle(transformText: Boolean): TextBundle

        @Composable
        fun asAnnotatedString(transformText: Boolean): AnnotatedString
    }

    companion object {

        fun fromRes(@StringRes id: Int): NonCustomizableTextRes = NonCustomizableTextRes.IdTextRes(id)

        /** The text of the string resource [id], as [fromRes] gives it. */
        operator fun invoke(@StringRes id: Int): NonCustomizableTextRes = fromRes(id)

        /** The text of this string resource, as [fromRes] gives it (`with(TextRes) { R.string.x.res() }`). */
        fun Int.res(): NonCustomizableTextRes = fromRes(this)

        fun fromString(text: String): NonCustomizableTextRes = NonCustomizableTextRes.SimpleTextRes(text)

        /** The ready text [text], as [fromString] gives it. */
        fun of(text: String): NonCustomizableTextRes = fromString(text)

        /** The string resource [id] with its format [args], as [stringId] gives it. */
        fun resource(@StringRes id: Int, vararg args: Any): NonCustomizableTextRes = stringId(id, *args)

        fun fromRes(@StringRes id: Int, vararg args: String): NonCustomizableTextRes =
            NonCustomizableTextRes.FormattedIdTextRes(id, args.toList())

        /** The string resource [id], formatted with [args] as their texts when there are any. */
        fun stringId(@StringRes id: Int, vararg args: Any): NonCustomizableTextRes =
            if (args.isEmpty()) fromRes(id) else NonCustomizableTextRes.FormattedIdTextRes(id, args.map { it.toString() })

        fun fromPlural(@PluralsRes id: Int, quantity: Int, vararg args: String): NonCustomizableTextRes =
            NonCustomizableTextRes.PluralTextRes(id, quantity, args.toList())
    }
}
