/*
 * Records one touch gesture and turns it into an encoded trace string. onTouchEvent must be fed
 * the gesture's events first: a down event resets the move list and stores the start, moves are
 * appended with trimming, and an up or cancel event stores the end. buildEncodedTrace then reads
 * that shared state and builds the trace from counts, timings, screen size, a sampled summary of
 * moves, the end point and a JSON block of device and location details. It prepends a signature
 * derived from the given id and Base64-encodes the result. reset empties the move list between
 * gestures.
 */
package com.jd.ad.sdk.touch;

import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;

import com.jd.ad.sdk.device.AppContext;
import com.jd.ad.sdk.device.DeviceInfo;
import com.jd.ad.sdk.device.DeviceInfo2;
import com.jd.ad.sdk.device.Logger;
import com.jd.ad.sdk.device.IdUtils;
import com.jd.ad.sdk.device.ScreenUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class TouchTracker {
    /**
     * Move count above which the list is cut back to the first point plus the newest SAMPLE_LIMIT
     * - 1, so it stays bounded during long drags.
     */
    public static final int TRIM_THRESHOLD = 999;
    public static final int SAMPLE_LIMIT = 400;
    /**
     * Divisor for the summary step: with more than this many moves, every (size / 10)-th sampled
     * point is taken.
     */
    public static final int GROUP_THRESHOLD = 10;
    /**
     * Move samples of the current gesture, oldest first; the down and up points are kept apart in
     * the fields below.
     */
    public List<TouchPoint> points = new ArrayList<>();
    public TouchPoint downPoint;
    public TouchPoint upPoint;

    /**
     * Collects device state, identifiers, package name, nested location and OS details into one
     * JSON object and returns its text; on a JSONException the keys added so far are still
     * returned.
     */
    private String buildDeviceInfo() {
        JSONObject o = new JSONObject();

        try {
            o.putOpt(StringDecoder.jpegQuality(""), DeviceInfo2.isDebuggable());
            o.putOpt(StringDecoder.jpegQuality(""), DeviceInfo2.isScreenOn2(AppContext.getApplication()));
            o.putOpt(StringDecoder.jpegQuality(""), DeviceInfo2.isKeyguardLocked(AppContext.getApplication()));
            o.putOpt(StringDecoder.jpegQuality(""), DeviceInfo2.checkStickyStatus(AppContext.getApplication()));
            o.putOpt(StringDecoder.jpegQuality(""), DeviceInfo2.isSuspiciousDevice());

            o.putOpt(StringDecoder.jpegQuality(""), IdUtils.getId());
            o.putOpt(StringDecoder.jpegQuality(""), DeviceInfo.getIp());
            o.putOpt(StringDecoder.jpegQuality(""), AppContext.getApplication().getPackageName());
            o.putOpt(StringDecoder.jpegQuality(""), buildLocationInfo());

            o.putOpt(StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));
            o.putOpt(StringDecoder.jpegQuality(""), DeviceInfo2.getOsVersion());
            o.putOpt(StringDecoder.jpegQuality(""), DeviceInfo2.getModel());
            o.putOpt(StringDecoder.jpegQuality(""), DeviceInfo2.getHardwareId());

            String deviceInfo = StringDecoder.jpegQuality("") + o.toString();

        } catch (JSONException e) {
            Logger.error(StringDecoder.jpegQuality("") + e.toString());
        }

        return o.toString();
    }

    /**
     * Uses getAction, so secondary-pointer actions of multi-touch fall to the default branch and
     * are ignored.
     */
    public void onTouchEvent(MotionEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                points.clear();
                // Down coordinates are rounded, while move and up coordinates below are truncated
                // toward zero by intValue.
                downPoint = new TouchPoint(Math.round(event.getX()),
                        Math.round(event.getY()),
                        System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_MOVE:
                // Keep the first point and the most recent ones once the trace grows too long
                if (points.size() > TRIM_THRESHOLD) {
                    // Example: at 1000 points, subList(601, 1000) keeps the newest 399, so 400
                    // remain before the new point is added.
                    List<TouchPoint> temp = new ArrayList<>();
                    temp.add(points.get(0));
                    temp.addAll(points.subList(points.size() - SAMPLE_LIMIT + 1, points.size()));
                    points.clear();
                    points.addAll(temp);
                    temp.clear();
                }
                points.add(new TouchPoint(new Double(event.getX()).intValue(),
                        new Double(event.getY()).intValue(),
                        System.currentTimeMillis()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel only stores the end point; the move list is left for
                // buildEncodedTrace to read.
                upPoint = new TouchPoint(new Double(event.getX()).intValue(),
                        new Double(event.getY()).intValue(),
                        System.currentTimeMillis());
                break;
            default:
                break;
        }
    }

    /**
     * Returns an empty string when no up event has been seen or any step throws; otherwise a
     * URL-safe, unwrapped Base64 string of the signed trace.
     */
    public String buildEncodedTrace(String qid) {
        StringBuilder raw;
        TouchPoint firstPoint;
        try {

            if (upPoint == null) {
                return "";
            }
            int total = points.size();
            // interval spans down to up; total_interval spans the first recorded move to up, and
            // stays 0 when there are no moves.
            long interval = downPoint != null ? upPoint.timestamp - downPoint.timestamp : 0;
            long total_interval = 0;
            firstPoint = points.size() > 0 ? points.get(0) : null;
            if (firstPoint != null) {
                total_interval = upPoint.timestamp - firstPoint.timestamp;
            }
            int screenWidth = ScreenUtils.getScreenWidth(AppContext.getApplication());
            int screenHeight = ScreenUtils.getScreenHeight(AppContext.getApplication());

            raw = new StringBuilder();
            raw.append(StringDecoder.jpegQuality("")).append(total)
                    .append(StringDecoder.jpegQuality("")).append(interval)
                    .append(StringDecoder.jpegQuality("")).append(total_interval)
                    .append(StringDecoder.jpegQuality("")).append(screenWidth)
                    .append(StringDecoder.jpegQuality("")).append(screenHeight);

            List<TouchPoint> sample = new ArrayList<>();
            // Same first-plus-newest rule as the trimming in onTouchEvent, applied to the up to
            // 1000 stored points.
            if (points.size() > SAMPLE_LIMIT) {
                int size = points.size();

                sample.add(points.get(0));
                sample.addAll(points.subList(size - SAMPLE_LIMIT + 1, size));
            } else {
                sample.addAll(points);
            }
            // The gap comes from the full list, not the sample: 900 points give gap 90, and the
            // 400 sampled points then yield 4 summary points; with 10 or fewer moves the gap is 1.
            raw.append(buildSampleSummary(sample,
                    points.size() > GROUP_THRESHOLD ? (int) Math.floor(points.size() / GROUP_THRESHOLD) : 1));

            // A tap with no moves gets a copy of the down point, so the end delta below measures
            // from the press; this changes the points list itself.
            if (downPoint != null && points.isEmpty()) {
                points.add(downPoint.clone());
            }

            // Reused to hold the last move, whose time to the up event closes the trace; with no
            // down point and no moves this index is -1 and the catch returns an empty string.
            firstPoint = points.get(points.size() - 1);
            raw.append(StringDecoder.jpegQuality("")).append(upPoint.x)
                    .append(StringDecoder.jpegQuality("")).append(upPoint.y)
                    .append(StringDecoder.jpegQuality("")).append(upPoint.timestamp - firstPoint.timestamp);
            raw.append(StringDecoder.jpegQuality(""));
            raw.append(buildDeviceInfo());

            String traceInfo = StringDecoder.jpegQuality("") + raw.toString();
            // Prepended only after the body is complete; an empty qid adds nothing.
            raw.insert(0, buildSignature(qid));
            String encode;
            if (TextUtils.isEmpty(raw.toString())) {
                return "";
            } else {
                String signedTrace = StringDecoder.jpegQuality("") + raw.toString();
                // Bytes use the platform default charset; URL_SAFE swaps '+' and '/' for '-' and
                // '_', and NO_WRAP leaves out line breaks.
                encode = Base64.encodeToString(raw.toString().getBytes(Charset.defaultCharset()), Base64.URL_SAFE | Base64.NO_WRAP);
                String encodedTrace = StringDecoder.jpegQuality("") + encode;
            }
            return encode;
        } catch (Exception e) {
            Logger.error(StringDecoder.jpegQuality("") + e.toString());
        }
        return "";
    }

    /**
     * Returns an empty string for a null list, a gap below 1 or fewer points than the gap, which
     * also keeps summary1 non-empty for the get(0) below.
     */
    private String buildSampleSummary(List<TouchPoint> points, int gap) {
        if (points == null || gap < 1 || points.size() < gap) {
            return "";
        }
        int center = (int) Math.floor(points.size() / gap);
        center = (center > 9) ? 9 : center;

        // Take every gap-th point, at most 9 of them
        List<TouchPoint> summary1 = new ArrayList<>();
        for (int i = 0; i < center; i++) {
            // Picks indexes gap-1, 2*gap-1 and so on; e.g. gap 40 on 400 points gives 10, clamped
            // to 9, so indexes 39, 79, ... up to 359.
            summary1.add(points.get(gap * (i + 1) - 1));
        }
        // Each entry's time is relative to the previously picked point, so the first one is always
        // 0.
        long preTimeStamp = summary1.get(0).timestamp;

        StringBuilder summary = new StringBuilder();

        for (TouchPoint point : summary1) {
            summary.append(StringDecoder.jpegQuality(""))
                    .append(point.x)
                    .append(StringDecoder.jpegQuality(""))
                    .append(point.y)
                    .append(StringDecoder.jpegQuality(""))
                    .append(point.timestamp - preTimeStamp);
            preTimeStamp = point.timestamp;
        }
        return summary.toString();
    }

    /**
     * Returns an empty string for a null or empty id.
     */
    private String buildSignature(String qid) {
        if (TextUtils.isEmpty(qid)) {
            return "";
        }

        // 12 hex digits taken from evenly spaced characters of the id
        int distance = (int) Math.floor(qid.length() / 12);
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < 12; i++) {
            // Each character's code mod 12 gives one hex digit from 0 to b; e.g. 'A' (65) gives 5.
            // Ids shorter than 12 give distance 0, so all twelve digits come from the first
            // character; for a 24-character id the indexes are 0, 2, ..., 22.
            temp.append(Integer.toHexString(Integer.valueOf(qid.charAt(i * distance)).intValue() % 12));
        }
        return temp.toString();
    }

    /**
     * Puts the first two values of DeviceInfo.getCoordinates into a new JSON object, which
     * buildDeviceInfo nests as one value; an array shorter than two would throw.
     */
    public static JSONObject buildLocationInfo() throws JSONException {
        JSONObject object = new JSONObject();
        double[] coordinates = DeviceInfo.getCoordinates();
        object.put(StringDecoder.jpegQuality(""), coordinates[0]);
        object.put(StringDecoder.jpegQuality(""), coordinates[1]);
        return object;
    }

    /**
     * Clears only the moves; downPoint and upPoint keep their values, so a later buildEncodedTrace
     * still sees the old up point.
     */
    public void reset() {
        if (points != null && !points.isEmpty()) {
            points.clear();
        }
    }
}
