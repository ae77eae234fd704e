// Plain stand-in for the Aliyun VOD player (com.aliyun.vodplayer, vodplayerview), which no registry
// serves. The player service and its decoding are not rebuilt: the player view's screen modes.
package com.aliyun.vodplayerview.widget;

public enum AliyunScreenMode {
    Small, Full
}
