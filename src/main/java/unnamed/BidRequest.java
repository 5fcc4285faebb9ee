/*
 * Data model for an outgoing bid request that fastjson turns into JSON, with each field mapped to
 * its wire key by its JSONField annotation. The request holds a list of impressions plus app,
 * device and extension blocks, and each block's shape is given by a nested static class. All
 * fields are public and are set directly by the code that builds the request. Object fields that
 * are never set stay null and are left out by fastjson's default settings. Primitive int fields
 * such as width, height or connectionType are always written, as 0 when unset.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

/**
 * Root object of the request. Only the JSONField names matter on the wire, so a Java field can be
 * renamed without changing the JSON as long as its annotation stays the same.
 */
public class BidRequest {
    /**
     * 请求id
     */
    @JSONField(name = "id")
    public String id;
    /**
     * 单次请求只发送一个imp,一条广告
     */
    @JSONField(name = "imp")
    public List<Impression> imp;
    /**
     * 广告app信息
     */
    @JSONField(name = "app")
    public AppInfo app;
    /**
     * 接受广告的终端设备的相关信息
     */
    @JSONField(name = "device")
    public DeviceInfo device;
    /**
     * 货币类型
     */
    @JSONField(name = "cur")
    public List<String> cur;
    /**
     * 拓展
     */
    @JSONField(name = "ext")
    public BidExt ext;

    /**
     * One ad slot to bid on. video and tagId describe the slot. minDuration and maxDuration are
     * Integer wrappers, so they can be left null and dropped from the JSON, where an int would be
     * sent as 0.
     */
    public static class Impression {
        /**
         * 广告展示位ID
         */
        @JSONField(name = "id")
        public String impId;
        /**
         * 底价货币类型
         */
        @JSONField(name = "bidfloorcur")
        public String bidFloorCur;
        /**
         * 视频流相关信息
         */
        @JSONField(name = "video")
        public VideoInfo video;
        /**
         * 广告位id
         */
        @JSONField(name = "tagid")
        public String tagId;

        /**
         * 视频流
         */
        public static class VideoInfo {
            /**
             * 视频流宽度
             */
            @JSONField(name = "w")
            public int width;
            /**
             * 视频流高度
             */
            @JSONField(name = "h")
            public int height;
            /**
             * 最短时长
             */
            @JSONField(name = "minduration")
            public Integer minDuration;
            /**
             * 最长时长
             */
            @JSONField(name = "maxduration")
            public Integer maxDuration;
        }
    }

    /**
     * Identifies the app that shows the ad: an id supplied by the caller, the package name and the
     * display name.
     */
    public static class AppInfo {
        /**
         * 应用id
         */
        @JSONField(name = "id")
        public String appId;
        /**
         * app 包名
         */
        @JSONField(name = "bundle")
        public String bundle;
        /**
         * app名称
         */
        @JSONField(name = "name")
        public String appName;
    }

    /**
     * Device description. The os field starts out as a decoded constant assigned when the object
     * is constructed, and the builder may assign it again. connectionType follows the code table
     * in its own comment, so any network type outside that table becomes 0.
     */
    public static class DeviceInfo {
        /**
         * 设备用户浏览器ua
         */
        @JSONField(name = "ua")
        public String ua;
        /**
         * 设备当前的IP 地址（IPv4）
         */
        @JSONField(name = "ip")
        public String ip;
        /**
         * IPV6 地址
         */
        @JSONField(name = "ipv6")
        public String ipv6;
        /**
         * 广告屏幕宽度
         */
        @JSONField(name = "w")
        public int width;
        /**
         * 广告屏幕高度
         */
        @JSONField(name = "h")
        public int height;
        /**
         * 连接类型
         * 1为以太网；2为wifi；4、5、6为2G、3G、4G；其它为0
         */
        @JSONField(name = "connectiontype")
        public int connectionType;
        /**
         * 设备ID
         */
        @JSONField(name = "ifa")
        public String ifa;
        /**
         * geo 信息
         */
        @JSONField(name = "geo")
        public DeviceInfo.GeoInfo geo;
        /**
         * 设备制造商
         */
        @JSONField(name = "make")
        public String make;
        /**
         * 设备型号
         */
        @JSONField(name = "model")
        public String model;
        /**
         * 设备操作系统
         */
        @JSONField(name = "os")
        public String os = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * 操作系统版本
         */
        @JSONField(name = "osv")
        public String osVersion;
        /**
         * 设备类型
         */
        @JSONField(name = "devicetype")
        public String deviceType;
        /**
         *  终端用户设置的语言
         */
        @JSONField(name = "language")
        public String language;

        /**
         * geo 地理数据信息
         */
        public static class GeoInfo {
            /**
             * 国家
             */
            @JSONField(name = "country")
            public String country;
            /**
             * Latitude 纬度
             */
            @JSONField(name = "lat")
            public String lat;
            /**
             * Longitude 经度
             */
            @JSONField(name = "long")
            public String lon;
        }

        /**
         * Although it follows the GeoInfo class, this ext field belongs to DeviceInfo and is
         * serialized inside the device object under the key ext.
         */
        @JSONField(name = "ext")
        public DeviceExt ext;

        /**
         * Android identifiers and the time zone. Every field is a String, so any value that is not
         * set stays null.
         */
        public static class DeviceExt {
            /**
             * Android oaid
             */
            @JSONField(name = "oaid")
            public String oaid;
            /**
             * ANDROID_ID
             */
            @JSONField(name = "android_id")
            public String androidId;
            /**
             * 时区
             */
            @JSONField(name = "time_zone")
            public String timeZone;
        }
    }

    /**
     * Request-level extension. The Boolean wrappers let each flag stay unset (null), which is not
     * the same as false.
     */
    public static class BidExt {
        /**
         * Taken unchanged from the buyerId argument of the bid call.
         */
        @JSONField(name = "buyer_id")
        public String buyerId;
        @JSONField(name = "support_h265")
        public Boolean supportH265;
        @JSONField(name = "support_splash_zoomout")
        public Boolean supportSplashZoomout;
        @JSONField(name = "wx_installed")
        public Boolean wxInstalled;
        @JSONField(name = "opensdk_ver")
        public String opensdkVer;
    }



}
