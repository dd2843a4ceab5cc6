/*
 * Controls entry to SelectActivity with an app password kept in Setting.DB, or with fingerprint
 * authentication on Android 6.0 and later. If no password is stored yet, the first non-empty entry
 * is saved as the password and the user goes straight in. On API 23+, onCreate also asks for SMS
 * permission. If fingerprint hardware, the fingerprint permission and a secure lock screen are all
 * present, it creates a user-authenticated AES key, wraps an encrypt-mode cipher in a CryptoObject
 * and starts authentication with an AuthenticationHandler. The application context is kept in a
 * static field so the static startSelectActivity can launch SelectActivity from outside this
 * activity.
 */
package com.example.aseifi.z7_gsmmulti;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.security.KeyStore;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class LoginActivity extends AppCompatActivity {

    /**
     * Reset to 0 when the activity is created and again on a correct password.
     */
    int             CountWrongInput = 0;
    boolean         boolFirstRun = false ;
    /**
     * Keystore alias used both when the key is generated and when it is read back, so the two
     * steps must use the same name.
     */
    private String  KEY_NAME = "somekeyname" ;

    /**
     * An empty pass means no password is stored yet, and the login button then saves the first
     * entry as the password. active starts as "1" and is replaced from settings when a row exists.
     */
    String  pass    = "" ;
    String  active  = "1" ;

    Button login_BTN;
    /**
     * Static. It is set near the end of onCreate and read by getAppContext and
     * startSelectActivity.
     */
    private static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        TextView fingerprint_TXT = (TextView)findViewById(R.id.fingerprint_TXT);
        TextView vorod_TXT = (TextView)findViewById(R.id.vorod_TXT);
        final EditText RamzVorod_ETX = (EditText) findViewById(R.id.RamzVorod_ETX);
        login_BTN        = (Button)findViewById(R.id.login_BTN);
        Typeface face = Typeface.createFromAsset(getAssets(), "BYekan+.ttf");


        vorod_TXT.setTypeface(face);
        RamzVorod_ETX.setTypeface(face);
        fingerprint_TXT.setTypeface(face);


        //ask for permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 100 asks for SMS permission at runtime, which API 23+ requires for
            // dangerous permissions.
            if (checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS}, 100);
            }
        }




        DBHandler dbHandler = new DBHandler(LoginActivity.this, "Setting.DB",null, 1);
        // Only the first settings row is used. With no rows, pass stays empty and the screen
        // starts in first-run mode.
        List<MultiModel> MultiModelList = dbHandler.getModelFrom_Setting();


        if (MultiModelList.size() > 0) {
            pass = MultiModelList.get(0).getPasswordApp();
            active = MultiModelList.get(0).getActivePass();
        }

        CountWrongInput = 0;
        // With no stored password, the hint asks the user to set one.
        if (pass.equals("")){
            RamzVorod_ETX.setHint("رمز را مشخص نمایید...");
        }


        vorod_TXT.setFocusableInTouchMode(true);

        RamzVorod_ETX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }



            @Override
            public void afterTextChanged(Editable editable) {

                // Once four characters are typed, the soft keyboard is hidden using the focused
                // view's window token. More characters are still accepted.
                if (RamzVorod_ETX.length() == 4) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(LoginActivity.this.getCurrentFocus().getWindowToken(), 0);
                }


            }
        });



        login_BTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast and goes no further.
                if (!RamzVorod_ETX.getText().toString().equals(""))
                {
                    // First-run path: the typed text becomes the app password through
                    // Update_Devic_PassApp. finish() takes the login screen off the back stack.
                    if (pass.equals(""))
                    {
                        DBHandler dbHandler = new DBHandler(LoginActivity.this, "Setting.DB",null, 1);
                        dbHandler.Update_Devic_PassApp(RamzVorod_ETX.getText().toString());

                        Intent intent = new Intent(LoginActivity.this, SelectActivity.class);
                        startActivity(intent);
                        LoginActivity.this.finish();
                    }
                    else
                    {
                        // The match is an exact string comparison. A mismatch changes nothing
                        // visible, and the user stays on this screen.
                        if (pass.equals(RamzVorod_ETX.getText().toString())) {

                            CountWrongInput = 0;
                            Intent intent = new Intent(LoginActivity.this, SelectActivity.class);
                            startActivity(intent);
                            LoginActivity.this.finish();

                        }


                    }
                }
                else
                {
                    Toast.makeText(LoginActivity.this,"لطفاً رمز را کامل وارد نمایید!", Toast.LENGTH_SHORT).show();
                }



            }
        });



        // FingerprintManager exists only from API 23, so the fingerprint setup is skipped on older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(LoginActivity.KEYGUARD_SERVICE);

            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

            // Each of these three checks logs and returns from onCreate, leaving the password as
            // the only way in. The return also skips the context assignment at the end.
            if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
                Log.e("Hardware", "finger print hardware not detected");
                return;
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                Log.e("Permision", "finger print hardware not rejected");
                return;
            }
            else if (!keyguardManager.isKeyguardSecure()) {
                Log.e("Keyguard", "keyguard not enable");
                return;
            }
            else { // all are ok

                KeyStore keyStore;
                try {
                    keyStore = KeyStore.getInstance("AndroidKeyStore");
                } catch (Exception e) {
                    Log.e("KeyStore", e.getMessage());
                    return;
                }

                KeyGenerator keyGenerator;
                try {
                    keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                } catch (Exception e) {
                    Log.e("KeyGenerator", e.getMessage());
                    return;
                }

                try {
                    // The Android keystore must be loaded with a null parameter before keys can be
                    // made or read.
                    keyStore.load(null);
                    // Creates an AES key in CBC mode with PKCS7 padding, usable only after user
                    // authentication. The cipher requested below must use the same algorithm, mode
                    // and padding to initialise with this key.
                    keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build());
                    // Creates the key under KEY_NAME every time onCreate gets this far, replacing
                    // any key already stored under that alias.
                    keyGenerator.generateKey();
                } catch (Exception e) {
                    Log.e("Genaration keys", e.getMessage());
                    return;
                }

                Cipher cipher;
                try {
                    cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                } catch (Exception e) {
                    Log.e("Cipher keys", e.getMessage());
                    return;
                }

                try {
                    keyStore.load(null);
                    SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
                    // The stored key is read back by its alias, and the cipher is set up in
                    // encrypt mode. Any failure logs and returns before authentication starts.
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                } catch (Exception e) {
                    Log.e("Secret keys", e.getMessage());
                    return;
                }

                FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);

                CancellationSignal cancellationSignal = new CancellationSignal();
                // Flags are 0, and a null handler means callbacks arrive on the main looper. The
                // AuthenticationHandler gets this activity so it can react to the result.
                fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, new AuthenticationHandler(this), null);
            }



        }

        // getAppContext and startSelectActivity depend on this assignment. It runs only when none
        // of the early returns above were taken.
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }

    /**
     * An application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to start
     * SelectActivity from it. This method does not finish LoginActivity.
     */
    public static void startSelectActivity(){
        Intent intent = new Intent(context, SelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }


}
