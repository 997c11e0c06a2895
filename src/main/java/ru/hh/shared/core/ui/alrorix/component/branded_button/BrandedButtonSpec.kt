/*
 * Holds an immutable, parcelable description of a branded button: a list of services from Service,
 * plus size, mode, enabled, loading, label visibility and click throttle duration. The secondary
 * constructor is a shortcut for the single-service case, and the nested enums supply the allowed
 * values for each choice.
 */
package ru.hh.shared.core.ui.alrorix.component.branded_button

import android.os.Parcelable

import androidx.compose.runtime.Immutable

import kotlinx.parcelize.Parcelize

import ru.hh.shared.core.ui.alrorix.core.models.ThrottledDuration

@Immutable
@Parcelize
public data class BrandedButtonSpec(
    val services: List<Service>,
    val size: Size = Size.Medium,
    val mode: Mode = Mode.Primary,
    val enabled: Boolean = true,
    val loading: Boolean = false,
    val showLabel: Boolean = true,
    val throttledClickDuration: ThrottledDuration = ThrottledDuration.Long,
) : Parcelable {

    /**
     * Wraps one service into a one-element list. It takes no throttle argument, so specs built
     * this way always keep ThrottledDuration.Long.
     */
    constructor(
        service: Service,
        size: Size = Size.Medium,
        mode: Mode = Mode.Primary,
        enabled: Boolean = true,
        loading: Boolean = false,
        showLabel: Boolean = true
    ) : this(
        services = listOf(service),
        size = size,
        mode = mode,
        enabled = enabled,
        loading = loading,
        showLabel = showLabel
    )

    @Immutable
    enum class Service {
        Apple,
        Vk,
        Google,
        Mail,
        Ok,
        Esia,
        TBank,
        Yandex
    }

    @Immutable
    enum class Size {
        Medium, Large
    }

    @Immutable
    enum class Mode {
        Primary, Secondary, Tertiary
    }
}
