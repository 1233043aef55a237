/*
 * Builds a crash log entry. When invoked with a LogBuilder, it writes nine key/value pairs: device
 * date and name, app version, app info, current activity, SDK level, release, incremental build
 * and stack trace.
 */
package log.printer;

import android.os.Build;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.PopLogSupplier;

import java.io.StringWriter;
import java.util.Date;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.session.LogBuilder;

public final class CrashReportBuilder implements Function1 {
    public final Date date;
    public final String deviceName;
    public final StringWriter appInfo;
    public final BaseActivity activityInfo;
    public final StringWriter stackTrace;

    public CrashReportBuilder(Date date, String deviceName, StringWriter appInfo, BaseActivity activityInfo, StringWriter stackTrace) {
        this.date = date;
        this.deviceName = deviceName;
        this.appInfo = appInfo;
        this.activityInfo = activityInfo;
        this.stackTrace = stackTrace;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LogBuilder logBuilder = (LogBuilder) obj;
        // Both StringWriters are turned into text at this point, so anything written to them
        // before invocation is included. The Build values are read from the running device at the
        // same time.
        logBuilder.setItemsAndMessage(new Pair[]{TuplesKt.to("DeviceDate", this.date), TuplesKt.to("DeviceName", this.deviceName), TuplesKt.to("AppVersion", "1.1.8-b1 (1001008)"), TuplesKt.to("AppInfo", this.appInfo.toString()), TuplesKt.to("CurrentActivity", this.activityInfo), TuplesKt.to("SDK", Integer.valueOf(Build.VERSION.SDK_INT)), TuplesKt.to("Release", Build.VERSION.RELEASE), TuplesKt.to("Incremental", Build.VERSION.INCREMENTAL), TuplesKt.to("StackTrace", this.stackTrace.toString())}, new PopLogSupplier(2));
        return Unit.INSTANCE;
    }
}
