package com.razorpay;

/**
 * Stand-in for Razorpay's PaymentResultListener (billing; its SDK's dependencies are not all
 * served here).
 */
public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
