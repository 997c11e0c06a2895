/*
 * Navigation actions a negotiation screen can ask for: opening a screen, showing a bottom sheet
 * from params, and returning a result code.
 */
package negotiation

import com.github.terrakok.modo.Screen
import ru.hh.applicant.core.model.negotiation.NegotiationBottomSheetParams

interface NegotiationBottomSheetNavigator {

    fun openScreen(screen: Screen)
    fun showBottomSheet(params: NegotiationBottomSheetParams)
    fun showBottomSheetDialog(params: NegotiationBottomSheetParams)
    fun setResult(resultCode: Int, result: Any?)
}
