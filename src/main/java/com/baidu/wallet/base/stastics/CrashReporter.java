/*
 * Records uncaught exceptions as JSON entries for the wallet statistics data and then passes each
 * crash on. install registers the single instance as the process-wide default handler, keeping the
 * previous handler and the application context. When a thread dies, uncaughtException renders the
 * stack trace and asks AdUtil.isWalletCrash whether to keep it. If so, saveException builds a
 * record with device and user fields, adds it to DataCore and writes DataCore's exception array to
 * a fixed JSON file. It then starts a PostCrashTask thread, calls the earlier handler and
 * rethrows.
 */
package com.baidu.wallet.base.stastics;

import android.content.Context;

import com.baidu.android.pay.SafePay;
import com.baidu.wallet.api.BaiduWallet;
import com.baidu.wallet.core.utils.LogUtil;
import com.baidu.wallet.core.utils.Md5Utils;
import com.baidu.wallet.core.utils.PhoneUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Created in the static initializer, so getInstance never returns null.
     */
    private static CrashReporter instance;
    /**
     * The handler that was the default before install; it stays null until install runs, and the
     * crash path calls it.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    Context context;

    static
    {
        instance = new CrashReporter();
    }

    private CrashReporter()
    {
        defaultHandler = null;
        context = null;
    }

    public static CrashReporter getInstance()
    {
        return instance;
    }

    /**
     * Builds one exception record, and does nothing without a context or when the trace is null or
     * blank. Each optional field sits in its own try, so a failure there only leaves that key out;
     * any other failure drops the whole record with a log line.
     */
    private void saveException(long l, String s, String es)
    {
        if(context != null && s != null && !s.trim().equals("")) {
            try
            {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("dim_excep_time", l);
                byte[] bytes = s.getBytes();
                if(bytes.length > 51200)
                {
                    // Only the first 51200 characters of the trace are kept
                    String truncated = s.substring(0, Math.min(s.length(), 51200));
                    jsonObject.put("dim_excep_cont", truncated);
                } else
                {
                    jsonObject.put("dim_excep_cont", s);
                }
                // Hashing the stored content gives identical traces the same dim_excep_type value.
                jsonObject.put("dim_excep_type", Md5Utils.toMD5(jsonObject.getString("dim_excep_cont")));
                try
                {
                    jsonObject.put("dim_excep_owner", SafePay.getInstance().encryptProxy(BaiduWallet.getInstance().getPassUid()));
                }
                catch(Throwable throwable)
                {
                    LogUtil.d("wallet_stastics", "exception is " + throwable);
                }
                try
                {
                    jsonObject.put("dim_excep_key", SafePay.getInstance().getpwProxy());
                }
                catch(Throwable throwable)
                {
                    LogUtil.d("wallet_stastics", "exception is " + throwable);
                }
                try
                {
                    jsonObject.put("dim_excep_line_way", HeaderService.getInstance().getLinkedWay(context));
                }
                catch(Exception exception)
                {
                    LogUtil.d("wallet_stastics", "exception is " + exception);
                }
                try
                {
                    jsonObject.put("dim_excep_free_mem", PhoneUtils.getAvailMemory(context));
                }
                catch(Exception exception)
                {
                    LogUtil.d("wallet_stastics", "exception is " + exception);
                }
                try
                {
                    jsonObject.put("dim_excep_total_mem", PhoneUtils.getTotalMemory(context));
                }
                catch(Exception exception)
                {
                    LogUtil.d("wallet_stastics", "exception is " + exception);
                }
                // After the record is added, the array DataCore returns is what gets written, not
                // this single record.
                DataCore.getInstance().putException(jsonObject);
                JSONArray jsonarray = DataCore.getInstance().getExceptionPart();
                AdUtil.write(false, context, "baf6dbd265b64019b20884be93e10560.json", jsonarray.toString(), false);
                LogUtil.d("wallet_stastics", "Save Exception String Successlly");
            }
            catch(Exception e)
            {
                LogUtil.d("wallet_stastics", "exception is " + e);
            }
        }
    }

    /**
     * If no earlier default handler existed, defaultHandler stays null, and a later install then
     * records this instance itself; that is why the crash path checks for this before delegating.
     * The application context is kept from the first call only.
     */
    public void install(Context context1)
    {
        if(defaultHandler == null)
        {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        if(context == null)
        {
            context = context1.getApplicationContext();
        }
    }

    /**
     * Derives a short exception name, saves the trace when AdUtil accepts it, then passes the
     * crash on.
     */
    public void uncaughtException(Thread thread, Throwable throwable)
    {
        String s;
        String s1;
        s = "";
        s1 = throwable.toString();
        if(s1 != null && !s1.equals(""))
        {
            try
            {
                // The name is the text before the first colon: "java.lang.IllegalStateException:
                // boom" gives "java.lang.IllegalStateException", and a toString with no colon is
                // kept whole.
                String parts[] = s1.split(":");
                if(s1.length() > 0)
                {
                    s = parts[0];
                } else
                {
                    s = s1;
                }
            }
            catch(Exception e)
            {
                LogUtil.d("wallet_stastics", "exception is " + e);
                s = "";
            }
        }

        // An empty prefix, as for a string that starts with a colon, falls back to the full
        // toString text.
        if(s == null || s.equals(""))
        {
            s = s1;
        }

            // The full stack trace, causes included, is rendered into one string, and that string
            // is what gets filtered and stored.
            StringWriter stringwriter = new StringWriter();
            PrintWriter printwriter = new PrintWriter(stringwriter);
            throwable.printStackTrace(printwriter);
            printwriter.close();
            String s2 = stringwriter.toString();
            LogUtil.d("wallet_stastics", s2);
            if(AdUtil.isWalletCrash(context, s2))
            {
                saveException(System.currentTimeMillis(), s2, s);
            }
            (new Thread(new PostCrashTask(this))).start();
            // Skipped when the saved handler is this instance, which would otherwise call itself.
            if(!defaultHandler.equals(this))
            {
                defaultHandler.uncaughtException(thread, throwable);
            }
            // Rethrown wrapped after delegation, so this method never returns normally.
            throw new RuntimeException(throwable);
    }
}
