package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's AuthResult (a sign-in service, not served here).
 */
public interface AuthResult {
}
