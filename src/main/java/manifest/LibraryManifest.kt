package manifest

/**
 * What a traced library's build registers about itself (through java.util.ServiceLoader): the app token its reports
 * are sent under, its version and the id of its build.
 */
interface LibraryManifest {

    /** Application id of the library; the manifest is looked up by it. */
    val libraryPackageName: String

    fun appToken(): String

    fun versionName(): String?

    fun buildUuid(): String?
}
