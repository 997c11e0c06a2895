package dao

/**
 * The stored branded employers that the branding source reads; nothing asks it for them yet.
 */
interface BrandedEmployersDao
