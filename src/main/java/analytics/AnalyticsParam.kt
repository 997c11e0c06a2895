package analytics

/**
 * A parameter the analytics context keeps and sends with every later event, under [key].
 * A null value is not sent.
 */
sealed class AnalyticsParam(val key: String, val value: String?) {

    /**
     * The signed-in user: the crypted hhuid, and the plain one where it is known.
     */
    class hh_user(cryptedHhuid: String, val hhuid: String?) : AnalyticsParam("hh_user", cryptedHhuid)
}
