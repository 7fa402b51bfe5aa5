package com.zy.devicelibrary.data;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.zy.devicelibrary.utils.DeviceUtils;

/**
 * Storage and memory sizes in bytes: c_3 total storage, d used storage, a_4 total memory, b
 * available memory.
 */
public class c {

    public long c_3;
    public long d;
    public long a_4;
    public long b;

    public c() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        c_3 = statFs.getTotalBytes();
        d = c_3 - statFs.getAvailableBytes();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) DeviceUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        a_4 = memoryInfo.totalMem;
        b = memoryInfo.availMem;
    }
}
