package negotiationvisibility

import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams

/**
 * What the country visibility step of a response asks of the app: the negotiations tab, links
 * (in the app's browser or outside it, and whether the app opens a link itself), and the
 * response bottom sheet.
 */
interface NegotiationCountryVisibilityDeps {

    fun openNegotiations()

    fun openUrl(url: String, external: Boolean, needAutoLogin: Boolean)

    fun canOpenUrl(url: String): Boolean

    fun showBottomSheet(params: NegotiationBottomSheetParams)
}
