// Stand-in for GDT's (Tencent ads SDK) ServerSideVerificationOptions: the reward callback's user and data (the stand-in
// grants no reward, so none kept).
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String data) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
