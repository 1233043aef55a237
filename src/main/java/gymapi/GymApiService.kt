package gymapi

/** The gym backend service; no screen calls it yet. */
interface GymApiService
