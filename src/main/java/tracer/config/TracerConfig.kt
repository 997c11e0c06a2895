/*
 * Sets up tracing for one library, keyed by its package name. The constructor looks up a library
 * manifest to get the token, version name and build UUID, and falls back to a token the caller
 * passes in. It then builds the HTTP client holder, the session store and the shutdown helpers
 * from the resolved package name. Configuration, built with its Builder or with configure,
 * supplies the API URL, the token provider and the flush interval.
 */
package tracer.config

import android.content.Context
import android.util.Log
import app.shutdown.FeatureShutdownManager
import feature.shutdown.commands.ShutdownCommandsParser
import javax.inject.Provider
import manifest.LibraryManifest
import provider.Providers
import ru.ok.tracer.base.manifest.findLibraryManifest
import ru.ok.tracer.lite.upload.TracerLiteHttpClientHolder
import session.SessionStore

class TracerConfig @Deprecated("Do not use") constructor(
    context: Context,
    libraryPackageName: String,
    libToken: String?,
    configuration: Configuration = Configuration.Builder().build(),
) {
    val configuration: Configuration
    private val libraryPackageName: String
    val appContext: Context
    private val libToken: String
    val manifestInfo: TracerLibraryInfo
    val extraParams: TracerExtraParams
    val httpClientHolder: TracerLiteHttpClientHolder
    val sessionStore: SessionStore
    val fileStorage: FeatureShutdownManager
    val sessionManager: ShutdownCommandsParser

    init {
        this.libraryPackageName = libraryPackageName
        this.configuration = configuration
        appContext = context.applicationContext
        var dapResolvedToken: String? = libToken
        var dapResolvedVersionName: String = "NA"
        var dapResolvedBuildUuid: String? = null
        // Any exception from the lookup is logged and treated as no manifest, so construction then
        // depends on the token passed in.
        val dapResolvedManifest: LibraryManifest? = try {
            findLibraryManifest(this.libraryPackageName)
        } catch (e: Exception) {
            Log.e("Tracer", "Could not find manifest for library ${this.libraryPackageName}")
            null
        }
        if (dapResolvedManifest != null) {
            // The manifest token wins; a token passed in must match it
            dapResolvedToken = dapResolvedToken?.also { check(dapResolvedToken == dapResolvedManifest.appToken()) { "Provided with unexpected libToken" } }
                ?: dapResolvedManifest.appToken()
            dapResolvedVersionName = dapResolvedManifest.versionName() ?: "NA"
            dapResolvedBuildUuid = dapResolvedManifest.buildUuid()
        } else {
            // With no manifest, a null token throws IllegalStateException here. The secondary
            // constructor always passes null, so it needs a manifest to succeed.
            checkNotNull(dapResolvedToken) { "Please provide libToken in constructor or use newer plugin for $libraryPackageName" }
        }
        // From here on the token is non-null, and resolveToken falls back to it.
        this.libToken = dapResolvedToken
        manifestInfo = TracerLibraryInfo(libraryPackageName, dapResolvedVersionName, dapResolvedBuildUuid)
        extraParams = TracerExtraParams()
        // Each helper below is keyed by the package name held in manifestInfo. flushInterval keeps
        // the Builder default of -1.
        httpClientHolder = TracerLiteHttpClientHolder(context, this.manifestInfo.packageName, configuration.flushInterval)
        sessionStore = SessionStore(this.manifestInfo.packageName)
        fileStorage = FeatureShutdownManager(context, this.manifestInfo.packageName)
        // The parser takes the manager created on the line above, so these two assignments must
        // stay in this order.
        sessionManager = ShutdownCommandsParser(fileStorage)
    }

    constructor(
        context: Context,
        libraryPackageName: String,
        configuration: Configuration = Configuration.Builder().build(),
    ) : this(context, libraryPackageName, null, configuration)

    // A token from the configured provider takes precedence over the library token
    fun resolveToken(): String {
        // The default provider returns null from get, so the token resolved in init is used.
        return configuration.tokenProvider.get() ?: libToken
    }

    class Configuration private constructor(builder: Builder) {
        /**
         * The URL is read from the provider on each access rather than stored, so it follows
         * whatever the provider currently returns.
         */
        val apiUrl: String
            get() = apiUrlProvider.get()
        private val apiUrlProvider: Provider<out String> = builder.apiUrlProvider
        val tokenProvider: Provider<out String?> = builder.tokenProvider
        val flushInterval: Int = builder.flushInterval

        class Builder {
            var apiUrlProvider: Provider<String> = Providers.of("https://api-hprof.odkl.ru")
                private set
            var flushInterval: Int = -1
                private set
            var tokenProvider: Provider<out String?> = Providers.of(null)
                private set

            /**
             * Wraps a fixed value. Passing null restores the default, which defers to the library
             * token.
             */
            fun setTokenProvider(tokenProvider: String?) {
                this.tokenProvider = Providers.of(tokenProvider)
            }

            fun build(): Configuration {
                return Configuration(this)
            }
        }

        companion object {
            /**
             * Applies the block to a new Builder and builds it. For example, configure {
             * setTokenProvider("t") } makes resolveToken return "t".
             */
            fun configure(block: Builder.() -> Unit): Configuration {
                return Builder().apply(block).build()
            }
        }
    }
}
