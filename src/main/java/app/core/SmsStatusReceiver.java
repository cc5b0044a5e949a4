/*
 * Shows a toast for an SMS broadcast on behalf of RegistrationForm: mode 0 turns the broadcast's
 * result code into a status message, and other modes always report success whatever the result
 * code.
 */
package app.core;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.welvodor.patternspeakingenglish2.RegistrationForm;

public final class SmsStatusReceiver extends BroadcastReceiver
{
    public final int mode;
    public final RegistrationForm form;

    public SmsStatusReceiver(RegistrationForm form, int mode)
    {
        this.mode = mode;
        this.form = form;
    }

    @Override
    public void onReceive(Context context, Intent intent1)
    {
        switch(mode)
        {
            case 0:
            {
                // The result code carried by this broadcast, such as Activity.RESULT_OK or one of
                // the SmsManager error codes.
                int resultCode = this.getResultCode();
                String message = switch(resultCode)
                {
                    case Activity.RESULT_OK -> "Sending SMS ....";
                    case SmsManager.RESULT_ERROR_RADIO_OFF -> "Radio off";
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE -> "Transmission failed";
                    case SmsManager.RESULT_ERROR_NULL_PDU -> "No PDU defined";
                    case SmsManager.RESULT_ERROR_NO_SERVICE -> "No service";
                    // Any other code yields an empty message, and the toast is still shown.
                    default -> "";
                };
                // The form's application context is used rather than the context passed to
                // onReceive.
                Toast.makeText(form.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                break;
            }
            default:
                // getResultCode is not read in this branch.
                Toast.makeText(form.getApplicationContext(), "Sending SMS is Ok!", Toast.LENGTH_LONG).show();
                break;
        }
    }

}
