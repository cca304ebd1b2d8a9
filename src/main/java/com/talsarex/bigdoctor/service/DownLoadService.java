/*
 * Runs each download on its own background thread. startService puts the url in an intent extra,
 * onStartCommand picks the target file from the url's last path segment, and a worker thread
 * streams the HTTP body into that file. Each start calls stopSelf with its own startId once its
 * thread ends, whether or not the copy succeeded, and a failed copy deletes the partial file.
 */
package com.talsarex.bigdoctor.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file per start into the app's external files directory (the cache directory when
 * there is no external storage), then stops.
 */
public class DownLoadService extends Service {
    private static final String TAG = "DownLoadService";
    private static final String EXTRA_URL = "url";

    public static void startService(Context context, String url) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent, or one without the url extra, ends that start at once.
        final String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        File dir = getExternalFilesDir(null);
        // Downloads with the same last segment share one file, so a second url ending in /b.mp3
        // overwrites the first.
        final File target = new File(dir != null ? dir : getCacheDir(), fileName(url));
        // Network I/O may not run on the main thread, where onStartCommand is called, so the copy
        // runs on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url, target);
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + url, e);
                    // Deleting here keeps a truncated file from looking like a finished one.
                    target.delete();
                }
                // This is reached on success and on failure alike. stopSelf(startId) does not stop
                // the service if a newer start has arrived since.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        // Falls back to "download" when the url has no path segment.
        return name == null || name.isEmpty() ? "download" : name;
    }

    private static void download(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 becomes an IOException naming the code.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(target)) {
                // Copies in 8 KB chunks. read may fill less than the buffer, so only count bytes
                // are written, and it returns -1 only at the end of the stream.
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
        } finally {
            // Releases the connection even when the status check or the copy throws.
            connection.disconnect();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
