/*
 * Tests the start of the app: the splash caption and its delayed move on, login with the app
 * password, and login with a fingerprint. appPassword writes the Setting.DB row that decides
 * whether the splash goes to LoginActivity or straight to SelectActivity. The fingerprint tests
 * set up Robolectric's fingerprint and keyguard shadows and register PhoneKeyStore as the JVM
 * provider named "AndroidKeyStore". removeKeyStore unregisters it after every test, so only the
 * test that adds it sees it.
 */
package com.example.aseifi.z7_gsmmulti;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import static com.example.aseifi.z7_gsmmulti.User.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Start (splash), login with the app password, login with a fingerprint
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {

    /**
     * Without this, the provider would stay registered for the next test in the same JVM. The
     * static keys map is not cleared, so keys generated in one test stay in it.
     */
    @After
    public void removeKeyStore() {
        Security.removeProvider("AndroidKeyStore");
    }

    private void appPassword(String active, String password) {
        // Inserts the Setting row first, then sets the active flag ("1" is on) and the stored
        // password in it.
        DBHandler setting = new DBHandler(app(), "Setting.DB", null, 1);
        setting.insert_to_Setting();
        setting.Update_activePass(active);
        setting.Update_Devic_PassApp(password);
    }

    @Test
    public void freshInstallSplashShowsCaptionThenOpensTheDeviceList() {
        StartsplashscreenActivity splash = start(StartsplashscreenActivity.class);
        // At 6 seconds the caption is shown and nothing has started yet. Two more seconds (8 in
        // all) make the list open, so the splash's delay lies between 6 and 8 seconds.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("سیستم حفاظتی بتا", text(splash, R.id.securitybeta_TXT));
        assertTrue(startedNothing(splash));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        next(splash, SelectActivity.class);
        // The splash finishes itself, so going back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensLoginWhenTheAppPasswordIsOn() {
        appPassword("1", "5678");
        StartsplashscreenActivity splash = start(StartsplashscreenActivity.class);
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        next(splash, LoginActivity.class);
    }

    @Test
    public void loginWithTheSavedPasswordOpensTheListAndAWrongOneStays() {
        appPassword("1", "5678");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.RamzVorod_ETX, "1111");
        press(login, R.id.login_BTN);
        // A wrong password starts no screen.
        assertTrue(startedNothing(login));
        type(login, R.id.RamzVorod_ETX, "5678");
        press(login, R.id.login_BTN);
        next(login, SelectActivity.class);
    }

    @Test
    public void firstLoginSavesTheTypedPassword() {
        // With the password on but none stored, the first password typed is accepted and saved.
        appPassword("1", "");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.RamzVorod_ETX, "4321");
        press(login, R.id.login_BTN);
        next(login, SelectActivity.class);
        assertEquals("4321", new DBHandler(app(), "Setting.DB", null, 1).getModelFrom_Setting().get(0).getPasswordApp());
    }

    @Test
    public void emptyPasswordIsRefused() {
        appPassword("1", "5678");
        LoginActivity login = start(LoginActivity.class);
        // Pressing login with the field left empty gives a toast and starts nothing.
        press(login, R.id.login_BTN);
        assertEquals("لطفاً رمز را کامل وارد نمایید!", toast());
        assertTrue(startedNothing(login));
    }

    /**
     * Sets up a phone that can take a fingerprint: sensor present with one enrolled print,
     * USE_FINGERPRINT granted, a secure keyguard, a keystore provider and the app password on. It
     * returns the sensor shadow so a test can decide the scan result.
     */
    private ShadowFingerprintManager fingerprintPhone() {
        ShadowFingerprintManager sensor = Shadow.extract(app().getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        shadowOf(app()).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app().getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        Security.addProvider(new PhoneKeyStore());
        appPassword("1", "5678");
        return sensor;
    }

    @Test
    public void fingerprintOpensTheList() {
        ShadowFingerprintManager sensor = fingerprintPhone();
        LoginActivity login = start(LoginActivity.class);
        // The shadow calls the screen's authentication callback, and idle runs whatever the
        // callback posted.
        sensor.authenticationSucceeds();
        idle();
        // started from the application context, so in a task of its own, as a device requires
        assertTrue((next(app(), SelectActivity.class).getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(login.isFinishing());
        assertEquals("ورود با موفقیت انجام شد", toast());
    }

    @Test
    public void unknownFingerprintAsksAgain() {
        ShadowFingerprintManager sensor = fingerprintPhone();
        LoginActivity login = start(LoginActivity.class);
        // A failed scan gives a toast and starts nothing, so the user can try again.
        sensor.authenticationFails();
        idle();
        assertEquals("دوباره سعی نمایید!", toast());
        assertTrue(startedNothing(login));
    }

    // Stands in for the phone's "AndroidKeyStore" (the JVM has none): keeps the keys it generates by alias
    public static class PhoneKeyStore extends Provider {
        /**
         * Static because JCA makes Generator and Store by reflection, with no link to this
         * provider object. The map is what lets a key generated under an alias be read back by the
         * Store under that alias.
         */
        static final Map<String, Key> keys = new HashMap<>();

        public PhoneKeyStore() {
            // The provider's name must be "AndroidKeyStore" for lookups that ask for that provider
            // by name. It offers only a KeyStore of that type and an AES KeyGenerator.
            super("AndroidKeyStore", "1.0", "the phone's keystore, for tests");
            // Provider entries map "Type.Algorithm" to a class name that JCA loads and builds with
            // its no-argument constructor, so the nested classes must stay public and static.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static class Generator extends KeyGeneratorSpi {
            private String alias;

            @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
                // Only this init form sets the alias. After the other two, the key is stored under
                // a null alias, which HashMap accepts.
                alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
            }
            @Override protected void engineInit(SecureRandom random) { }
            @Override protected void engineInit(int keySize, SecureRandom random) { }
            @Override protected SecretKey engineGenerateKey() {
                // 16 random bytes make a 128-bit AES key.
                byte[] bytes = new byte[16];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                keys.put(alias, key);
                return key;
            }
        }

        public static class Store extends KeyStoreSpi {
            /**
             * The password is ignored, and an unknown alias gives null.
             */
            @Override public Key engineGetKey(String alias, char[] password) { return keys.get(alias); }
            @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public Certificate engineGetCertificate(String alias) { return null; }
            @Override public Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { keys.put(alias, key); }
            /**
             * Keys given as bytes, and certificates, are dropped.
             */
            @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
            @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
            @Override public void engineDeleteEntry(String alias) { keys.remove(alias); }
            @Override public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return keys.containsKey(alias); }
            @Override public int engineSize() { return keys.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return keys.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
            /**
             * Store and load do nothing, so loading with a null stream works without any file.
             */
            @Override public void engineStore(OutputStream stream, char[] password) { }
            @Override public void engineLoad(InputStream stream, char[] password) { }
        }
    }
}
