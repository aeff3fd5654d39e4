/*
 * Measures network speed on a worker thread and reports it to the holder's Handler. It downloads a
 * test image while sampling the device-wide TrafficStats byte counters, turns the deltas into
 * bytes per second, then times a reachability check of host. Results arrive as message 2
 * (download) after 2 seconds, 3 (upload) after 6 seconds and 1 (ping text) after 1 second.
 */
package app.wifi.util;

import android.net.TrafficStats;
import android.os.Message;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;

public class SpeedTestTask implements Runnable{
    public final HandlerHolder handlerHolder;
    public final String host;

    public SpeedTestTask(HandlerHolder handlerHolder, String host) {
        this.handlerHolder = handlerHolder;
        this.host = host;
    }

    @Override
    public void run() {
        try {
            //下载图片为了测速
            long startTime = System.currentTimeMillis();
            // These counters cover all traffic since boot, so other traffic during the download is
            // counted too.
            long t1 = TrafficStats.getTotalTxBytes();
            long r1 = TrafficStats.getTotalRxBytes();

            String netTestImageUrl = "http://www.nettest.example/wp-content/uploads/2021/08/nettestimag.png";
            URL url = new URL(netTestImageUrl);
            URLConnection urlConn = url.openConnection();
            urlConn.setConnectTimeout(10000);
            urlConn.setUseCaches(false);
            // Opening the stream sends the request; the body is read to its end, then closed.
            InputStream body = urlConn.getInputStream();
            byte[] buffer = new byte[8192];
            while (body.read(buffer) != -1) {
            }
            body.close();
            long t2 = TrafficStats.getTotalTxBytes();
            long r2 = TrafficStats.getTotalRxBytes();

            long time = System.currentTimeMillis() - startTime;
            double seconds = time / 1000.0;

            //下行速度
            double downloadSpeed = r2 - r1;
            //上行速度
            double uploadSpeed = (t2 - t1);

            // Both speeds are posted only when both counters moved; for example, 500000 bytes
            // received over 2500 ms posts 200000 as a long.
            if (downloadSpeed != 0 && uploadSpeed != 0) {
                downloadSpeed /= seconds;
                Message msg = new Message();
                msg.what = 2;
                msg.obj = (long) downloadSpeed;
                handlerHolder.handler.sendMessageDelayed(msg,2000);

                uploadSpeed /= seconds;
                msg = new Message();
                msg.what = 3;
                msg.obj = (long) uploadSpeed;
                handlerHolder.handler.sendMessageDelayed(msg,6000);
            }

            //ping 网络
            startTime = System.currentTimeMillis();
            // The elapsed time is reported whether or not the host answered, up to about the 3000
            // ms timeout; any earlier exception skips this message.
            boolean reachable = InetAddress.getByName(host)
                    .isReachable(3000);
            long pingSpeed = System.currentTimeMillis() - startTime;
            Message msg = new Message();
            msg.what = 1;
            msg.obj = pingSpeed + "ms";
            handlerHolder.handler.sendMessageDelayed(msg,1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
