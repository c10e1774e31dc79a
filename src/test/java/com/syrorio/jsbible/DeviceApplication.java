package com.syrorio.jsbible;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

/**
 * Test host only: on a device, Environment.getDataDirectory() + "/data/com.syrorio.jsbible" is the
 * app's data folder, where InitActivity copies the database and SQLiteOpenHelper opens it. Under
 * Robolectric each test has its own data folder, so this links the one to the other.
 */
public class DeviceApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            File link = new File(Environment.getDataDirectory(), "data/com.syrorio.jsbible");
            link.getParentFile().mkdirs();
            Files.deleteIfExists(link.toPath());
            Files.createSymbolicLink(link.toPath(), new File(getApplicationInfo().dataDir).toPath());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
