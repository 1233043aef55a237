package util

/** The currency formatter under the name the chat screens import. */
typealias CurrencyX = app.session.CurrencyFormatter
