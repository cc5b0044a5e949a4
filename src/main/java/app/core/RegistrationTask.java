/*
 * Shows dialog 1 on the UI thread, returns an empty string from the background step, then cancels
 * the form's submitDialog and shows dialog 2, so form.submitDialog must be set before the task
 * finishes.
 */
package app.core;

import android.os.AsyncTask;

import com.welvodor.patternspeakingenglish2.RegistrationForm;

public final class RegistrationTask extends AsyncTask
{
    public final RegistrationForm form;
    public final String result;

    public RegistrationTask(RegistrationForm form)
    {
        this.form = form;
        this.result = "";
	}
	
    @Override
    public Object doInBackground(Object[] p1)
    {
        return result;
    }

    @Override
    public void onPostExecute(Object result)
    {
        form.submitDialog.cancel();
        form.showDialog(2);
    }


    @Override
    public void onPreExecute()
    {
        form.showDialog(1);
	}

}
