/*
 * Checks on a background thread whether the configured API host answers an HTTP request, then
 * hands the Boolean to a ResultConsumer on the main thread. Constructing the task starts it. The
 * nested ErrorDialog, exposed as Companion, shows a non-cancelable error dialog whose retry button
 * returns control through ErrorCallback.
 */
package com.privalio.util.permission;

import android.content.Context;
import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;

import com.privalio.axa.R;
import com.privalio.base.ServerConfig;
import com.privalio.features.FeatureManager;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class ServerReachabilityTask extends AsyncTask<Void, Void, Boolean> {
	public static final ErrorDialog Companion = new ErrorDialog(null);
	private final ResultConsumer consumer;

	public static final class ErrorDialog {
		private ErrorDialog() {
		}

		public ErrorDialog(DefaultConstructorMarker marker) {
			this();
		}

		public final void showServerErrorDialog(Context context, ErrorCallback callback) {
			Intrinsics.checkNotNullParameter(context, "c");
			Intrinsics.checkNotNullParameter(callback, "callback");
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.server_error_message);
			builder.setMessage(R.string.general_validation_generic_message);
			// Retry closes the dialog and calls onRetry. OK has no listener and only closes the
			// dialog.
			builder.setNeutralButton(context.getString(R.string.general_btn_retry), new RetryClickListener(callback));
			builder.setNegativeButton(R.string.general_btn_ok, null);
			// Back presses and outside taps do nothing, so the user must choose retry or OK.
			builder.setCancelable(false);
			builder.show();
		}
	}

	public interface ErrorCallback {
		void onRetry();
	}

	public interface ResultConsumer {
		void onResult(Boolean bool);
	}

	public ServerReachabilityTask(ResultConsumer resultConsumer) {
		super();
		Intrinsics.checkNotNullParameter(resultConsumer, "mConsumer");
		this.consumer = resultConsumer;
		// Runs from the constructor. AsyncTask allows one execute per instance, so each retry
		// needs a new task.
		execute(new Void[0]);
	}

	@Override
	protected Boolean doInBackground(Void... voids) {
		String url;
		Intrinsics.checkNotNullParameter(voids, "voids");
		try {
			FeatureManager featureManager = FeatureManager.getInstance();
			ServerConfig configuration = featureManager == null ? null : featureManager.getConfiguration();
			if (configuration == null) {
				url = null;
			} else {
				url = configuration.getApiUrl();
			}
			OkHttpClient client = new OkHttpClient();
			Request.Builder requestBuilder = new Request.Builder();
			// The path is appended directly, so the API URL must end with a slash. With no
			// configuration the string starts with null and has no scheme, which Request.Builder
			// rejects with IllegalArgumentException.
			requestBuilder.url(Intrinsics.stringPlus(url, "favicon.ico"));
			// Any HTTP response, even an error status, counts as reachable; only an IOException
			// or a malformed URL yields false.
			client.newCall(requestBuilder.build()).execute();
			return true;
		} catch (IOException | IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		this.consumer.onResult(result);
	}
}
