/*
 * Sends JSON POST requests, downloads files and posts multipart forms with an optional file. It
 * turns transport and server outcomes into ApiException, which carries either a negative local
 * code or the server's business code. requestJson and postJson share one pipeline: nest the
 * optional common params, let the caller fill the object, encode its UTF-8 bytes with ByteEncoder,
 * feed a prefixed form to tokenProvider for a header, append the encoded value to the URL, post it
 * through HttpClient, then require HTTP 200 and business code 1 before parsing. uploadForm signs
 * flattened form fields with sign, and download reports through a listener instead of throwing.
 */
package app.core.common.network.upload;

import android.util.ArrayMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import com.nornevio.llmbzly.R;
import app.core.common.base.util.ByteEncoder;
import app.adapter.list.bind.StringDecoder;
import common.io.lib.utils.FileUtils;
import app.AppContextHolder;
import lib.utils.common.util.NetworkUtils;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static members; the two providers are shared mutable state read on every request.
 */
public final class ApiClient {
    /**
     * Invoked once per request; a null provider or a null result means no common block is added to
     * the parameters.
     */
    public static Function0<? extends JSONObject> commonParamsProvider;
    /**
     * Receives a prefixed string built from the encoded payload (JSON methods) or from the package
     * name (uploadForm). A null result drops the header in the JSON methods but makes uploadForm
     * throw.
     */
    public static Function1<? super String, String> tokenProvider;
    /**
     * Assigned once in the static initializer, so it is set before sign can first run.
     */
    public static final String SIGN_KEY;

    // Builds the signature from every parameter pair followed by the signing key.
    public static final String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // Keys are sorted in natural String order so the result does not depend on the map's
        // iteration order; for keys {"b","a"}, "a" is appended first.
        for (Iterator iterator = CollectionsKt.sorted(CollectionsKt.toList(params.keySet()))
                .iterator(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            // Each pair is key, separator, value. A null value is appended as the text "null" by
            // StringBuilder.
            sb.append(key).append(StringDecoder.decode("")).append(params.get(key));
        }
        sb.append(SIGN_KEY);
        // The whole concatenation, key included, is encoded as UTF-8 before ByteEncoder turns it
        // into the returned string.
        byte[] data = sb.toString().getBytes(Charsets.UTF_8);
        return ByteEncoder.encode(data);
    }

    /**
     * Blocking call. It returns the parser's non-null result or throws ApiException: -992 offline,
     * -996 no result, -998 bad argument, -993 non-200 status, -997 empty body, -995 bad JSON, -994
     * missing data or null parse, otherwise the server's code.
     */
    public static final <T> T requestJson(String subUrl, Function1<? super JSONObject, Unit> baseParams, Function1<Object, ? extends T> parser) throws ApiException {
        try {
            // Connectivity is checked before any parameters are built, so providers are not
            // invoked when offline.
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                throw new ApiException(-992, AppContextHolder.getContext().getString(R.string.no_network));
            } else {
                JSONObject finalParams = new JSONObject();
                // Copied into a local so a concurrent reset between the null check and the invoke
                // cannot cause a NullPointerException.
                Function0<? extends JSONObject> provider = commonParamsProvider;
                if (provider != null) {
                    JSONObject globalParams = provider.invoke();
                    if (globalParams != null) {
                        // Common params are nested under a single key, not merged field by field.
                        finalParams.put(StringDecoder.decode(""), globalParams);
                    }
                }
                // The caller fills the object after the common block, so it can overwrite that
                // key.
                baseParams.invoke(finalParams);
                byte[] payloadBytes = finalParams.toString().getBytes(Charsets.UTF_8);
                // The same encoded payload serves as the tokenProvider input and as the URL
                // suffix.
                String signatureInput = ByteEncoder.encode(payloadBytes);
                ArrayMap<String, String> requestHeaders = new ArrayMap<>();
                Function1<? super String, String> currentTokenProvider = tokenProvider;
                if (currentTokenProvider != null) {
                    String authToken = currentTokenProvider.invoke(Intrinsics.stringPlus(StringDecoder.decode(""), signatureInput));
                    if (authToken != null) {
                        requestHeaders.put(StringDecoder.decode(""), authToken);
                        requestHeaders.put(StringDecoder.decode(""), authToken);
                    }
                }
                // The URL is subUrl, then a separator, then the encoded payload.
                String requestUrl = subUrl + StringDecoder.decode("") + signatureInput;
                HttpClient.Result networkResult;
                try {
                    System.currentTimeMillis();
                    HttpClient requestClient = HttpClient.getInstance();
                    byte[] requestBytes1 = finalParams.toString().getBytes(Charsets.UTF_8);
                    networkResult = requestClient.postBytes(requestUrl, requestBytes1, 1, requestHeaders);
                    if (networkResult == null) {
                        throw new ApiException(-996, StringDecoder.decode(""));
                    }
                } catch (IllegalArgumentException illegalArgumentException) {
                    // Any IllegalArgumentException raised while posting becomes -998, with its
                    // message appended to a prefix.
                    throw new ApiException(-998, Intrinsics.stringPlus(StringDecoder.decode(""), illegalArgumentException.getMessage()));
                }
                // Only exactly 200 passes; a 201, for example, becomes ApiException(-993, "201").
                if (networkResult.code != 200) {
                    throw new ApiException(-993, String.valueOf(networkResult.code));
                } else {
                    String responseText;
                    try {
                        // Lets the catch below compile; decoding with a Charset does not throw it.
                        if (false) {
                            throw (UnsupportedEncodingException) null;
                        }
                        byte[] responseBodyBytes = networkResult.body;
                        // A null body leaves responseText null, which the next check turns into
                        // -997.
                        responseText = responseBodyBytes != null ? new String(responseBodyBytes, Charsets.UTF_8) : null;
                        if (responseText == null) {
                            throw new ApiException(-997, StringDecoder.decode(""));
                        }
                    } catch (UnsupportedEncodingException encodingError) {
                        throw new ApiException(-995, StringDecoder.decode(""));
                    }
                    // Any JSONException inside this block, including one from the put on the data
                    // object or from the parser, is reported as -995.
                    try {
                        JSONObject jsonObject = new JSONObject(responseText);
                        // optInt yields 0 when the field is missing, so such a response takes the
                        // error branch with code 0.
                        int bizCode = jsonObject.optInt(StringDecoder.decode(""));
                        String tokenFromServer = jsonObject.optString(StringDecoder.decode(""));
                        if (bizCode == 1) {
                            // A JSON null is JSONObject.NULL rather than Java null, so it passes
                            // this check and reaches the parser.
                            Object oData = jsonObject.opt(StringDecoder.decode(""));
                            if (oData == null) {
                                throw new ApiException(-994, StringDecoder.decode(""));
                            } else {
                                // The server token is copied into the data only when the data is
                                // an object; arrays and primitives reach the parser unchanged.
                                // optString gives "" when the token is absent.
                                if (oData instanceof JSONObject) {
                                    ((JSONObject) oData).put(StringDecoder.decode(""), tokenFromServer);
                                }
                                T result = parser.invoke(oData);
                                if (result == null) {
                                    throw new ApiException(-994, StringDecoder.decode(""));
                                } else {
                                    return result;
                                }
                            }
                        } else {
                            // Notify observers of server code 44007
                            if (bizCode == 44007) {
                                // Posted before the throw, so observers are told even though the
                                // caller receives the exception.
                                ApiEvents.errorEvent.postValue(true);
                            }
                            // The exception carries the server's own code, with its message taken
                            // from another response field.
                            throw new ApiException(bizCode, jsonObject.optString(StringDecoder.decode("")));
                        }
                    } catch (JSONException jsonError) {
                        throw new ApiException(-995, StringDecoder.decode(""));
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws the same object, so ApiException and any other throwable
            // reach the caller unchanged; this throw never completes.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same pipeline and error codes as requestJson, with these differences: the offline message is
     * a decoded string, the token goes into one header entry, and only the response parse is
     * mapped to -995. A JSONException from the token put or from the parser propagates unwrapped.
     */
    public static final <T> T postJson(String subUrl, Function1<? super JSONObject, Unit> baseParams, Function1<Object, ? extends T> parser) throws ApiException {
        try {
            if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                throw new ApiException(-992, StringDecoder.decode(""));
            } else {
                JSONObject finalParams = new JSONObject();
                Function0<? extends JSONObject> provider = commonParamsProvider;
                if (provider != null) {
                    JSONObject globalParams = (JSONObject) provider.invoke();
                    if (globalParams != null) {
                        finalParams.put(StringDecoder.decode(""), globalParams);
                    }
                }

                baseParams.invoke(finalParams);
                byte[] data = finalParams.toString().getBytes(Charsets.UTF_8);
                String sign = ByteEncoder.encode(data);
                ArrayMap<String, String> headerMap = new ArrayMap<>();
                Function1<? super String, String> currentTokenProvider = tokenProvider;
                if (currentTokenProvider != null) {
                    String tokenResult = (String) currentTokenProvider.invoke(Intrinsics.stringPlus(StringDecoder.decode(""), sign));
                    if (tokenResult != null) {
                        headerMap.put(StringDecoder.decode(""), tokenResult);
                    }
                }

                // Built the same way as in requestJson: subUrl, separator, encoded payload.
                String finalUrl = subUrl + StringDecoder.decode("") + sign;

                HttpClient.Result rawResult;
                try {
                    System.currentTimeMillis();
                    HttpClient networkManager = HttpClient.getInstance();
                    byte[] bodyBytes = finalParams.toString().getBytes(Charsets.UTF_8);
                    rawResult = networkManager.postBytes(finalUrl, bodyBytes, 1, headerMap);

                    if (rawResult == null) {
                        throw new ApiException(-996, StringDecoder.decode(""));
                    }
                } catch (IllegalArgumentException e) {
                    throw new ApiException(-998, Intrinsics.stringPlus(StringDecoder.decode(""), e.getMessage()));
                }

                if (rawResult.code != 200) {
                    throw new ApiException(-993, String.valueOf(rawResult.code));
                } else {
                    String rawResponse;
                    try {
                        // Lets the catch below compile; decoding with a Charset does not throw it.
                        if (false) {
                            throw (UnsupportedEncodingException) null;
                        }
                        byte[] responseBytes = rawResult.body;
                        rawResponse = responseBytes != null ? new String(responseBytes, Charsets.UTF_8) : null;
                        if (rawResponse == null) {
                            throw new ApiException(-997, StringDecoder.decode(""));
                        }
                    } catch (UnsupportedEncodingException e) {
                        throw new ApiException(-995, StringDecoder.decode(""));
                    }

                    JSONObject response;
                    try {
                        // Only parsing is guarded here, unlike requestJson's wider try.
                        response = new JSONObject(rawResponse);
                    } catch (JSONException e) {
                        throw new ApiException(-995, StringDecoder.decode(""));
                    }

                    int code = response.optInt(StringDecoder.decode(""));
                    String serverToken = response.optString(StringDecoder.decode(""));
                    // Any code other than 1, including 0 for a missing field, is an error.
                    if (code != 1) {
                        // Notify observers of server code 44007
                        if (code == 44007) {
                            ApiEvents.errorEvent.postValue(true);
                        }
                        throw new ApiException(code, response.optString(StringDecoder.decode("")));
                    } else {
                        // Missing data gives -994, while a JSON null passes through as
                        // JSONObject.NULL.
                        Object dataObj = response.opt(StringDecoder.decode(""));
                        if (dataObj == null) {
                            throw new ApiException(-994, StringDecoder.decode(""));
                        } else {
                            if (dataObj instanceof JSONObject) {
                                ((JSONObject) dataObj).put(StringDecoder.decode(""), serverToken);
                            }

                            T result = parser.invoke(dataObj);
                            if (result == null) {
                                throw new ApiException(-994, StringDecoder.decode(""));
                            } else {
                                return result;
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs a blocking GET on the calling thread with a new OkHttpClient (15 s connect, 30 s read
     * and write). Outcomes go only to the listener, so a null listener makes every result silent;
     * nothing is thrown to the caller.
     */
    public static final void download(String url, File saveFile, DownloadListener listener) {
        if (NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {

            Request request = (new Request.Builder()).url(url).get().build();
            Call call = (new OkHttpClient.Builder())
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .build().newCall(request);

            try {
                System.currentTimeMillis();
                Response response = call.execute();

                // isSuccessful accepts any 2xx status, unlike the JSON methods, which require
                // exactly 200.
                if (response.isSuccessful()) {
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        ResponseBody body = response.body();
                        // A missing body makes checkNotNull throw, which the inner catch reports
                        // as -996.
                        Intrinsics.checkNotNull(body);
                        inputStream = body.byteStream();

                        ResponseBody sizedBody = response.body();
                        Intrinsics.checkNotNull(sizedBody);
                        // Used as the progress denominator. For example, total 10000 and 2048
                        // bytes read gives (int)(2048.0/10000*100) = 20.
                        long total = sizedBody.contentLength();
                        byte[] buffer = new byte[2048];
                        fileOutputStream = new FileOutputStream(saveFile);
                        long currentLen = 0L;
                        int byteRead;

                        // onProgress fires once per chunk read, so the same percentage can be
                        // reported several times.
                        while ((byteRead = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, byteRead);
                            currentLen += (long) byteRead;
                            int currentProgress = (int) (currentLen * 1.0F / total * 100);
                            if (listener != null) {
                                listener.onProgress(currentProgress);
                            }
                        }

                        // Flushed before onSuccess, so the file content is written when success is
                        // reported; the streams are closed afterwards in finally.
                        fileOutputStream.flush();
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    } catch (Exception e) {
                        if (listener != null) {
                            listener.onFailed(-996, StringDecoder.decode(""));
                        }
                    } finally {
                        // Runs on both the success and the failure path of the copy.
                        FileUtils.closeQuietly(inputStream);
                        FileUtils.closeQuietly(fileOutputStream);
                    }
                } else if (listener != null) {
                    // A non-2xx status is reported as -993 with the status code as text.
                    listener.onFailed(-993, String.valueOf(response.code()));
                }
            } catch (Exception e) {
                if (listener != null) {
                    // Failures of execute itself, such as I/O errors and timeouts, become -998
                    // with the exception message appended.
                    listener.onFailed(-998, Intrinsics.stringPlus(StringDecoder.decode(""), e.getMessage()));
                }
            }
        } else if (listener != null) {
            listener.onFailed(-992, AppContextHolder.getContext().getString(R.string.no_network));
        }

    }

    /**
     * Blocking multipart POST. When withFile is set, filePath must name an existing regular file.
     * Every parameter becomes a form field, the signature is added as one more field, and the
     * response must carry code 1 with an object data field. Here tokenProvider is mandatory.
     */
    public static final <T> T uploadForm(
            String url,
            String filePath,
            Function1<? super JSONObject, Unit> paramsBuilder,
            UploadProgressListener progressListener,
            HashMap<String, String> extraHeaders,
            Function1<Object, ? extends T> parser,
            boolean withFile
    ) throws ApiException {
        try {
            // The blank check comes first, so a blank path with withFile set fails before any File
            // is built.
            if (withFile && StringsKt.isBlank(filePath)) {
                throw new ApiException(StringDecoder.decode(""));
            } else {
                // When no file is sent, an empty-path File is a placeholder that is never checked
                // or attached.
                File uploadFile = withFile && !StringsKt.isBlank(filePath) ? new File(filePath) : new File("");
                if (withFile && !uploadFile.exists()) {
                    throw new ApiException(StringDecoder.decode(""));
                } else if (withFile && !uploadFile.isFile()) {
                    throw new ApiException(StringDecoder.decode(""));
                } else if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
                    throw new ApiException(-992, StringDecoder.decode(""));
                } else {
                    // The media type comes from prefix tests on filePath, case-sensitive, with the
                    // first match winning and a default otherwise; this runs even when withFile is
                    // false.
                    String mediaTypeValue = StringsKt.startsWith(filePath, StringDecoder.decode(""), false) ? StringDecoder.decode("") : (StringsKt.startsWith(filePath, StringDecoder.decode(""), false) ? StringDecoder.decode("") : (StringsKt.startsWith(filePath, StringDecoder.decode(""), false) ? StringDecoder.decode("") : (StringsKt.startsWith(filePath, StringDecoder.decode(""), false) ? StringDecoder.decode("") : StringDecoder.decode(""))));
                    MultipartBody.Builder requestBodyBuilder = (new MultipartBody.Builder()).setType(MultipartBody.FORM);
                    JSONObject signedParams = new JSONObject();
                    Function0<? extends JSONObject> provider = commonParamsProvider;
                    if (provider != null) {
                        JSONObject globalParams = (JSONObject) provider.invoke();
                        if (globalParams != null) {
                            signedParams.put(StringDecoder.decode(""), globalParams);
                        }
                    }

                    paramsBuilder.invoke(signedParams);
                    Map<String, String> signatureInput = new HashMap<>();
                    // Each top-level key becomes a form field; nested objects are sent as their
                    // JSON text via toString.
                    Iterator<String> keys = signedParams.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = signedParams.opt(key);
                        String valueText = value == null ? null : value.toString();
                        // A null value is sent and signed as an empty string, so the field and its
                        // signature input always match.
                        if (valueText == null) {
                            valueText = "";
                        }
                        signatureInput.put(key, valueText);
                        // Fields go out in the object's key order, while sign sorts the keys, so
                        // the signature does not depend on field order.
                        requestBodyBuilder.addFormDataPart(key, valueText);
                    }
                    // The signature covers exactly the field strings just added and is appended as
                    // a separate field outside its own input.
                    String signature = sign(signatureInput);
                    requestBodyBuilder.addFormDataPart(StringDecoder.decode(""), signature);
                    // The file part is added after the signature field and is not signed.
                    // ProgressRequestBody reports byte progress, which the callback forwards with
                    // filePath.
                    RequestBody requestBody = withFile ? new ProgressRequestBody(requestBodyBuilder.addFormDataPart(
                            StringDecoder.decode(""),
                            uploadFile.getName(),
                            RequestBody.Companion.create(uploadFile, MediaType.Companion.get(mediaTypeValue))
                    ).build(), (current, total) -> {
                        if (progressListener != null) {
                            progressListener.onProgress(filePath, ((Number) current).longValue(), ((Number) total).longValue());
                        }
                        return Unit.INSTANCE;
                    }) : requestBodyBuilder.build();
                    // Here the tokenProvider input is a prefix plus the package name, not the
                    // payload encoding.
                    String tagInput = Intrinsics.stringPlus(StringDecoder.decode(""), AppContextHolder.getContext().getPackageName());
                    Function1<? super String, String> resolver = tokenProvider;
                    String requestTag = resolver == null ? null : (String) resolver.invoke(tagInput);
                    // A null provider or a null result aborts with an ApiException that has no
                    // explicit code.
                    if (requestTag == null) {
                        throw new ApiException(StringDecoder.decode(""));
                    } else {
                        Request.Builder requestBuilder = new Request.Builder()
                                .url(url)
                                .post(requestBody)
                                .addHeader(StringDecoder.decode(""), requestTag);
                        // addHeader appends, so an extra header with the same name as the token
                        // header adds a second value instead of replacing it.
                        if (extraHeaders != null) {
                            for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
                                requestBuilder.addHeader(entry.getKey(), entry.getValue());
                            }
                        }

                        Request request = requestBuilder.build();
                        // A new client is built per call but shares HttpUtils' dispatcher;
                        // retryOnConnectionFailure lets OkHttp retry failed connections.
                        Call call = (new OkHttpClient.Builder())
                                .dispatcher(HttpUtils.dispatcher())
                                .connectTimeout(30L, TimeUnit.SECONDS)
                                .writeTimeout(30L, TimeUnit.SECONDS)
                                .readTimeout(30L, TimeUnit.SECONDS)
                                .retryOnConnectionFailure(true)
                                .build()
                                .newCall(request);
                        Response response;

                        try {
                            // A 0/0 progress call marks the start before any bytes are sent, even
                            // when no file is attached.
                            if (progressListener != null) {
                                progressListener.onProgress(filePath, 0L, 0L);
                            }

                            response = call.execute();
                        } catch (Exception e) {
                            // Any execute failure becomes -999, and the original message is
                            // dropped.
                            throw new ApiException(-999, StringDecoder.decode(""));
                        }

                        if (!response.isSuccessful()) {
                            throw new ApiException(-993, String.valueOf(response.code()));
                        } else {
                            ResponseBody body = response.body();
                            // A successful status without a body is reported like a failed status,
                            // as -993.
                            if (body == null) {
                                throw new ApiException(-993, String.valueOf(response.code()));
                            } else {
                                FilterInputStream result = new BodyInputStream(body.byteStream());
                                InputStream inputStream;
                                // The body is decompressed here when HttpUtils.isGzip reports a
                                // gzip response; otherwise it is read as is.
                                if (HttpUtils.isGzip(response)) {
                                    inputStream = new GZIPInputStream(result);
                                } else {
                                    inputStream = result;
                                }

                                byte[] responseBytes = StreamUtils.readBytes(inputStream);
                                // The charset name is decoded at runtime, not taken from
                                // Charsets.UTF_8 as in the JSON methods.
                                String responseText = responseBytes != null ? new String(responseBytes, Charset.forName(StringDecoder.decode(""))) : null;
                                if (responseText == null) {
                                    throw new ApiException(-997, StringDecoder.decode(""));
                                } else {
                                    // A JSONException here is not mapped to a local code and
                                    // reaches the caller unchanged through sneakyThrow.
                                    JSONObject bodyObject = new JSONObject(responseText);
                                    int code = bodyObject.optInt(StringDecoder.decode(""));
                                    bodyObject.optLong(StringDecoder.decode(""));
                                    // Unlike the JSON methods, code 44007 posts no event here.
                                    if (code != 1) {
                                        throw new ApiException(code, bodyObject.optString(StringDecoder.decode("")));
                                    } else {
                                        // optJSONObject returns null for a missing field and for
                                        // an array or primitive, so all of these give -994, and no
                                        // server token is injected.
                                        JSONObject data = bodyObject.optJSONObject(StringDecoder.decode(""));
                                        if (data == null) {
                                            throw new ApiException(-994, StringDecoder.decode(""));
                                        } else {
                                            T output = parser.invoke(data);
                                            if (output == null) {
                                                throw new ApiException(-994, StringDecoder.decode(""));
                                            } else {
                                                return output;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Applies defaults selected by bits of mask before delegating: 8 clears progressListener, 16
     * clears extraHeaders, 64 forces withFile to true. Other bits and marker are ignored. For
     * example, mask 24 nulls both the listener and the headers and keeps withFile as passed.
     */
    public static Object uploadFormWithDefaults(String url, String filePath, Function1 paramsBuilder, UploadProgressListener progressListener, HashMap extraHeaders, Function1 parser, boolean withFile, int mask, Object marker) throws ApiException {
        if ((mask & 8) != 0) {
            progressListener = null;
        }

        if ((mask & 16) != 0) {
            extraHeaders = null;
        }

        if ((mask & 64) != 0) {
            withFile = true;
        }

        return uploadForm(url, filePath, paramsBuilder, progressListener, extraHeaders, parser, withFile);
    }

    /**
     * Replaces the provider for all later requests; passing null stops the common block from being
     * added.
     */
    public static final void setCommonParamsProvider(Function0<? extends JSONObject> provider) {
        commonParamsProvider = provider;
    }

    /**
     * Replaces the provider for all later calls. Null drops the token header in the JSON methods
     * and makes uploadForm throw.
     */
    public static final void setTokenProvider(Function1<? super String, String> provider) {
        tokenProvider = provider;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    static {
        StringDecoder.decode("");
        // Runs once at class load, before any call to sign can read SIGN_KEY.
        SIGN_KEY = StringDecoder.decode("");
        new HashMap<>();
    }
}
