/*
 * Turns java.util.logging records into one text line: date and time, milliseconds, the calling
 * class, method and line number, then the level and message, followed by the stack trace of any
 * attached exception. The caller is found by walking a fresh stack trace to the first frame after
 * the frames of Log. format is synchronized because every call reuses the shared Date, the
 * argument array and the lazily built MessageFormat.
 */
package com.baidu.android.common.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class SimpleFormatter extends Formatter {
	private static String format = "{0,date} {0,time}";
	private MessageFormat formatter;
	private Object args[] = new Object[1];

	Date dat = new Date();


	SimpleFormatter() {

	}
	
	@Override
	public synchronized String format(LogRecord record) {
		String method_name = null;
		String class_name = null;
		int line_number = 0;
		
		// The caller is the first stack frame after the frames of Log itself
		StackTraceElement [] stackts = new Throwable().getStackTrace();
		boolean find_log = false;
		// Frames before the first Log frame, such as this formatter and the logging framework, are
		// skipped; if no Log frame is found, class and method stay null and the line number stays
		// 0.
		for(StackTraceElement ste : stackts)
		{
			String name = ste.getClassName();
			if( name.startsWith(Log.class.getName()))
			{
				find_log = true;
				continue;
			}
			if( find_log )
			{
				class_name = ste.getClassName();
				method_name = ste.getMethodName();
				line_number = ste.getLineNumber();
				break;
			}
		}
		
		// These setters overwrite whatever the record carried, so when no caller was found the
		// logger name is printed below in place of the class.
		record.setSourceClassName(class_name);
		record.setSourceMethodName(method_name);
			
		StringBuffer sb = new StringBuffer();
		dat.setTime(record.getMillis());
		args[0] = dat;
		StringBuffer text = new StringBuffer();
		// Built on first use and then kept for every later record.
		if (formatter == null) {
			formatter = new MessageFormat(format);
		}
		formatter.format(args, text, null);
		sb.append(text);
		// The millisecond part is zero-padded to three digits: 5 ms after the second prints ".005".
		sb.append(String.format(Locale.US, ".%03d", record.getMillis()%1000));
		sb.append(" ");


		if (record.getSourceClassName() != null) {
			sb.append(record.getSourceClassName());
		} else {
			sb.append(record.getLoggerName());
		}
		if (record.getSourceMethodName() != null) {
			sb.append(" ");
			sb.append(record.getSourceMethodName());
		}
		sb.append(" ");
		sb.append(line_number);
		sb.append(" ");

		String message = formatMessage(record);
		sb.append(record.getLevel().getLocalizedName());
		sb.append(": ");
		sb.append(message);
		sb.append("\n");
		if (record.getThrown() != null) {
			try {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				record.getThrown().printStackTrace(pw);
				pw.close();
				sb.append(sw.toString());
			} 
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
