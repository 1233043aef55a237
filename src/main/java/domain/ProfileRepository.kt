package domain

/**
 * The repository of the user profile; app.flow.lazy.ProfileRepositoryImpl implements it. No caller reaches a member
 * through this type.
 */
interface ProfileRepository
