package weltera;

import org.json.JSONException;
import org.json.JSONObject;

// The generation result's helpers; buildParams gives the extra parameters that name the post.
public final class GiftResultActivity {
    public static final Companion Companion = new Companion();

    private GiftResultActivity() {
    }

    public static final class Companion {
        public final JSONObject buildParams(String postId) {
            JSONObject params = new JSONObject();
            try {
                params.put("postId", postId);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return params;
        }
    }
}
