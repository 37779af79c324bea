/*
 * Builds one shared Retrofit instance whose OkHttp client sends every call to the configured
 * server and rewrites JSON POST traffic. Two interceptors run in the order they are added: the
 * first swaps in the scheme, host and port from ServerConfig, and then signRequest merges app and
 * device details into the JSON body, replaces it with the bytes SignedRequest produces, adds a
 * signature query parameter and passes the reply through decryptResponse. Requests that fail any
 * of signRequest's checks go on unchanged, and their replies are not inflated.
 */
package app.net.api

import android.content.Context
import android.os.Build
import app.io.core.AppContextHolder
import app.io.core.util.DateUtils
import app.io.core.util.AndroidIds
import app.io.core.util.Mcc
import app.io.counting.CountingInputStream
import app.adapter.list.bind.api.ServerConfig
import app.wallpaper.util.InflateUtils
import app.wallpaper.util.HashUtils
import app.wallpaper.util.SignedRequest
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.nio.charset.Charset
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class SignedApiClient {
    companion object Holder {
        /**
         * The SYNCHRONIZED lazy builds the client once, even when several threads read instance at
         * the same time.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SignedApiClient() }
        val instance: SignedApiClient by lazyInstance
    }

    /**
     * toServer replaces the scheme, host and port on every call, so the base URL here only
     * supplies the /api/ path prefix.
     */
    val retrofit: Retrofit
    private val clientBuilder = OkHttpClient.Builder()
    private val charset: Charset

    init {
        clientBuilder.connectTimeout(15, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(20, TimeUnit.SECONDS)
        clientBuilder.readTimeout(20, TimeUnit.SECONDS)
        // The server setting (read at each request) answers in place of the hosts that the calls name.
        clientBuilder.addInterceptor { chain -> chain.proceed(toServer(chain.request())) }
        // This interceptor is added after the routing one, so it sees the already rerouted URL.
        clientBuilder.addInterceptor { chain -> signRequest(chain) }

        val gson = GsonBuilder().setLenient().create()
        // Retrofit tries converter factories in the order they are added, so String types are
        // handled as plain text before Gson sees them.
        retrofit = Retrofit.Builder().client(clientBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://api.example/api/").build()
        charset = Charset.forName("UTF-8")
    }

    private fun toServer(request: Request): Request {
        // The URL is parsed on every call, so a changed setting applies to the next request;
        // toHttpUrl throws IllegalArgumentException if the setting is not a valid http or https
        // URL.
        val server = ServerConfig.getBaseUrl().toHttpUrl()
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return request.newBuilder().url(url).build()
    }

    // Adds the "host", "network" and "system" sections describing the app and device.
    @Throws(JSONException::class)
    private fun fillRequestInfo(ctx: Context, obj: JSONObject) {
        val metrics = ctx.resources.displayMetrics

        val host = JSONObject()
        host.put("appID", AppContextHolder.appId())
        host.put("channelId", AppContextHolder.channelId())
        host.put("clientId", AppContextHolder.clientId())
        host.put("installTime", AppContextHolder.installTime())
        host.put("packageName", "com.example.app")
        host.put("updateTime", AppContextHolder.updateTime())
        host.put("versionCode", -1)
        host.put("versionName", "")

        obj.put("host", host)
        obj.put("network", JSONObject())

        val system = JSONObject()
        system.put("androidId", AndroidIds.androidId(ctx))
        system.put("clientTime", DateUtils.formatTime(Date(), "yyyyMMddHHmmss"))
        // rawOffset is the zone's standard offset in milliseconds, without daylight saving; for
        // UTC+2 it is 7200000.
        system.put("localZone", TimeZone.getDefault().rawOffset)
        system.put("locale", Locale.getDefault().toString())
        system.put("mcc", Mcc.mcc(ctx))
        system.put("osVersion", Build.VERSION.RELEASE)
        system.put("sdkLevel", Build.VERSION.SDK_INT)
        system.put("screenWidth", metrics.widthPixels)
        system.put("screenHeight", metrics.heightPixels)
        obj.put("system", system)
    }

    // Rewrites UTF-8 JSON POST bodies: adds request info, encodes the body and
    // appends a signature of the plain JSON as a query parameter.
    private fun signRequest(chain: Interceptor.Chain): Response {
        val src = chain.request()
        // A body is rewritten only when the request is a POST and the body's content type declares
        // a charset.
        if (!"POST".equals(src.method, ignoreCase = true)) {
            return chain.proceed(src)
        }
        val body = src.body ?: return chain.proceed(src)
        val type = body.contentType() ?: return chain.proceed(src)
        val cs = type.charset() ?: return chain.proceed(src)
        // contains is true for UTF-8 itself; a content type such as application/json with no
        // charset parameter already returned above.
        if (!cs.contains(charset)) {
            return chain.proceed(src)
        }
        val buffer = Buffer()
        body.writeTo(buffer)
        val content = buffer.readString(cs)

        // A body that is not a JSON object throws JSONException out of the interceptor instead of
        // falling back to the original request.
        val obj = JSONObject(content)
        fillRequestInfo(AppContextHolder.getContext(), obj)
        buffer.close()

        // The signature covers the merged JSON text, which is the same text serialized again below
        // as the SignedRequest input.
        val w = obj.toString().toByteArray(Charsets.UTF_8)
        val hmac = HashUtils.sign(w)
        val bytes = obj.toString().toByteArray(Charset.forName("UTF-8"))

        val bean = SignedRequest(bytes)
        // prepare and then finish are called before toBytes reads the result.
        bean.prepare()
        bean.finish()
        val encodedBody = bean.toBytes()?.toRequestBody("application/octet-stream;charset=utf-8".toMediaType())
        // The URL builder percent-encodes the signature as the value of the rehcnual query
        // parameter.
        val url = src.url.newBuilder()
            .addQueryParameter("rehcnual", hmac).build()
        // If SignedRequest yields no bytes, the original request is sent without the signature and
        // its reply is returned uninflated.
        encodedBody ?: return chain.proceed(src)
        val next = src.newBuilder().url(url).post(encodedBody).build()
        var response = chain.proceed(next)
        response = decryptResponse(response)
        return response
    }

    private fun decryptResponse(response: Response): Response {
        // The whole reply body is read and replaced by the inflated bytes, whatever the status
        // code, so the original body stream is used up here.
        val bytes = InflateUtils.inflate(CountingInputStream(response.body?.byteStream()))
        val body = bytes.toResponseBody("application/octet-stream".toMediaType())
        return response.newBuilder().body(body).build()
    }

}
