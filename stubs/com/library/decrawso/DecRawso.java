/*
 * Stand-in for the DecRawso library, which no registry serves: it unpacks the native libraries that the app
 * ships packed in assets/libs.zip into the app's private storage.
 */
package com.library.decrawso;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DecRawso {
    private static DecRawso instance;
    private final File dir;
    private final Thread worker;

    public static DecRawso NewInstance(Context context, Handler handler, boolean async) {
        instance = new DecRawso(context, handler);
        if (!async) {
            instance.waitdecoding();
        }
        return instance;
    }

    public static DecRawso GetInstance() {
        return instance;
    }

    private DecRawso(Context context, Handler handler) {
        dir = new File(context.getFilesDir(), "libs");
        worker = new Thread(() -> {
            int result = decode(context); // 0 for success, 1 for a failure
            if (handler != null) {
                handler.obtainMessage(54322, result, 0).sendToTarget();
            }
        });
        worker.start();
    }

    private int decode(Context context) {
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open("libs.zip"))) {
            dir.mkdirs();
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // A loaded library is not rewritten in place: a new file is renamed over it.
                File lib = new File(dir, entry.getName());
                File part = new File(dir, entry.getName() + ".part");
                try (OutputStream out = new FileOutputStream(part)) {
                    zip.transferTo(out);
                }
                if (!part.renameTo(lib)) {
                    throw new IOException("cannot replace " + lib);
                }
                Log.i("DecRawso", "unpacked " + lib);
            }
            return 0;
        } catch (IOException e) {
            Log.e("DecRawso", "unpacking failed", e);
            return 1;
        }
    }

    public void waitdecoding() {
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public String GetPath(String name) {
        return new File(dir, "lib" + name + ".so").getAbsolutePath();
    }

    public boolean ShowError(Context context, int result) {
        if (result == 0) {
            return false;
        }
        new AlertDialog.Builder(context).setMessage("The native libraries could not be unpacked.").show();
        return true;
    }
}
