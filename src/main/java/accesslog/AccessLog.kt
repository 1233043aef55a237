package accesslog

import logging.Logging

/** Logger of the mobile-access usage log that MainActivity sends. */
val accessLogLogger = Logging.logger {}
