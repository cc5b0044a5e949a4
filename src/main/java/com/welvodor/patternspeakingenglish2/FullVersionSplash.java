/*
 * Copies the first two files named in R.array.assetFiles from assets into the app's databases
 * directory on a worker thread, with a one-second pause after each copy. It then sets the status
 * text on the UI thread, opens EngFreeOrFull and finishes. copyAsset works out that directory from
 * getFilesDir, so a path ending in /files becomes one ending in /databases.
 */
package com.welvodor.patternspeakingenglish2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FullVersionSplash extends Activity {

	public TextView statusText;

	public final void copyAsset( String fileName ) throws IOException {

		String databasePath = "";

		try {

			File sdcard = new File( getFilesDir().getAbsolutePath().replace( "files", "databases" ), "/" );

			// The directory is created when missing. If this block throws, databasePath stays
			// empty and the destination becomes "/" followed by the file name.
			if ( !sdcard.exists() ) {
				sdcard.mkdirs();
				databasePath = sdcard.getAbsolutePath();
			}
			else {
				if ( sdcard.exists() ) {
					databasePath = sdcard.getAbsolutePath();
				}
			}

		}
		catch ( Exception e ) {}

		String destinationPath = databasePath + File.separatorChar;

		InputStream in;
		OutputStream out;
		String filename = fileName;

		in = this.getAssets().open( filename );
		out = new FileOutputStream( destinationPath + filename );

		byte[] buffer = new byte[1024];
		int read;

		// Copies in 1024-byte chunks until read returns a count of 0 or less.
		while ( ( read = in.read( buffer ) ) > 0 ) {
			out.write( buffer, 0, read );
		}

		out.flush();
		out.close();
		in.close();

	}

	@Override
	public final void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		setContentView( com.welvodor.patternspeakingenglish2.R.layout.activity_splash_full );

		getIntent().getStringExtra( "AppDbVersion" );

		getIntent().getBooleanExtra( "dbExist", false );

		ProgressBar progressBar = findViewById( R.id.progressBar );
		statusText = findViewById( R.id.textView );

		statusText.setText( "Setting up ..." );

		String[] assets = this.getResources().getStringArray( R.array.assetFiles );
		// i is always 0 and effectively final, so the anonymous Runnable can read it. assetFiles
		// must hold at least two entries, or assets[i + 1] throws ArrayIndexOutOfBoundsException
		// on the worker thread.
		int i = 0;

		// The copies and pauses run on their own thread, so the screen shows each status text.
		new Thread( new Runnable() {
			@Override
			public void run() {
				try {

					copyAsset( assets[i] );
					Thread.sleep( 1000 );
					copyAsset( assets[i + 1] );

					// The view is changed through runOnUiThread, because views may only be touched
					// from the main thread.
					runOnUiThread( new Runnable() {
						@Override
						public void run() {
							statusText.setText( "Done. Please, wait!" );
						}
					} );

					Thread.sleep( 1000 );

					Intent intent = new Intent( getBaseContext(), EngFreeOrFull.class );
					startActivity( intent );

					// Finishing removes the splash from the back stack, so going back from
					// EngFreeOrFull does not return here.
					finish();

				}
				catch ( InterruptedException e ) {
					// Failures are wrapped in a RuntimeException, which ends the worker thread
					// before the next screen starts.
					throw new RuntimeException( e );
				}
				catch ( IOException e ) {
					throw new RuntimeException( e );
				}
			}
		} ).start();
	}
}
