/*
 * Both helpers read from the given Context. For example, dpToPx rounds to the nearest pixel, so at
 * density 1.5 an input of 10.3 dp gives 15.45, which becomes 15.
 */
package com.fentanex.videocall.advice.dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen measures for ExitDialog: dp to px, and the screen size in px.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }
}
