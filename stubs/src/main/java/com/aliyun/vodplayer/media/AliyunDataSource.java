// Plain stand-in for the Aliyun VOD player (com.aliyun.vodplayer, vodplayerview), which no registry
// serves. The player service and its decoding are not rebuilt: the source a player is told to play.
package com.aliyun.vodplayer.media;

import android.content.Context;

public class AliyunDataSource {

    private final String videoId;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String playKey;
    private final String quality;

    private AliyunDataSource(AliyunDataSourceBuilder builder) {
        videoId = builder.videoId;
        accessKeyId = builder.accessKeyId;
        accessKeySecret = builder.accessKeySecret;
        playKey = builder.playKey;
        quality = builder.quality;
    }

    public static class AliyunDataSourceBuilder {

        private String videoId;
        private String accessKeyId;
        private String accessKeySecret;
        private String playKey;
        private String quality;

        public AliyunDataSourceBuilder(Context context) {
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public void setPlayKey(String playKey) {
            this.playKey = playKey;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public AliyunDataSource build() {
            return new AliyunDataSource(this);
        }
    }
}
