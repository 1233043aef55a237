package app.response

/** The backend's reply wrapper: the payload travels in [entity]. */
class ApiEnvelope<T>(val entity: T)
