package app.inject

/** The value handed to [ResultCallback.accept]; its callers read no member of it. */
class ContinuationState
