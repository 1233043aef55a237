package com.jalletia.one.lanlenex.model

/** The state of a feedback given on a smart-locker request; the server and the feedback store name it so. */
enum class LockerFeedbackStatus {
    OPEN,
    RESOLVED
}
