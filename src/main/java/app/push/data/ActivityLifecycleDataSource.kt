package app.push.data

/**
 * The push client's source of the app's activity lifecycle. No file names a member of it: the push client's holders (`app.push.deps`) only carry it.
 */
interface ActivityLifecycleDataSource
