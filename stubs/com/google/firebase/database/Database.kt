// Stand-in for firebase-database's Kotlin extension (firebase-database is not served here).
package com.google.firebase.database

import com.google.firebase.Firebase

/** The database at [url] of the default app. */
fun Firebase.database(url: String): FirebaseDatabase = FirebaseDatabase.getInstance(url)
