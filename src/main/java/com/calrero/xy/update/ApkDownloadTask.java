/*
 * Downloads an APK over HTTP on a daemon background thread, saves it under external storage, and
 * on success launches the system package installer. run builds the client and requires a status
 * below 300 and a Content-Length header. It then resolves the target file and streams the body to
 * disk, updating the shared progress dialog as it goes. Each failure is reported by posting one of
 * the small Runnable classes to the UI thread through the context, which is cast to Activity for
 * that and so must be one. The connection manager is shut down in the finally block whatever the
 * outcome.
 */
package com.calrero.xy.update;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.calrero.xy.util.CommonUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

final class ApkDownloadTask extends Thread {
   
   /**
    * Read by the UI-thread runnables for their toasts, and cast to Activity in run so they can be
    * posted.
    */
   Context context;
   private String url;
   private Handler handler;
   /**
    * Gets its maximum and progress during the write; the runnables and run dismiss it when it is
    * non-null.
    */
   ProgressDialog progressDialog;
   private String fileName;
   /**
    * totalLength comes from Content-Length and becomes the dialog maximum; downloadedBytes is the
    * running count of bytes written.
    */
   private int downloadedBytes, totalLength;
   /**
    * Byte count at the last progress update, used to throttle updates to one per more than 100,000
    * new bytes.
    */
   private int lastReportedBytes = 0;

   ApkDownloadTask(String url, Handler handler, Context context,
			ProgressDialog progressDialog) {
		super();
		this.url = url;
		fileName = CommonUtils.getFileName(url);
		this.handler = handler;
		this.context = context;
		this.progressDialog = progressDialog;
		// As a daemon thread, a running download does not keep the VM from exiting.
		this.setDaemon(true);
	}

	@Override
	public void run() {
		HttpClient httpClient = createHttpClient();
		try {
			// An invalid URI makes HttpGet throw IllegalArgumentException, which the catch below
			// turns into the error toast.
			HttpGet httpget = new HttpGet(CommonUtils.encodeUtf8(url));
			HttpResponse response = NBSInstrumentation.execute(httpClient, httpget);
			int statusCode = response.getStatusLine().getStatusCode();
			// Any status below 300 counts as success; 3xx and higher show the error toast.
			if (statusCode < 300) {
				Header header = response.getFirstHeader("Content-Length");
				// Without Content-Length the download is refused, since totalLength is needed as
				// the dialog maximum.
				if (header != null) {
					String responseContentLength = header.getValue();
					totalLength = CommonUtils.parseDecimal(responseContentLength);
					Activity activity = (Activity) context;
					File file = getApkFile(fileName);
					// getApkFile returns null when storage is not mounted or write permission is
					// missing; the task then only toasts and ends.
					if (file == null) {
						activity.runOnUiThread(new NoSdCardNoticeRunnable(this));
						return;
					}
					if (writeResponseToFile(response, file)) {
						if(progressDialog!=null)
							progressDialog.dismiss();
						activity.runOnUiThread(new DownloadSucceededRunnable(this));
						// hand the downloaded apk to the system installer
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						intent.setDataAndType(Uri.fromFile(file),
								"application/vnd.android.package-archive");
						context.startActivity(intent);
					} else {
						activity.runOnUiThread(new DownloadWriteFailedRunnable(this));
					}

				} else {
					((Activity)context).runOnUiThread(new DownloadErrorRunnable(this));
				}
			} else {
				((Activity)context).runOnUiThread(new DownloadErrorRunnable(this));
			}
		} catch (Exception e) {
			((Activity)context).runOnUiThread(new DownloadErrorRunnable(this));
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
	}

	/**
	 * Uses HTTP/1.0 with UTF-8 content charset, no Expect: 100-continue, and 10-second connect and
	 * read timeouts. The system proxy is set only when ProxyHelper.isReady() is false and a
	 * default host exists.
	 */
	private DefaultHttpClient createHttpClient() {
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params,
				HttpVersion.HTTP_1_0);
		HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
		HttpProtocolParams.setUseExpectContinue(params, false);

		HttpConnectionParams.setConnectionTimeout(params, 10000);
		HttpConnectionParams.setSoTimeout(params, 10000);

		DefaultHttpClient httpClient = new DefaultHttpClient(params);
		if (!ProxyHelper.isReady()) {
			if (ProxyHelper.hasSystemProxy()) {
				HttpHost proxy = ProxyHelper.getSystemProxy();
				if (proxy != null) {
					httpClient.getParams().setParameter(
							ConnRoutePNames.DEFAULT_PROXY, proxy);
				}
			}
		}
		return httpClient;
	}

	/**
	 * Returns true only after the whole body is copied. It deletes any existing file and creates
	 * the parent directory first, and returns false if the stream is null, delete or mkdirs fails,
	 * or the copy throws. Copy exceptions are swallowed here, while an IOException from getContent
	 * reaches run's catch.
	 */
	private boolean writeResponseToFile(HttpResponse response, File file)
			throws IOException {
		boolean result = false;
		byte[] buffer = new byte[4096];

		InputStream responseStream = response.getEntity().getContent();
		if (responseStream != null) {

			if (!file.exists() || file.delete()) {
				File destParentDir = file.getParentFile();
				if (destParentDir.exists() || destParentDir.mkdirs()) {

					FileOutputStream outputStream = null;
					try {
						outputStream = new FileOutputStream(file);
						progressDialog.setMax(totalLength);
						for (int n = 0; (n = responseStream.read(buffer)) != -1;) {

							outputStream.write(buffer, 0, n);
							downloadedBytes += n;
							// With full 4096-byte reads, 24 reads give 98,304 bytes (no update)
							// and 25 give 102,400 (update), so the next update comes at 204,800; a
							// final remainder under the threshold is not shown.
							if (downloadedBytes - lastReportedBytes > 100 * 1000) {
								lastReportedBytes = downloadedBytes;
								progressDialog.setProgress(downloadedBytes);
							}
						}
						result = true;
					} catch (Exception e) {
					} finally {
						if (outputStream != null) {
							try {
								outputStream.flush();
								outputStream.close();
							} catch (IOException e) {
							}
						}
					}

				}
			}
		}

		return result;
	}

	/**
	 * Resolves .exampleapp/apk/<name> under the external storage root without creating anything;
	 * null means no usable storage.
	 */
	private File getApkFile(String name) {
		File dir = null;
		if (CommonUtils.isSdCardMounted()
				&& context
						.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			dir = Environment.getExternalStorageDirectory();
		} else {
			return null;
		}
		String path = ".exampleapp/apk/" + name;
		File file = new File(dir, path);
		return file;
	}
}
