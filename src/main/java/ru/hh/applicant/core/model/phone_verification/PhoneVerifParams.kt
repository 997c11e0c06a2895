package ru.hh.applicant.core.model.phone_verification

import androidx.annotation.AttrRes
import java.io.Serializable
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * [editPlaceholder] - hint в инпуте в диалоге редактирования телефона, по умолчанию отсутствует
 * [editTitle] - шапка диалога редактирования телефона, по умолчанию отсутствует
 * [editMessage] - основной текст диалога редактирования телефона
 */
data class PhoneVerifParams(
    val phone: String?,
    val payload: Serializable? = null,
    val canEditPhone: Boolean = false,
    val editPlaceholder: String? = null,
    val editTitle: String? = null,
    val editMessage: String? = null,
    @AttrRes val editMessageColor: Int? = null,
    val confirmTitle: String? = null,
    @AttrRes val confirmMessageColor: Int? = null,
    val startFlowHhtmContext: BaseHhtmContext? = null
) : Serializable {
    /**
     * The const val compiles to a static field on PhoneVerifParams, so Java serialization finds
     * serialVersionUID there.
     */
    private companion object {
        /**
         * Changing this value makes previously serialized instances fail to deserialize.
         */
        const val serialVersionUID: Long = 1L
    }
}
