/*
 * Lists the calls the auto-response feature makes into the app, as one interface with no state of
 * its own: the Unit methods are one-way calls, the observe methods return Observables the feature
 * subscribes to, and isAuthorized and getCurrencySymbol answer at once.
 */
package autoresponse

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import location.optional.Optional
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.model.district.District

/**
 * What the auto-response feature needs from the app: auth, the resume list, the district and
 * industry pickers and their results, navigation and the currency symbol.
 */
interface AutoResponseDeps {

    fun openSyneVo()

    fun observeIndustrySuggestion(): Observable<List<Industry>>

    fun isAuthorized(): Boolean

    fun selectIndustries(industryList: List<Industry>, industry: Industry?)

    /**
     * Optional wraps the list because an RxJava 2 stream can't emit null, so an absent list
     * travels as a value.
     */
    fun observeResumeList(): Observable<Optional<List<ResumeListItem>>>

    /**
     * cityId is the city whose districts are picked; selectedDistricts is the choice so far.
     */
    fun selectDistricts(cityId: String, selectedDistricts: List<District>)

    fun goBack()

    fun observeAlrorixDistrictSuggestion(): Observable<List<District>>

    fun observeAuth(): Observable<Boolean>

    fun observeDistrictSuggestion(): Observable<List<District>>

    fun openHome()

    fun showBottomSheet(screen: Screen)

    fun editResumeProfile(resumeId: String, isBlocked: Boolean)

    fun addBottomSheet(screen: Screen)

    /**
     * Turns a currency code into its symbol.
     */
    fun getCurrencySymbol(currencyCode: String): String

    fun closeDialog(screen: Screen)

    fun enableAutoResponse()

    fun openResumeEdit(resumeId: String, forAutoResponse: Boolean)
}
