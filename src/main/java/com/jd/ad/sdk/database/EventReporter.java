/*
 * Builds JSON event records for ad loading, display, errors and app launch, and passes each one to
 * ReportManager.getInstance().report. Each public method either forwards to another reporter or
 * builds a fresh JSONObject whose first field is an ordinal from Constants.EventType. Fields are
 * then added through JsonUtils.putJsonValue under keys from StringDecoder.decode, with enum
 * arguments reduced to their ordinals. The error reporters fall back to the shared static
 * defaultSource and defaultCode for most type codes, and reportStartup reads and increments the
 * shared Constants.launchCount counter.
 */
package com.jd.ad.sdk.database;

import com.jd.ad.sdk.app.Constants;
import com.jd.ad.sdk.device.UuidGenerator;
import com.jd.ad.sdk.device.JsonUtils;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

/**
 * All members are static, so callers report events without creating an instance or holding any
 * per-call state.
 */
public class EventReporter {
    /**
     * reportAdStatusWithCode and reportAdResult compare their duration argument against some of
     * these codes; the fields are public and not final, so reassigning one changes which calls
     * keep the caller's source and code.
     */
    public static int TYPE_SPLASH = 1;
    public static int TYPE_BANNER = 2;
    public static int TYPE_FEED = 3;
    public static int TYPE_INTERSTITIAL = 4;
    public static int TYPE_REWARD = 5;
    public static int TYPE_FEED_MIXED = 6;
    public static int EVENT_LAUNCH = 8;
    public static int EVENT_EXIT = 9;
    public static int EVENT_INIT = 7;
    public static int TYPE_OTHER = 10;
    public static int EVENT_ERROR = 11;
    public static int EVENT_RESPONSE_TIME = 12;
    /**
     * Written in place of callerName by the error reporters when the type code is not in their
     * list; it is null until something assigns it.
     */
    public static String defaultSource;
    /**
     * Written in place of the caller's code by reportAdStatusWithCode for every type other than
     * TYPE_FEED and EVENT_EXIT.
     */
    public static int defaultCode = 0;

    /**
     * Forwards with eventType fixed at 10, showTime set to duration, webType set to success,
     * webResult -1, exposure 1 and a long duration of 0L; for example, reportAdEvent(s, t, i, ty,
     * 300, 1) sends showTime 300 and webType 1.
     */
    public static void reportAdEvent(String source, String tag, Constants.AdSlotInfo info, Constants.AdType type, int duration, int success){
        reportAdEventTimed(source, tag, info, type, 10, duration, success, -1, 1, 0L);
    }

    /**
     * Shifts each argument along one slot: duration becomes eventType, success becomes showTime,
     * from becomes webType, retry becomes webResult and extra1 becomes exposure, and the long
     * duration is always 0.
     */
    public static void reportAdEventDetailed(String source, String tag, Constants.AdSlotInfo info, Constants.AdType type, int duration, int success, int from, int retry, int extra1){
        reportAdEventTimed(source, tag, info, type, duration, success, from, retry, extra1, 0);
    }

    /**
     * Puts the two strings and the ordinals of tag and adShowType, then the numbers in the order
     * eventType, webType, showTime, webResult, exposure, duration, so webType goes in before
     * showTime although it comes after it in the parameter list. A null tag or adShowType throws
     * NullPointerException at ordinal() before anything is reported.
     */
    public static void reportAdEventTimed(String adPara ,String callerName , Constants.AdSlotInfo tag , Constants.AdType adShowType, int eventType,int showTime, int webType, int webResult, int exposure,long duration){
        JSONObject json = new JSONObject();
        Integer eventTypeValue = Constants.EventType.AD_EVENT.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),eventTypeValue);
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adPara);
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),callerName);
        // Ordinals follow declaration order in Constants, so inserting an enum constant there
        // shifts the number sent for every constant declared after it.
        Integer tagValue = tag.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),tagValue);
        Integer adShowTypeValue = adShowType.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adShowTypeValue);
        Integer eventTypeValue2 = eventType;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),eventTypeValue2);
        Integer webTypeValue = webType;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),webTypeValue);
        Integer showTimeValue = showTime;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),showTimeValue);
        Integer webResultValue = webResult;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),webResultValue);
        Integer exposureValue = exposure;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),exposureValue);
        Long durationValue = duration;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),durationValue);
        ReportManager.getInstance().report(json);
    }

    /**
     * Has the same shape as reportAdEventTimed but is tagged AD_COUNTED and has no web fields;
     * here duration is put before exposure, the reverse of the parameter order.
     */
    public static void reportAdEventCounted(String adPara,String callerName,Constants.AdSlotInfo tag,Constants.AdType adShowType,int eventType,int showTime,long duration,int exposure){
        JSONObject json = new JSONObject();
        Integer eventTypeValue = Constants.EventType.AD_COUNTED.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),eventTypeValue);
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adPara);
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),callerName);
        Integer tagValue = tag.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),tagValue);
        Integer adShowTypeValue = adShowType.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adShowTypeValue);
        Integer eventTypeValue2 = eventType;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),eventTypeValue2);
        Integer showTimeValue = showTime;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),showTimeValue);
        Long durationValue = duration;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),durationValue);
        Integer exposureValue = exposure;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),exposureValue);
        ReportManager.getInstance().report(json);
    }

    /**
     * Tagged AD_EVENT_EXTRA; it carries network, process and web-open values on top of the enum
     * ordinals, and adGroup and adType must be non-null because ordinal() is called on them.
     */
    public static void reportAdEventWithExtra(String adPara ,String callerClassName,Constants.AdSlotInfo adGroup, Constants.AdType adType, int pullType,int retry, int exposure, int netType, long duration,long pid,int webType,int webOpenType,JSONObject extra){
        JSONObject json = new JSONObject();
        Integer eventTypeValue = Constants.EventType.AD_EVENT_EXTRA.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),eventTypeValue);
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adPara);
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),callerClassName);
        Integer adGroupValue = adGroup.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adGroupValue);
        Integer adTypeValue = adType.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adTypeValue);
        // Calls UuidGenerator.generateUuid once per report and places the result right after the
        // two enum ordinals.
        String uuidValue = UuidGenerator.generateUuid();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),uuidValue);
        Integer pullTypeValue = pullType;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),pullTypeValue);
        Integer retryValue = retry;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),retryValue);
        Integer exposureValue = exposure;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),exposureValue);
        Integer netTypeValue = netType;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),netTypeValue);
        Long durationValue = duration;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),durationValue);
        Long pidValue = pid;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),pidValue);
        Integer webTypeValue = webType;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),webTypeValue);
        Integer webOpenTypeValue = webOpenType;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),webOpenTypeValue);
        // extra is put as a nested JSONObject value, whereas reportAdResult embeds its detail
        // object as a string.
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),extra);
        ReportManager.getInstance().report(json);
    }

    /**
     * Tagged AD_FULL; adCode is also reduced to its ordinal, so it must be non-null along with
     * adGroup and adType, and the timing values go in as Long.
     */
    public static void reportAdEventFull(String adPara, String callerClassName, Constants.AdSlotInfo adGroup, Constants.AdType adType, int isReuqestSuccess, Constants.AdCode adCode, int requestTimes, int adCount, int isExposuer, long loadSourceTime, long initTime, long renderCache, int renderStatus, int exposureStatus) {
        JSONObject json = new JSONObject();
        Integer eventTypeValue = Constants.EventType.AD_FULL.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),eventTypeValue);
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adPara);
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),callerClassName);
        Integer adGroupValue = adGroup.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adGroupValue);
        Integer adTypeValue = adType.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adTypeValue);
        String uuidValue = UuidGenerator.generateUuid();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),uuidValue);
        Integer isReuqestSuccessValue = isReuqestSuccess;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),isReuqestSuccessValue);
        Integer adCodeValue = adCode.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adCodeValue);
        Integer requestTimesValue = requestTimes;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),requestTimesValue);
        Integer adCountValue = adCount ;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),adCountValue);
        Integer isExposuerValue = isExposuer;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),isExposuerValue);
        Long loadSourceTimeValue = loadSourceTime;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),loadSourceTimeValue);
        Long initTimeValue = initTime;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),initTimeValue);
        Long renderCacheValue = renderCache;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),renderCacheValue);
        Integer renderStatusValue = renderStatus;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),renderStatusValue);
        Integer exposureStatusValue = exposureStatus;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),exposureStatusValue);
        ReportManager.getInstance().report(json);
    }

    /**
     * Forwards with code 0, so TYPE_FEED and EVENT_EXIT reports carry code 0 and all other types
     * carry defaultCode.
     */
    public static void reportAdStatus(String callerName,int duration, int exposure, String msg){
        reportAdStatusWithCode(callerName, duration, exposure, msg, 0);
    }

    public static void reportAdStatusWithCode(String callerName,int duration, int exposure, String msg,int code){
        // Returns without reporting when msg equals the string StringDecoder returns here; a null
        // msg does not match, because equals is called on the decoded string, so it still gets
        // reported.
        if(StringDecoder.decode("").equals(msg))
            return;
        JSONObject json = new JSONObject();
        Integer eventTypeValue = Constants.EventType.ERROR.ordinal();
        // The outgoing object is tagged ERROR, the same tag reportAdResult uses.
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),eventTypeValue);
        // 仅部分类型使用调用方传入的来源，其余使用默认来源
        if(duration == TYPE_BANNER || duration == TYPE_FEED ||duration == EVENT_LAUNCH || duration == EVENT_EXIT){
            JsonUtils.putJsonValue(json,StringDecoder.decode(""),callerName);
        }else{
            // Any type code outside the four checked above takes this branch, including
            // TYPE_SPLASH, TYPE_REWARD and EVENT_INIT.
            JsonUtils.putJsonValue(json,StringDecoder.decode(""),defaultSource);
        }
        // Despite its name, duration is a type code here: it picks the source and code branches
        // and is then sent unchanged.
        Integer durationValue = duration;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),durationValue);
        Integer exposureValue = exposure;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),exposureValue);
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),msg);
        // Only TYPE_FEED (3) and EVENT_EXIT (9) keep the caller's code. For example, duration 2
        // with code 404 sends callerName, because 2 is TYPE_BANNER, but sends defaultCode instead
        // of 404.
        if(duration == TYPE_FEED || duration == EVENT_EXIT){
            Integer codeValue = code;
            JsonUtils.putJsonValue(json,StringDecoder.decode(""),codeValue);
        }else{
            Integer codeValue = defaultCode;
            JsonUtils.putJsonValue(json,StringDecoder.decode(""),codeValue);
        }
        ReportManager.getInstance().report(json);
    }

    /**
     * Packs msg, the adType ordinal, retry and photos into an inner object, then reports an ERROR
     * event whose source is callerName only for TYPE_BANNER and TYPE_FEED, a narrower set than
     * reportAdStatusWithCode uses. This method has no msg check, so it never skips a report.
     */
    public static void reportAdResult(String callerName, int duration, int exposure, int from, String msg, Constants.AdSlotInfo adGroup, Constants.AdType adType, int photos, int retry, int code){
        JSONObject p = new JSONObject();
        JsonUtils.putJsonValue(p,StringDecoder.decode(""),msg);
        Integer adTypeValue = adType.ordinal();
        JsonUtils.putJsonValue(p,StringDecoder.decode(""),adTypeValue);
        Integer retryValue = retry;
        JsonUtils.putJsonValue(p,StringDecoder.decode(""),retryValue);
        Integer photosValue = photos;
        JsonUtils.putJsonValue(p,StringDecoder.decode(""),photosValue);
        JSONObject json = new JSONObject();
        Integer eC = Constants.EventType.ERROR.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),eC);
        // For example, duration 8 (EVENT_LAUNCH) keeps callerName in reportAdStatusWithCode but
        // falls back to defaultSource here.
        if(duration == TYPE_BANNER || duration == TYPE_FEED){
            JsonUtils.putJsonValue(json,StringDecoder.decode(""),callerName);
        }else{
            JsonUtils.putJsonValue(json,StringDecoder.decode(""),defaultSource);
        }
        Integer durationValue = duration;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),durationValue);
        Integer exposureValue = exposure;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),exposureValue);
        // 明细以 JSON 字符串形式嵌入
        String msgValue = p.toString();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),msgValue);
        // from is put after the embedded detail string and is the last field in the outgoing
        // object.
        Integer fromValue = from;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),fromValue);
        ReportManager.getInstance().report(json);
    }

    /**
     * 上报启动数据，只上报一次
     **/
    public static void reportStartup(long highTime){
        // The counter is incremented before the record is built, so once it is at 1 or above,
        // later calls send nothing. The literal 1 written after the UUID is where
        // reportSimpleEvent writes 2.
        if(Constants.launchCount < 1) {
            Constants.launchCount++;
            JSONObject json = new JSONObject();
            Integer eventTypeValue = Constants.EventType.LAUNCH.ordinal();
            JsonUtils.putJsonValue(json,StringDecoder.decode(""),eventTypeValue);
            String uuidValue = UuidGenerator.generateUuid();
            JsonUtils.putJsonValue(json,StringDecoder.decode(""),uuidValue);
            Integer int1Value = 1;
            JsonUtils.putJsonValue(json,StringDecoder.decode(""),int1Value);
            Long highTimeValue = highTime;
            JsonUtils.putJsonValue(json,StringDecoder.decode(""),highTimeValue);
            ReportManager.getInstance().report(json);
        }
    }

    /**
     * Also tagged LAUNCH but not gated by launchCount, so each call reports. It sends the caller's
     * innerUUID rather than a generated one, and the constants 2 and 0 where reportStartup sends 1
     * and highTime.
     */
    public static void reportSimpleEvent(String innerUUID){
        JSONObject json = new JSONObject();
        Integer eventTypeValue = Constants.EventType.LAUNCH.ordinal();
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),eventTypeValue);
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),innerUUID);
        Integer int2Value = 2;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),int2Value);
        Integer int0Value = 0;
        JsonUtils.putJsonValue(json,StringDecoder.decode(""),int0Value);
        ReportManager.getInstance().report(json);
    }
}
