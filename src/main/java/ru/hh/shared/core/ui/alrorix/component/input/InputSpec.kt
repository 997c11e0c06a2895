package ru.hh.shared.core.ui.alrorix.component.input

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import inputspec.BaseInputSpec
import textres.TextResFactory
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * Представляет спецификацию для настройки внешнего вида `AlrorixInput`.
 * Эта спецификация определяет размер, текст заполнителя, описание, подсказку, сообщение об ошибке и
 *  состояние доступности поля ввода.
 *
 * @property size `InputSize` определяет размер компонента ввода.
 * @property placeholder `TextRes` для отображения как placeholder для поля ввода.
 * @property postfix Опциональный текстовый ресурс, который может отображаться как постфикс textField.
 * @property description `TextRes` для описания поля ввода.
 * @property hint Опциональный текстовый ресурс для отображения подсказки, может быть null.
 * @property errorMessage `TextRes` для сообщения об ошибке.
 * @property enabled Указывает, находится ли поле ввода в состоянии engaged (`true`) или disengaged (`false`).
 * @property focused Указывает, может ли поле ввода получать focus.
 * @property inputClearButtonVisibilityType `InputClearButtonVisibilityType`,
 *  определяется отображается ли кнопка для очистки поля ввода.
 */
@Immutable
public data class InputSpec(
    override val size: InputSize = InputSize.Large(),
    override val placeholder: TextRes = TextResFactory.fromString(""),
    override val postfix: TextRes? = null,
    override val description: TextRes = TextResFactory.fromString(""),
    override val hint: TextRes? = null,
    override val errorMessage: TextRes = TextResFactory.fromString(""),
    override val enabled: Boolean = true,
    override val focused: Boolean = false,
    override val inputClearButtonVisibilityType: InputClearButtonVisibilityType = InputClearButtonVisibilityType.Always
) : BaseInputSpec, Parcelable {
    /**
     * Read order here must match the write order in writeToParcel field for field, or values end
     * up in the wrong properties.
     */
    public companion object CREATOR : Parcelable.Creator<InputSpec> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Only postfix and hint may be null; the other TextRes fields are asserted with !!, so
            // a null there throws while reading.
            InputSpec(
                readParcelable(InputSpec::class.java.classLoader)!!,
                readParcelable(InputSpec::class.java.classLoader)!!,
                readParcelable(InputSpec::class.java.classLoader),
                readParcelable(InputSpec::class.java.classLoader)!!,
                readParcelable(InputSpec::class.java.classLoader),
                readParcelable(InputSpec::class.java.classLoader)!!,
                readInt() != 0,
                readInt() != 0,
                enumValueOf(readString()!!)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<InputSpec?>(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order is the parcel layout shared with CREATOR, so a new field has to go in at the
     * same position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(size, flags)
            writeParcelable(placeholder, flags)
            writeParcelable(postfix, flags)
            writeParcelable(description, flags)
            writeParcelable(hint, flags)
            writeParcelable(errorMessage, flags)
            // Booleans are stored as 1 or 0, and any nonzero value reads back as true.
            writeInt(if (enabled) 1 else 0)
            writeInt(if (focused) 1 else 0)
            // The enum is stored by its name, so a renamed or unknown constant makes enumValueOf
            // throw on read.
            writeString(inputClearButtonVisibilityType.name)
        }
    }
}
