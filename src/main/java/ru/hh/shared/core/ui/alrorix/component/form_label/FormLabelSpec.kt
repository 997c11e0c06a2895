package ru.hh.shared.core.ui.alrorix.component.form_label

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle

/** Спецификация для компонента метки формы */
@Parcelize
@Immutable
public data class FormLabelSpec(
    val text: TextRes.NonCustomizableTextRes,
    val enabled: Boolean = true,
    val count: Int? = null,
    val showInfo: Boolean = false,
    val iconStyle: ComponentIconStyle = ComponentIconStyle.Secondary,
    val textStyle: MTextSpec.Style = MTextSpec.Style.Secondary,
    val postfixTextStyle: MTextSpec.Style = MTextSpec.Style.Tertiary,
) : Parcelable
