/*
 * Sends the user's email and passcode as a form POST to a recovery endpoint on a background
 * thread, with a non-cancelable progress dialog while it runs. AsyncTask calls onPreExecute, then
 * doInBackground, then onPostExecute, in that order. onPreExecute creates and stores
 * progressDialog. doInBackground returns the response body from httpPostRecoveryMail.
 * onPostExecute checks that text, shows an info alert or a failure toast, and then dismisses the
 * stored dialog.
 */
package com.calbedor.imagevideosafelocker.gallerylock;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.calbedor.imagevideosafelocker.R;
import com.calbedor.imagevideosafelocker.commonutils.ConfigurationManager;
import com.calbedor.imagevideosafelocker.commonutils.Utils;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class RecoveryMailSendingTask extends AsyncTask<Void, String, String> {
	private Activity activity;
	private String password, email;
	public ConfigurationManager configurationManager;
	private ProgressDialog progressDialog;
	ProgressView progressWheel;
	public int currentColor;

	public  RecoveryMailSendingTask(Activity activity, String email, String password) {
		this.activity = activity;
		this.email = email;
		this.password = password;
	}

	/**
	 * Builds and shows an info-titled alert with the given text and an OK button; it is called
	 * from onPostExecute on the UI thread.
	 */
	public  void showMessage(String message) {
		final AlertDialog dialog = new AlertDialog.Builder(activity, Utils.getDailogTheme(activity)).create();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, Utils.getDailogTheme(activity));
		builder.setTitle(activity.getString(R.string.info));
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialogInterface, int i) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	protected String doInBackground(Void... params) {
		// Runs off the UI thread; the app name from resources is sent as the appname form field.
		return httpPostRecoveryMail(email, password, activity.getString(R.string.app_name));
	}

	/**
	 * Returns the raw response body, or "" when building, sending or reading the request throws,
	 * because any exception is caught and execution continues to the shutdown below.
	 */
	public String httpPostRecoveryMail(String email, String password, String app_name) {
		String responseString = "";
		DefaultHttpClient httpclient = new DefaultHttpClient();
		// The endpoint is taken from the recovery.url system property, with a fixed default when
		// that property is unset.
		HttpPost httppost = new HttpPost(System.getProperty("recovery.url", "https://www.recovery-mail.example/verify/forgetpassword.php"));

		try {
			// Four fields are added; the initial capacity only presizes the list, which grows as
			// needed.
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
			nameValuePairs.add(new BasicNameValuePair("email", email));
			nameValuePairs.add(new BasicNameValuePair("passcode", password));
			nameValuePairs.add(new BasicNameValuePair("name", "Dear"));
			nameValuePairs.add(new BasicNameValuePair("appname", app_name));
			httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = httpclient.execute(httppost);
			responseString = EntityUtils.toString(response.getEntity());
		} catch (Exception e) {
		}

		// Runs after both success and a caught exception, so the connection manager is always
		// released before returning.
		httpclient.getConnectionManager().shutdown();
		return responseString;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Success only when the body is exactly this text, ignoring case; any other body,
		// including "" after a failure, shows the failure toast.
		if (result.equalsIgnoreCase("Message has been sent"))
			showMessage(activity.getString(R.string.password_sent_to_your_mailid));
		else
			Toast.makeText(activity, activity.getString(R.string.sending_failed), Toast.LENGTH_SHORT).show();
		// The progress dialog created in onPreExecute is only closed here, after the outcome has
		// been shown.
		progressDialog.dismiss();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity, R.style.dialog);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.show();
		// The custom layout is set after show() so that it replaces the layout ProgressDialog
		// installs when first shown; the view lookups below depend on it.
		progressDialog.setContentView(R.layout.progress_dialog);
		TextView tvPdMessage = progressDialog.findViewById(R.id.tvPdMessage);
		progressWheel = progressDialog.findViewById(R.id.progress_wheel);
		progressWheel.start();
		tvPdMessage.setText(activity.getString(R.string.sending));
		// Not cancelable, so the user cannot close it mid-request; the dismissal in onPostExecute
		// is what removes it.
		progressDialog.setCancelable(false);
		progressDialog.setProgress(0);
	}
}
