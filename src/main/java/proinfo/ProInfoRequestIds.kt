package proinfo

/**
 * The web client's request about a link of the paid subscription's pages.
 */
object ProInfoRequestIds {
    const val HH_PRO_INFO = 4109
}
