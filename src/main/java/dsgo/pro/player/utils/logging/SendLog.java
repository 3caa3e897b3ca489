/*
 * Collects diagnostics and uploads them: SendWithDialog asks for a comment and calls Send, which
 * on a long-running task reads the server list, builds a temporary zip and posts it. The zip holds
 * main.log, prev.log, logcat output, the comment, and device and package details. Servers come
 * from the LOGGING_SERVER manifest meta-data, split on semicolons and cached in static fields; a
 * failed upload advances the index so the next attempt tries the next server. The zip is deleted
 * whether or not the upload succeeds, and errors are logged and rethrown to the task.
 */
package dsgo.pro.player.utils.logging;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.OsUtils;
import dsgo.pro.player.utils.Shell;
import dsgo.pro.player.utils.StreamUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class SendLog
{
	private static Logger logger = Logger.getForCurrentClass();

	/**
	 * Stays null until init finds a non-empty LOGGING_SERVER value, so init repeats the lookup on
	 * each send until then.
	 */
	private static String[] _servers = null;
	/**
	 * Index of the server for the next upload; send wraps it to 0 once it passes the end.
	 */
	private static int _serverIndex = 0;

	// Show dialog and send
	public static void SendWithDialog(Context context)
	{
		final AppCompatEditText editText = new AppCompatEditText(context);
		editText.setHint("Comment...");
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
		editText.setSingleLine();
		editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		editText.setPadding(padding, padding, padding, padding);

		// A null positive listener, replaced in onShow, keeps the default handler from dismissing
		// the dialog before the upload finishes.
		final AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle("Log sending")
				.setMessage("Add comment")
				.setView(editText)
				.setCancelable(false)
				.setPositiveButton("Send", null)
				.setNegativeButton("Cancel", null)
				.create();

		dialog.setOnShowListener(new DialogInterface.OnShowListener()
		{
			@Override
			public void onShow(DialogInterface dialogInterface)
			{
				// Buttons exist only after the dialog is shown, which is why all wiring happens in
				// onShow.
				final Button send = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

				editText.setOnEditorActionListener(new TextView.OnEditorActionListener()
				{
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
					{
						// The keyboard's send or done action acts as a Send tap, but only while
						// the button is still enabled, so it cannot start a second upload.
						if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE)
						{
							if (send != null && send.isEnabled())
							{
								send.performClick();
								return true;
							}
						}
						return false;
					}
				});

				Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
				cancel.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						dialog.dismiss();
					}
				});

				send.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// Disabling both controls stops repeated sends while the upload runs; the
						// dialog is dismissed from the UI-thread continuation.
						send.setEnabled(false);
						editText.setEnabled(false);

						Send(context, editText.getText().toString()).NextOnUI(new TaskRunnable<TaskResult<Void>, Void>()
						{
							@Override
							protected Void run(TaskResult<Void> result) throws Exception
							{
								dialog.dismiss();
								return null;
							}
						});
					}
				});
			}
		});

		dialog.show();
	}

	// Pack logs to ZIP and send
	public static ITask<Void> Send(Context context, String comment)
	{
		return TaskFactory.RunAsyncLongRunning(new TaskRunnable<Void, Void>()
		{
			@Override
			protected Void run(Void input) throws Exception
			{
				try
				{
					// init runs on the worker thread before each upload; the zip is removed in
					// finally whether send returns or throws.
					init(context);
					File zipFile = createZip(context, comment);
					try
					{
						send(zipFile, comment);
					}
					finally
					{
						zipFile.delete();
					}
				}
				catch (Exception e)
				{
					logger.error(e, "sendLog");
					throw e;
				}
				return null;
			}
		});
	}

	private static void init(Context context)
	{
		if (_servers == null)
		{
			Bundle meta = OsUtils.getPackageMeta(context);
			// Missing package meta-data or key leaves _servers null, which makes send skip the
			// upload.
			String str = meta != null ? meta.getString("LOGGING_SERVER", null) : null;

			if (str != null && !str.isEmpty())
			{
				List<String> urls = new ArrayList<>();
				// Entries are trimmed and blanks dropped, e.g. " a ; ;b" gives ["a", "b"]; an
				// all-blank value leaves an empty array, so later sends skip the upload without
				// repeating the lookup.
				String[] parts = str.split(";");
				for (String part : parts)
				{
					part = part.trim();
					if (!part.isEmpty())
						urls.add(part);
				}
				_servers = urls.toArray(new String[0]);
				_serverIndex = 0;
			}
		}
	}

	private static void send(File zipFile, String comment) throws IOException
	{
		RequestBody body = RequestBody.create(zipFile, MediaType.parse("application/zip"));
		MultipartBody.Builder mb = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("file", zipFile.getName(), body)
				.addFormDataPart("comment", comment);

		// With no server configured, nothing is posted and no error is raised; the caller still
		// deletes the zip afterwards.
		if (_servers != null && _servers.length != 0)
		{
			// Wraps after failures ran past the end, e.g. with two servers, two failures give
			// index 2, which restarts at 0.
			if (_serverIndex >= _servers.length)
				_serverIndex = 0;
			String sendTo = _servers[_serverIndex] + "/logging/report";
			logger.debug("Send logs to %s", sendTo);

			Request req = new Request.Builder()
					.url(sendTo)
					.post(mb.build())
					.build();

			try (
					Response res = new OkHttpClient.Builder().build().newCall(req).execute())
			{
				// A non-2xx reply is treated like a transport failure: it advances the server
				// index and propagates to Send.
				if (!res.isSuccessful())
					throw new RuntimeException("Unexpected HTTP " + res.code());
			}
			catch (Exception e)
			{
				// Try the next server on the next attempt
				_serverIndex++;
				throw e;
			}
		}
	}

	private static File createZip(Context context, String comment) throws IOException
	{
		// Created in the app's cache directory with a unique name, so concurrent sends do not
		// share a file.
		File zipFile = File.createTempFile("log_", ".zip", context.getCacheDir());

		try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(zipFile.toPath()))))
		{
			// Missing log files are skipped by addFileEntry rather than failing the zip.
			addFileEntry(zos, Logger.getFileLogger().getMainFile());
			addFileEntry(zos, Logger.getFileLogger().getArchiveFile());


			boolean rootLogs = false;

			String text;
			try
			{
				// rootLogs becomes true only when this call returns; on failure the exception text
				// goes into root_logcat.txt instead, and the second call below runs.
				text = Shell.executeGetOutput(true, "logcat -d");
				rootLogs = true;
			}
			catch (Exception e)
			{
				text = e.toString();
			}
			addTextEntry(zos, "root_logcat.txt", text);

			if (!rootLogs)
			{
				try
				{
					text = Shell.executeGetOutput(false, "logcat -d");
				}
				catch (Exception e)
				{
					text = e.toString();
				}
				addTextEntry(zos, "logcat.txt", text);
			}

			// A null comment adds no entry; an empty comment from the dialog still adds an empty
			// comment.txt.
			if (comment != null)
			{
				addTextEntry(zos, "comment.txt", comment);
			}

			addTextEntry(zos, "system_info.txt", systemInfo(context));
		}

		return zipFile;
	}

	private static void addFileEntry(ZipOutputStream zos, File file) throws IOException
	{
		if (file == null || !file.exists())
		{
			return;
		}

		ZipEntry entry = new ZipEntry(file.getName());
		zos.putNextEntry(entry);

		try (BufferedInputStream in = new BufferedInputStream(Files.newInputStream(file.toPath())))
		{
			StreamUtils.writeStreamToStream(in, zos);
		}

		zos.closeEntry();
	}

	private static void addTextEntry(ZipOutputStream zos, String name, String content) throws IOException
	{
		zos.putNextEntry(new ZipEntry(name));
		zos.write(content.getBytes(StandardCharsets.UTF_8));
		zos.closeEntry();
	}

	private static String systemInfo(Context context)
	{
		StringBuilder sb = new StringBuilder();

		// Lines end with CRLF; package lookup errors are written into the text instead of failing
		// the zip.
		sb.append("=== Application ===\r\n");
		try
		{
			PackageManager pm = context.getPackageManager();
			String packageName = context.getPackageName();
			PackageInfo pi = pm.getPackageInfo(packageName, 0);
			sb.append("Package: ").append(packageName).append("\r\n");
			sb.append("Version: ").append(pi.versionCode).append("\r\n");
		}
		catch (Exception e)
		{
			sb.append("Package info: error: ").append(e.getMessage()).append("\r\n");
		}
		sb.append("\r\n=== Device ===\r\n");
		sb.append("Brand:        ").append(Build.BRAND).append("\r\n");
		sb.append("Model:        ").append(Build.MODEL).append("\r\n");
		sb.append("Device:       ").append(Build.DEVICE).append("\r\n");
		sb.append("Manufacturer: ").append(Build.MANUFACTURER).append("\r\n");
		sb.append("Product:      ").append(Build.PRODUCT).append("\r\n");
		sb.append("Android:      ").append(Build.VERSION.RELEASE).append(" SDK: ").append(Build.VERSION.SDK_INT).append("\r\n");
		sb.append("Hardware:     ").append(Build.HARDWARE).append("\r\n");
		sb.append("\r\nGenerated at (UTC):");
		// The Z suffix is a literal, matched by the UTC time zone set next; Locale.US keeps the
		// digits ASCII.
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
		sb.append(fmt.format(new Date()));
		return sb.toString();
	}
}
