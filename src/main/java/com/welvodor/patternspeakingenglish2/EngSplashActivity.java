/*
 * Splash screen. It hides the action bars, installs the AndroidX splash screen, and decides when
 * to start BackgroundTask mode 1. On Android 13 and later it requests POST_NOTIFICATIONS directly,
 * or first shows an explanatory dialog when the system reports that a rationale should be shown.
 * onRequestPermissionsResult starts the task if permission is granted, and otherwise shows the
 * same dialog with PermissionDialogListener mode 1 instead of 0. Earlier Android versions show the
 * progress bar and start the task at once. copyAsset copies a bundled asset into the storage path
 * from PrefsHelper.
 */
package com.welvodor.patternspeakingenglish2;

import app.core.BackgroundTask;
import app.core.MessageHandler;
import app.core.PermissionDialogListener;

import androidx.core.splashscreen.SplashScreen;

import util.PrefsHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressLint("CustomSplashScreen")
public class EngSplashActivity extends AppCompatActivity {

    /**
     * Bound to the main looper with mode 3, so the messages it handles run on the UI thread.
     */
    public MessageHandler handler;
    public ProgressBar progressBar;
    public ImageView logo;

    /**
     * Streams the asset in 1024-byte chunks until read returns a count of 0 or less. The
     * destination is the storage path and the file name joined with no separator added, so the
     * path string must already end with one for the file to land inside that directory.
     */
    public static void copyAsset(EngSplashActivity ctx, String fileName) {
        String destinationPath = PrefsHelper.getStoragePath(ctx.getApplicationContext());
        // Try-with-resources closes both streams even when the read or the write fails.
        try (InputStream in = ctx.getAssets().open(fileName);
             OutputStream out = new FileOutputStream(destinationPath + fileName)) {

            byte[] buffer = new byte[1024];
            int read;

            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }

            out.flush();

        } catch (IOException e) {
            // sneakyThrow never returns. The throw keyword only satisfies flow analysis, and the
            // original IOException propagates unchanged without a throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestFeature must come before any content is set, hence this block precedes
        // super.onCreate and setContentView. If it throws, the catch still hides the support
        // action bar.
        try {
            this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            this.getActionBar().hide();
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (Exception ex) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        }

        // The splash screen is installed before super.onCreate.
        SplashScreen.installSplashScreen(EngSplashActivity.this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        logo = (ImageView) findViewById(R.id.imageView1);

        // Create the Handler object on the main looper
        handler = new MessageHandler(EngSplashActivity.this, Looper.getMainLooper(), 3);

        // TIRAMISU is API 33, the first level where POST_NOTIFICATIONS is a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The rationale check is false on the first request, so that case asks the system
            // directly. It is true after an earlier denial, and then the explanatory dialog is
            // shown instead.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                ActivityCompat.requestPermissions(EngSplashActivity.this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        2017);
            } else {
                PermissionDialogListener permissionDialogListener = new PermissionDialogListener(
                        EngSplashActivity.this, 0);
                AlertDialog alertDialog = new AlertDialog.Builder(EngSplashActivity.this)
                        .setTitle("Info!")
                        .setIcon(R.drawable.animated_secret_key)
                        .setMessage("Hello world")
                        .setPositiveButton("Yes", permissionDialogListener)
                        .setNegativeButton("No, thanks", permissionDialogListener).show();

                // The message view exists only after the dialog has been shown, which the
                // builder's show() call has already done. getIdentifier returns 0 if no string
                // named resourcePrefix + "words_to_noti" exists, and getString(0) then throws
                // Resources.NotFoundException.
                TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                textView.setText(getResources().getString(getResources().getIdentifier(MyAudio.resourcePrefix + "words_to_noti", "string", getPackageName())));
                textView.setTextSize(15.0F);
                textView.setTypeface(MyAudio.appTypeface);

                alertDialog.show();
            }
        } else {
            // The progress bar is made visible only on this pre-Android-13 path.
            progressBar.setVisibility(View.VISIBLE);
            BackgroundTask startTask = new BackgroundTask(1, EngSplashActivity.this);
            startTask.start();
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Any other request code falls through the switch and does nothing.
            case 2017:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BackgroundTask startTask = new BackgroundTask(1, EngSplashActivity.this);
                    startTask.start();
                } else {
                    // Mode 1 distinguishes this after-denial dialog from the mode 0 dialog shown
                    // before any request is made.
                    PermissionDialogListener permissionDialogListener = new PermissionDialogListener(EngSplashActivity.this, 1);
                    AlertDialog alertDialog = new AlertDialog.Builder(EngSplashActivity.this)
                            .setTitle("Info!")
                            .setIcon(R.drawable.animated_secret_key)
                            .setMessage("Hello world")
                            .setPositiveButton("Yes", permissionDialogListener)
                            .setNegativeButton("No, thanks", permissionDialogListener).show();

                    TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                    textView.setText(getResources().getString(getResources().getIdentifier(MyAudio.resourcePrefix + "words_to_noti", "string", getPackageName())));
                    textView.setTextSize(15.0F);
                    textView.setTypeface(MyAudio.appTypeface);

                    alertDialog.show();
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is erased at runtime,
        // so the checked exception is thrown as-is.
        throw (T) thrown;
    }
}
