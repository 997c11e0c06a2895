/*
 * Wraps a generic data source so it can be passed as one dependency.
 */
package app.push.deps

import app.push.data.GenericDataSource

internal class DataSourceWrapper(
    val dataSource: GenericDataSource,
)
