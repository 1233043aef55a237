package deviceutil

import logging.Logging

/** Logger of the device checks (location services). */
val deviceLogger = Logging.logger {}
