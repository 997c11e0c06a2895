package autologin

/**
 * What autologin needs from the app: the hosts whose links open signed in.
 */
interface AutologinDeps {
    fun getAutologinSources(): List<String>
}
