/*
 * Takes one snapshot, at construction, of the data partition's size and use and of system memory
 * totals. StatFs supplies the storage figures and ActivityManager.MemoryInfo the memory ones. All
 * values are in bytes and are not refreshed afterwards.
 */
package com.zy.devicelibrary.data;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.zy.devicelibrary.utils.DeviceUtils;

/**
 * Storage and memory sizes in bytes: total and used storage, total and available memory.
 */
public class StorageInfo {

    public long totalStorage;
    public long usedStorage;
    public long totalMemory;
    public long availableMemory;

    public StorageInfo() {
        // The data directory's file system is the partition measured.
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        totalStorage = statFs.getTotalBytes();
        // Used is derived as total minus the bytes available to apps. Blocks reserved by the
        // system therefore count as used.
        usedStorage = totalStorage - statFs.getAvailableBytes();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) DeviceUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        totalMemory = memoryInfo.totalMem;
        // availMem is memory the system reports as available, not free RAM alone.
        availableMemory = memoryInfo.availMem;
    }
}
