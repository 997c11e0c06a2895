/*
 * Joins user data access and the availability check into one type.
 */
package app.chat.data

interface ExtendedUserDataSource : UserDataProvider, Availability
