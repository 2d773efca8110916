package com.privalio.util.permission;

import android.content.Context;
import android.os.AsyncTask;

import com.privalio.axa.R;
import com.privalio.base.ServerConfig;
import com.privalio.features.FeatureManager;

import j.c0;
import j.e0;

import java.io.IOException;

import kotlin.y.c.g_2;
import kotlin.y.c.l_2;

public final class ServerReachabilityTask extends AsyncTask<Void, Void, Boolean> {
	public static final ErrorDialog Companion = new ErrorDialog(null);
	private final ResultConsumer consumer;

	public static final class ErrorDialog {
		private ErrorDialog() {
		}

		public ErrorDialog(g_2 marker) {
			this();
		}

		public final void showServerErrorDialog(Context context, ErrorCallback callback) {
			l_2.e(context, "c");
			l_2.e(callback, "callback");
			androidx.appcompat.app.b.a builder = new androidx.appcompat.app.b.a(context);
			builder.p(R.string.server_error_message);
			builder.g(R.string.general_validation_generic_message);
			builder.j(context.getString(R.string.general_btn_retry), new RetryClickListener(callback));
			builder.i(R.string.general_btn_ok, null);
			// The dialog cannot be cancelled by back or an outside tap; only Retry or OK closes
			// it.
			builder.d(false);
			builder.r();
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
		l_2.e(resultConsumer, "mConsumer");
		this.consumer = resultConsumer;
		// The constructor starts the task itself, so creating an instance is enough to begin the
		// check, and each instance can execute only once.
		execute(new Void[0]);
	}

	@Override
	protected Boolean doInBackground(Void... voids) {
		String url;
		l_2.e(voids, "voids");
		try {
			FeatureManager featureManager = FeatureManager.Companion.getInstance();
			ServerConfig configuration = featureManager == null ? null : featureManager.getConfiguration();
			if (configuration == null) {
				url = null;
			} else {
				url = configuration.getApiUrl();
			}
			c0 client = new c0();
			e0.a requestBuilder = new e0.a();
			// Reachability is tested by fetching favicon.ico at the API base URL; with no
			// configuration the URL string begins "null".
			requestBuilder.j(l_2.l(url, "favicon.ico"));
			// Any HTTP response, even an error status, counts as reachable; only an IOException
			// yields false.
			client.a(requestBuilder.b()).execute();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// Runs on the main thread, so the consumer may touch the UI.
		this.consumer.onResult(result);
	}
}
