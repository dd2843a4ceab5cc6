/*
 * Receives fingerprint results for LoginActivity. The failure, error and help callbacks each show
 * the same retry toast. On success it opens the next screen through the static
 * LoginActivity.startSelectActivity and finishes the login activity. The activity passed to the
 * constructor is the context for every toast and is the one finished on success.
 */
package com.example.aseifi.z7_gsmmulti;

import android.hardware.fingerprint.FingerprintManager;
import android.widget.Toast;

public class AuthenticationHandler extends FingerprintManager.AuthenticationCallback {

    private LoginActivity loginActivity;

    public AuthenticationHandler(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();

        Toast.makeText(loginActivity, "دوباره سعی نمایید!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        super.onAuthenticationError(errMsgId, errString);
        // The error and help callbacks reuse the failure message, so the system's errString and
        // helpString are never shown to the user.
        Toast.makeText(loginActivity, "دوباره سعی نمایید!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        super.onAuthenticationHelp(helpMsgId, helpString);
        Toast.makeText(loginActivity, "دوباره سعی نمایید!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);

        LoginActivity.startSelectActivity();
        loginActivity.finish();
        Toast.makeText(loginActivity, "ورود با موفقیت انجام شد", Toast.LENGTH_LONG).show();
    }
}
