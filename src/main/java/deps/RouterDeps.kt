package deps

import ru.hh.shared.core.model.request.RequestDataModel

/**
 * The screens a vacancy list opens in the app: a vacancy, the sign-in that the list asks of a guest, and the search.
 */
interface RouterDeps {

    fun openFavoriteZeroScreen()

    fun openVacancy(
        vacancyId: String,
        vacancyUrl: String,
        vacancyName: String,
        advContext: String?,
        requestDataModel: RequestDataModel
    )

    fun openHomeScreen()
}
