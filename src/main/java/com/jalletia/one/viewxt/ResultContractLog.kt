package com.jalletia.one.viewxt

import logging.Logging

/** Logger of the activity result contracts (the Bluetooth enable request). */
val resultContractLogger = Logging.logger {}
