package ru.hh.applicant.feature.hh_pro.info.facade.model

import java.io.Serializable

/**
 * What the HH PRO screen is opened with; it travels in the screen's fragment arguments.
 */
class BeldeLiaParams : Serializable {
    private companion object {
        const val serialVersionUID = 1L
    }
}
