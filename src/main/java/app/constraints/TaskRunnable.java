/*
 * Sends the app's sign-in requests and shows one dialog. Each TaskRunnable holds a mode and an
 * argument whose type depends on that mode. run() builds a form body from the argument's fields
 * and the device's android_id, then hands it to call() or answer(). call() passes the raw response
 * to a WrappedTarget. answer() reads the response itself and posts one Message to a Handler, with
 * a code as what and the remaining text as obj. Both block on execute(), so every mode except 2
 * must run off the main thread; all requests share one static OkHttpClient.
 */
package app.constraints;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.widget.EditText;

import com.welvodor.patternspeakingenglish2.InformationForm;
import com.welvodor.patternspeakingenglish2.InternetRegistrationForm;
import com.welvodor.patternspeakingenglish2.InternetRequiredScreen;
import com.welvodor.patternspeakingenglish2.R;
import com.welvodor.patternspeakingenglish2.UserLoginForm;

import java.io.IOException;

import app.core.DelayedPostTask;
import app.core.WrappedTarget;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Mode 2 runs on the main thread and shows the phone-number dialog. The other modes run on a
 * worker thread and send one request to the sign-in server: 0 verifies the device, 1 registers,
 * 3 asks for the device's state and 4 logs in.
 */
public final class TaskRunnable implements Runnable {
    /**
     * One client serves every request, so its connection pool and dispatcher are reused across
     * runs.
     */
    public static final OkHttpClient client = new OkHttpClient();
    public final int mode;
    /**
     * The type of arg is fixed by mode: InternetRequiredScreen for 0, InternetRegistrationForm for
     * 1, DelayedPostTask for 2, InformationForm for 3 and UserLoginForm for 4. A mismatch throws
     * ClassCastException in run().
     */
    public final Object arg;

    public TaskRunnable(int mode, Object arg) {
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // A mode outside 0 to 4 matches no case, and run() then does nothing.
        switch (this.mode) {
            case 0: {
                InternetRequiredScreen screen = (InternetRequiredScreen) this.arg;
                // A missing stored user name is sent as an empty string, so the user field is
                // always present in the body.
                String user = screen.deviceInfo.decryptString("user_name");
                FormBody body = new FormBody.Builder().add("user", user == null ? "" : user)
                        .add("device", deviceId(screen)).build();
                // The raw response goes to a WrappedTarget of kind 0 around the screen; mode 4
                // uses kind 1 around the login form.
                call("/verify", body, new WrappedTarget(0, screen));
                return;
            }
            case 1: {
                InternetRegistrationForm form = (InternetRegistrationForm) this.arg;
                FormBody body = new FormBody.Builder()
                        .add("name", text(form.findViewById(R.id.reg_name)))
                        .add("phone", text(form.findViewById(R.id.reg_phone)))
                        .add("email", text(form.findViewById(R.id.reg_email)))
                        .add("device", deviceId(form)).build();
                // A first line that is not a number posts code 1 with the whole answer, and a
                // failed request or HTTP error posts 2.
                answer("/register", body, form.handler, 1, 2);
                return;
            }
            case 2:
                ((DelayedPostTask) this.arg).form.showPhoneNumberDialog();
                return;
            case 3: {
                InformationForm form = (InformationForm) this.arg;
                FormBody body = new FormBody.Builder().add("device", deviceId(form)).build();
                // Here a non-numeric answer and a failure both post 300, so the form cannot tell
                // them apart by code alone.
                answer("/check", body, form.handler, 300, 300);
                return;
            }
            case 4: {
                UserLoginForm form = (UserLoginForm) this.arg;
                FormBody body = new FormBody.Builder()
                        .add("username", text(form.findViewById(R.id.username)).trim())
                        .add("password", text(form.findViewById(R.id.userpassword)).trim())
                        .add("device", deviceId(form)).build();
                call("/login", body, new WrappedTarget(1, form));
                return;
            }
        }
    }

    public static String url(String path) {
        // The server base comes from the JVM system property app.server, with a local fallback.
        // path is appended as is, so it must begin with a slash.
        return System.getProperty("app.server", "http://localhost:8765") + path;
    }

    public static String text(Object view) {
        // Throws ClassCastException if the view is not an EditText, and NullPointerException if
        // findViewById found nothing.
        return ((EditText) view).getText().toString();
    }

    public static String deviceId(Context context) {
        // A null android_id becomes an empty string, so the device field is always present.
        String id = Settings.Secure.getString(context.getContentResolver(), "android_id");
        return id == null ? "" : id;
    }

    // The answer goes to WrappedTarget, which posts to the screen's handler.
    public static void call(String path, FormBody body, WrappedTarget target) {
        Response response;
        try {
            // The response is not closed here; closing it is left to target.onResponse.
            response = client.newCall(new Request.Builder().url(url(path)).post(body).build()).execute();
        } catch (IOException e) {
            // A connection or timeout failure goes to handleError, and onResponse is then never
            // called.
            target.handleError(e);
            return;
        }
        try {
            // An IOException thrown while the target reads the response also goes to handleError,
            // so one request can reach both onResponse and handleError.
            target.onResponse(response);
        } catch (IOException e) {
            target.handleError(e);
        }
    }

    /**
     * The first line of a successful answer is the code and the rest its text, e.g. "1\nRefused."
     * gives code 1 with "Refused.". An answer whose first line is no number is sent whole under
     * plainCode; a failed request or an HTTP error sends failCode.
     */
    public static void answer(String path, FormBody body, Handler handler, int plainCode, int failCode) {
        // code starts as failCode, so an HTTP error status skips the parse and posts failCode with
        // empty text.
        int code = failCode;
        String text = "";
        // try-with-resources closes the response on every path, including error statuses.
        try (Response response = client.newCall(new Request.Builder().url(url(path)).post(body).build()).execute()) {
            if (response.isSuccessful()) {
                // string() reads the whole body into memory before it is trimmed.
                text = response.body().string().trim();
                int end = text.indexOf('\n');
                // For example, "0\nWelcome" gives end 1, first "0", code 0 and text "Welcome".
                // "OK" gives end -1 and first "OK"; the parse fails, so code becomes plainCode and
                // text stays "OK".
                String first = end < 0 ? text : text.substring(0, end).trim();
                try {
                    code = Integer.parseInt(first);
                    // A numeric answer with no second line leaves the text empty.
                    text = end < 0 ? "" : text.substring(end + 1).trim();
                } catch (NumberFormatException e) {
                    code = plainCode;
                }
            }
        } catch (IOException e) {
            // Resets any code or text already set when the failure came mid-way, such as an
            // IOException while reading the body.
            code = failCode;
            text = "";
        }
        // The handler gets code as what and the text as obj, and handles them on its own thread.
        handler.sendMessage(handler.obtainMessage(code, text));
    }
}
