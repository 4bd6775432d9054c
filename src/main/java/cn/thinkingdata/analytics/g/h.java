package cn.thinkingdata.analytics.g;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Opens preference files off the caller's thread, since the first read of a file loads it from disk.
 */
class h {

    /**
     * One static worker thread opens every file, so files load in the order they are asked for,
     * one at a time.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    Future<SharedPreferences> a(final Context context, final String name) {
        return executor.submit(new Callable<SharedPreferences>() {
            @Override
            public SharedPreferences call() {
                // MODE_PRIVATE keeps the file to this app; Future.get blocks until this load
                // finishes.
                return context.getSharedPreferences(name, Context.MODE_PRIVATE);
            }
        });
    }
}
