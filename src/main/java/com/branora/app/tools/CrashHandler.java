/*
 * Writes each uncaught exception to a log file and then passes it on to the handler that was in
 * place before. init must be called on the singleton: it saves the current default handler and
 * installs itself. From then on uncaughtException logs through saveCrashLog and delegates. Files
 * are written under /sdcard/crash/ only while external storage is mounted.
 */
package com.branora.app.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	private Thread.UncaughtExceptionHandler defaultHandler;

	private Context context;

	
	private Map crashInfos = new HashMap();

	/**
	 * Gives the time part of the file name, with year through second separated by hyphens.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

	private CrashHandler() {
	}

	
	private static CrashHandler INSTANCE = new CrashHandler();

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	// Writes the stack trace chain to /sdcard/crash/ and returns the log file name, or null if nothing was written.
	private String saveCrashLog(Throwable ex) {
		
		StringBuffer crashLogBuffer = new StringBuffer();

		StringWriter writer = new StringWriter();

		PrintWriter exWriter = new PrintWriter(writer);

		Throwable throwable = ex;

		// Prints the outer throwable, then each cause in turn, until getCause returns null.
		do {
			throwable.printStackTrace(exWriter);

			throwable = throwable.getCause();

		} while (throwable != null);

		exWriter.close();

		crashLogBuffer.append(writer.toString());

		

		try {
			long timestamp = System.currentTimeMillis();

			String time = dateFormat.format(new Date());

			// The millisecond timestamp after the second-resolution time keeps two crashes in the
			// same second from sharing a name.
			String fileName = "crash-" + time + "-" + timestamp + ".log";

			// If storage isn't mounted, nothing is written and null is returned.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String path = "/sdcard/crash/";
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				File crashLogFile = new File("/sdcard/crash/" + fileName);

				if (!crashLogFile.exists()) {
					crashLogFile.createNewFile();
				}

				FileOutputStream fos = new FileOutputStream(crashLogFile);

				fos.write(crashLogBuffer.toString().getBytes());
				fos.close();
				return fileName;
			}
		} catch (Exception e) {
			// A failure to create or write the file is printed and also leads to null.
			e.printStackTrace();
		}
		return null;
	}

	public final void init(Context context) {
		this.context = context;

		// The previous handler is kept so that the crash still reaches it after logging.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex) {
	 
		saveCrashLog(ex);

		// init must have run first, because only init sets defaultHandler.
		defaultHandler.uncaughtException(thread, ex);
	}

}
