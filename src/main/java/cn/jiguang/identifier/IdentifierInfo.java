/*
 * Holds three identifier strings and renders them as JSON or one text line; each JSON entry
 * depends on its own gate call returning true.
 */
package cn.jiguang.identifier;

import android.text.TextUtils;

import org.json.JSONObject;

import app.adapter.list.bind.StringDecoder;

public class IdentifierInfo {

    public String firstId;

    public String secondId;

    public String thirdId;

    /**
     * 把开关已开启的标识写入JSONObject，出错时返回null。
     * @return JSONObject
     */
    public JSONObject toJson() {
        final JSONObject result = new JSONObject();

        try {
            if (cn.jiguang.i.a.a().e(1024)) {
                // Null or empty ids are stored as "", so the key is present whenever its gate
                // passes.
                result.put(StringDecoder.jpegQuality(""), TextUtils.isEmpty(firstId)
                        ? "" : firstId);
            }

            if (cn.jiguang.i.a.a().e(1023)) {
                result.put(StringDecoder.jpegQuality(""), TextUtils.isEmpty(thirdId)
                        ? "" : thirdId);
            }

            if (cn.jiguang.i.a.a().e(1025)) {
                result.put(StringDecoder.jpegQuality(""), TextUtils.isEmpty(secondId)
                        ? "" : secondId);
            }

            return result;
        } catch (Throwable e) {
            // Any failure discards the partly built object, so callers must handle null.
            return null;
        }
    }

    /**
     * 判断firstId与secondId是否都为空。
     * @return boolean
     */
    public boolean isEmpty() {
        // thirdId is ignored, so an object holding only thirdId still counts as empty.
        return (TextUtils.isEmpty(firstId) && TextUtils.isEmpty(secondId));
    }

    @Override
    public String toString() {
        // Null fields appear as the text "null" through string concatenation.
        return StringDecoder.jpegQuality("")
                + StringDecoder.jpegQuality("") + firstId + ""
                + StringDecoder.jpegQuality("") + secondId + ""
                + StringDecoder.jpegQuality("") + thirdId + "";

    }

}
