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

    /** Opens [screen] over the current one. */
    fun openScreen(screen: Any)

    /** Leaves the screen on top. */
    fun exit()

    /** Drops [screen] from the screens opened, when it is still among them. */
    fun removeScreen(screen: Any)
}
