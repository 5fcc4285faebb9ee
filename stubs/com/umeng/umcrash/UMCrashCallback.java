// Stand-in for Umeng crash reporting (com.umeng.umcrash.UMCrashCallback): supplies extra text for a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
