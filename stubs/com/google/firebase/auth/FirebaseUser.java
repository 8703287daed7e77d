package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's FirebaseUser (a sign-in service, not served here).
 */
public abstract class FirebaseUser {
}
