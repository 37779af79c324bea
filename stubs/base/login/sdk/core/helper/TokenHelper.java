package base.login.sdk.core.helper;

import android.content.Context;

import base.login.sdk.core.model.TokenData;

// Stand-in (login SDK): a named value of a kept token; only its token and key token are known.
public final class TokenHelper {
    private TokenHelper() {
    }

    public static String getValue(Context context, TokenData data, String key) {
        return "keyToken".equals(key) ? data.keyToken : data.token;
    }
}
