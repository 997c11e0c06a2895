package deps

/**
 * What the areas dictionary asks of the app: whether the app serves Russia, where the areas under Russia are left
 * out of the lists of other places.
 */
interface AreaRepositoryDeps {
    fun isInsideRussia(): Boolean
}
