package app.config

import app.files.FileIndex

/** The build settings as injected into screens; the same type as [FileIndex]. */
typealias BuildConfigWrapper = FileIndex
