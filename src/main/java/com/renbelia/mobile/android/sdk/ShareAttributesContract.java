package com.renbelia.mobile.android.sdk;

/**
 * Interface definition for sharing attributes between parties
 */
public interface ShareAttributesContract {

    /**
     * One callback carries every share outcome, so implementations must branch on action.
     */
    interface IShareAttributeManager {
        void onReceive(String action, String token, String errMsg, boolean requireApproval, byte[] img, int reqId, Throwable ex);
    }

    /**
     * extractToken and extractCallbackRoot both parse the same data string received in
     * receivedCallback.
     */
    interface IShareAttributeBroadcastReceiver {

        /**
         * Callback from the app
         * @param action Action Intent
         * @param host Host endpoint
         * @param data Data available
         * @param content Content formats available
         */
        boolean receivedCallback(String action, String host, String data, String content);

        /**
         * Extract token from data
         */
        String extractToken(String data);

        /**
         * Extract callback root from data
         */
        String extractCallbackRoot(String data);

        void successCallback(String callbackRoot, byte[] receiptId);

        void startBackendCall(String token);

        void errorCallback(String token, int responseCode, Throwable ex, byte[] data);

        void shareFailed(String callbackRoot);
    }
}
