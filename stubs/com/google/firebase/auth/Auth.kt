// Stand-in for firebase-auth's Kotlin extension (firebase-auth is not served here).
package com.google.firebase.auth

import com.google.firebase.Firebase

/** The FirebaseAuth of the default app. */
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
