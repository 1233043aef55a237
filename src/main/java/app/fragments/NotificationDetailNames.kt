package app.fragments

/** The notification details page under the name NotificationObserver uses. */
typealias NotificationDetailFragment = NotificationDetailsFragment

/** DebugLogSupplier, whose kind 0 is the "updateDetails: notification = " message NotificationObserver logs. */
typealias NotificationCallback = DebugLogSupplier
