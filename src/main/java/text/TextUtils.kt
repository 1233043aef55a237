package text

/** The text helpers (app.session.TextUtils2) under the name the chat screens import. */
typealias TextUtils = app.session.TextUtils2
