// Plain stand-in for the Aliyun VOD player (com.aliyun.vodplayer, vodplayerview), which no registry
// serves. The player service and its decoding are not rebuilt: a black view that prepares any source at once, reports a duration
// (the system property vodplayer.duration in ms, 60000 by default) and, once that much playing time
// has passed, completion. onStop pauses the clock, onResume goes on, onDestroy ends it.
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.vodplayer.media.AliyunDataSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

public class AliyunVodPlayerView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long duration = Long.getLong("vodplayer.duration", 60000L);
    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;
    private IAliyunVodPlayer.OnInfoListener onInfoListener;
    private IAliyunVodPlayer.OnErrorListener onErrorListener;
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener;
    private AliyunDataSource dataSource;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private boolean prepared;
    private boolean playing;
    private boolean pausedByStop;
    private long position;
    private long startedAt;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            playing = false;
            position = duration;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion();
            }
        }
    };

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(IAliyunVodPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(IAliyunVodPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** There is no native player to log. */
    public void enableNativeLog() {
    }

    /** Any source is prepared at once; onPrepared follows on the main thread. */
    public void setDataSource(AliyunDataSource source) {
        dataSource = source;
        position = 0;
        prepared = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepared = true;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
    }

    public long getDuration() {
        return prepared ? duration : 0;
    }

    public void start() {
        if (!prepared || playing || position >= duration) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completion, duration - position);
    }

    public void onResume() {
        if (pausedByStop) {
            pausedByStop = false;
            start();
        }
    }

    public void onStop() {
        if (playing) {
            pause();
            pausedByStop = true;
        }
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
        dataSource = null;
    }

    public void changeScreenMode(AliyunScreenMode mode) {
        screenMode = mode;
        requestLayout();
    }

    private void pause() {
        handler.removeCallbacks(completion);
        position += SystemClock.uptimeMillis() - startedAt;
        playing = false;
    }
}
