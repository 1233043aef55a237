package wrappers

import sources.SourceItem

/** Wraps the [SourceItem] that a listener receives. */
class SourceWrapper(val item: SourceItem)
