package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Stand-in for Razorpay's Checkout (billing; its SDK's dependencies are not all served here).
 * It takes no payment: open() answers unpaid, later on the main looper, as the checkout screen
 * would. Only a test's own call to payNextWith makes the next open() answer paid.
 */
public class Checkout {
    private static String nextPaymentId;

    /** For tests only: the next open() answers paid with this payment id. */
    public static void payNextWith(String paymentId) {
        nextPaymentId = paymentId;
    }

    public void setImage(int image) {
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultListener listener = (PaymentResultListener) activity;
        String paymentId = nextPaymentId;
        nextPaymentId = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paymentId == null) {
                listener.onPaymentError(0, "Payment not made");
            } else {
                listener.onPaymentSuccess(paymentId);
            }
        });
    }
}
