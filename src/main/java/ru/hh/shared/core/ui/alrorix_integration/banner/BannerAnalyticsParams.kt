package ru.hh.shared.core.ui.alrorix_integration.banner

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * Контейнер для параметров аналитики для баннера.
 */
@Immutable
sealed interface BannerAnalyticsParams : Parcelable {

    /**
     *  Используется дефолтное поведение по отправке аналитики.
     */
    @Immutable
    @Parcelize
    data class Default(val hhtmContext: BaseHhtmContext, val bannerName: String, val extraData: Map<String, String> = emptyMap()) :
        BannerAnalyticsParams

    /**
     * Аналитика не будет отправлена.
     */
    @Immutable
    @Parcelize
    data object None : BannerAnalyticsParams
}
