package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's start-up, which no registry serves: it records and logs that analytics
 * started for the channel.
 */
public class UMConfigure {

    public static String startedChannel;

    public static void init(Context context, String channel) {
        startedChannel = channel;
        Log.d("UMConfigure", "analytics started, channel " + channel);
    }
}
