package sources

/** An item of a source list, handed to a listener wrapped in a [wrappers.SourceWrapper]. */
class SourceItem
