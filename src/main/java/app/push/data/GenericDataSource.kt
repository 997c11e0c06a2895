package app.push.data

/**
 * A data source of the push client. No file names a member of it: the push client's holders (`app.push.deps`) only carry it.
 */
interface GenericDataSource
