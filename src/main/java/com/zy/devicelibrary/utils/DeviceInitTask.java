/*
 * Runnable that calls DeviceUtils.init with the provider's context, printing any exception instead
 * of propagating it.
 */
package com.zy.devicelibrary.utils;

import com.zy.devicelibrary.DeviceProvider;

public final class DeviceInitTask implements Runnable {


    @Override
    public void run() {
        try {
            DeviceUtils.init(DeviceProvider.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
