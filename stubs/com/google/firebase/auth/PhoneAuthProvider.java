package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Auth's PhoneAuthProvider (a sign-in service, not served here). It sends
 * no SMS: each request gets a random six-digit code, which is logged (tag PhoneAuthProvider,
 * "SMS code for <number>: <code>") in place of the SMS. Only that code verifies.
 */
public class PhoneAuthProvider {
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final PhoneAuthProvider instance = new PhoneAuthProvider();
    private final SecureRandom random = new SecureRandom();

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(verificationId, code);
        Log.i("PhoneAuthProvider", "SMS code for " + phoneNumber + ": " + code);
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }
}
