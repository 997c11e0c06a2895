package di

/**
 * What the app hands to the TEA stores that HhStoreFactory creates.
 */
interface TeaDeps
