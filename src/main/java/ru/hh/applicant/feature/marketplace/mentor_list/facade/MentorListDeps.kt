package ru.hh.applicant.feature.marketplace.mentor_list.facade

import io.reactivex.Observable
import presale.PreSaleConfig
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResult
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * What the mentor list needs from the app: its places (a mentor, a mentor's application, a page),
 * its alerts and the pre-sale banner's setting.
 */
interface MentorListDeps {

    fun openScreen(screen: Screen2)

    fun openMentor(id: String, profText: String?, properties: List<String>, fromTagBlcId: String?, utm: Map<String, String>)

    fun openMentorApplication(
        id: String,
        profText: String?,
        properties: List<String>,
        promocode: String?,
        utm: Map<String, String>,
    )

    fun openLink(link: String)

    fun showAlert(alertParams: AlertParams)

    fun observeAlertResults(requestCode: Int): Observable<AlertResult>

    fun bannerConfig(): PreSaleConfig
}
