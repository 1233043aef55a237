/*
 * Handles clicks on a dialog offering biometric protection of login credentials. The positive
 * button packs username and password into a JSON object, encrypts it through the security guard
 * manager, logs the ciphertext wrapper and starts an authentication prompt whose result goes to a
 * BiometricAuthResultHandler holding the same wrapper. The negative button instead saves the
 * credentials as the app password and reports success; any other button only logs the click.
 */
package app.accountswitch;

import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.jalletia.one.view.utils.SecurityGuardManager;

import kotlin.Pair;

import app.callbacks2.DialogClosedMessages;
import app.callbacks2.LogMessage;
import app.security.crypto.CipherTextWrapper;
import app.util.JsonPairsKt;
import io.github.oshai.kotlinlogging.KLogger;

public final class ConfirmEncryptionDialogListener implements DialogInterface.OnClickListener {
    public final BiometricLoginController presenter;
    public final String username;
    public final String password;

    public ConfirmEncryptionDialogListener(BiometricLoginController presenter,
                                           String username, String password) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BiometricLoginController controller = presenter;
        controller.getEventSubject().send(new DialogClosedMessages(3));
        // Despite their names these are the values given to the constructor, unchanged; encryption
        // happens only in the positive branch.
        String encryptedUsername = username;
        String encryptedPassword = password;

        // -2 is the negative button, -1 the positive one.
        if (which != -2) {
            if (which != -1) {
                return;
            }

            SecurityGuardManager manager = controller.getSecurityGuardManager();
            JsonObject loginData = JsonPairsKt.pairToJson(
                    new Pair<>(encryptedUsername, encryptedPassword));

            KLogger eventChannel = controller.getEventSubject();

            // Encrypting before authenticating lets the same wrapper object go both to the prompt
            // and to the result handler.
            CipherTextWrapper ciphertextWrapper = manager.encryptData(loginData, false);

            eventChannel.debug(new LogMessage(ciphertextWrapper, 4));

            manager.authenticate(ciphertextWrapper, false, SecurityGuardManager.PromptReason.ENCRYPTION,
                    new BiometricAuthResultHandler(controller, ciphertextWrapper));
            return;
        }


        controller.saveAppPassword(encryptedUsername, encryptedPassword);
        controller.getOnSuccess().invoke();
    }
}
