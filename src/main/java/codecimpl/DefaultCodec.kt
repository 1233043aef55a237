package codecimpl

/** The codec of a PreferenceCache whose values are stored as JSON text. */
class DefaultCodec
