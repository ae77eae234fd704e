// Plain stand-in for the Aliyun VOD player (com.aliyun.vodplayer, vodplayerview), which no registry
// serves. The player service and its decoding are not rebuilt: the player's listeners.
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    interface OnErrorListener {
        void onError(int what, int extra, String message);
    }

    interface OnCompletionListener {
        void onCompletion();
    }
}
