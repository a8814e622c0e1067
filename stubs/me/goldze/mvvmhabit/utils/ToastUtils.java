// Stand-in for MVVMHabit's ToastUtils: toasts shown through the application context.
package me.goldze.mvvmhabit.utils;

import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ToastUtils {
    public static void showShort(String message) {
        // Unlike the library, which posts its toasts to the main thread, this stub makes the toast
        // on the calling thread, so calling it from a thread with no Looper throws.
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String message) {
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }
}
