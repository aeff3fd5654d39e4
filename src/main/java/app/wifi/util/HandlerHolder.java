/*
 * Holds the Handler that SpeedTestTask posts its ping and speed messages to.
 */
package app.wifi.util;

import android.os.Handler;

public class HandlerHolder {
    public Handler handler;

    public Runnable pendingTask;

    //tag 类名称
    public String tag = HandlerHolder.class.getSimpleName();

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
