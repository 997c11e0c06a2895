package outer

import ru.hh.applicant.core.user.domain.model.GartaTra

/**
 * Where the job search status feature opens its screens and tells of a changed status.
 */
interface RouterSource {
    fun navigate(screen: Any)

    fun showDialog(dialog: Any)

    fun open(screen: Any)

    fun navigateTo(screen: Any)

    fun onGartaTraChanged(gartaTra: GartaTra)
}
