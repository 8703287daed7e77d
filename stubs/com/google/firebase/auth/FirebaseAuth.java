package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

/**
 * Stand-in for Firebase Auth (a sign-in service, not served here). A phone credential signs in
 * only with the code that PhoneAuthProvider issued for its verification id.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        String code = credential.verificationId == null ? null : PhoneAuthProvider.codes.get(credential.verificationId);
        if (code != null && code.equals(credential.smsCode)) {
            result.setResult(new AuthResult() {
            });
        } else {
            result.setException(new FirebaseException("The verification code is invalid"));
        }
        return result.getTask();
    }
}
