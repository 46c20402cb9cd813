/*
 * Builds and hands out the app's network stack: one shared OkHttpClient, plus Retrofit instances
 * for the CMS, cache and app backends, each exposing a service interface.
 * provideOkHttpClient(context) must run first with a non-null context; it stores that context and
 * builds the client under a lock. Each Retrofit is created on first use and takes whatever client
 * exists at that moment, so using a service before the client is built fails with
 * IllegalStateException.
 */
package com.example.appshell

import android.content.Context

import com.example.appshell.net.OkHttpClientManager
import com.example.appshell.net.ServerTypeInterceptor
import com.example.appshell.net.api.BackendService
import com.example.appshell.net.api.CacheServices
import com.example.appshell.net.api.CmsService
import com.example.appshell.net.api.CoroutinesCallAdapterFactory
import com.example.appshell.net.api.TurnInterceptor
import com.example.appshell.topics.net.ErrorResponseInterceptor
import com.example.appshell.utils.SslUtils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor

import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * this module is used to provide all generate services
 *
 * it should be easy to change a service's implementation here
 */
object ServiceLocator {

    /**
     * Created on first access; throws if provideOkHttpClient has not yet been given a context.
     */
    val cmsService: CmsService by lazy { cmsRetrofit.create(CmsService::class.java) }

    /**
     * Captures the client at creation, so a client rebuilt later by another
     * provideOkHttpClient(context) call is not seen here.
     */
    internal val cmsRetrofit: Retrofit by lazy {
        Retrofit.Builder().client(provideOkHttpClient())
            .baseUrl("https://cms.store.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutinesCallAdapterFactory())
                .build()
    }
    val cacheService: CacheServices by lazy { cacheRetrofit.create(CacheServices::class.java) }

    /**
     * Wraps providerRetrofit lazily, so the Retrofit it uses is fixed after the first access.
     */
    val backendService: BackendService by lazy { providerRetrofit().create(BackendService::class.java) }

    private var mClient: OkHttpClient? = null
    private var mRetrofit: Retrofit? = null
    /**
     * Set only by provideOkHttpClient with a non-null context; reading it earlier through
     * providerContext throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    internal val cacheRetrofit: Retrofit by lazy {
        Retrofit.Builder().client(provideOkHttpClient())
            .baseUrl("https://cache.store.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutinesCallAdapterFactory())
                .build()
    }
    fun providerContext(): Context {
        return this.context
    }

    /**
     * Serialises client builds and context writes, so concurrent callers cannot interleave two
     * builds.
     */
    private val lock = Any()

    /**
     * Returns mRetrofit when set; otherwise builds a Retrofit for the app backend on the current
     * shared client.
     */
    internal fun providerRetrofit(): Retrofit = if (mRetrofit == null) {
        Retrofit.Builder().client(provideOkHttpClient())
            .baseUrl("https://app.store.example/store/api/callApi/sendPostV3/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(CoroutinesCallAdapterFactory())
                .build()
    } else mRetrofit!!

    /**
     * Called without a context, it only returns the existing client; called with a context, it
     * replaces the client with a freshly built one.
     */
    fun provideOkHttpClient(context: Context? = null): OkHttpClient {
        synchronized(lock) {
            if (context != null) this@ServiceLocator.context = context
            if (context != null) {
                // Cookies are cached in memory and persisted through SharedPreferences, so
                // sessions survive app restarts.
                val cookiejar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
                // Application interceptors run in the order added, each seeing the request as
                // passed on by the ones before it; connect, read and write each time out after 20
                // seconds.
                mClient = OkHttpClient.Builder()
                        .addInterceptor(Interceptor { chain -> chain.proceed(chain.request()) })
                        .addInterceptor(TurnInterceptor())
                        .addInterceptor(ServerTypeInterceptor())
                        .addInterceptor(ErrorResponseInterceptor())
                        .addInterceptor(OkHttpClientManager.INTERCEPTOR)
                        .addInterceptor(com.example.appshell.net.ServerRedirect())
                        .sslSocketFactory(SslUtils.createSSLSocketFactory())
                        .connectTimeout(20,TimeUnit.SECONDS)
                        .readTimeout(20,TimeUnit.SECONDS)
                        .writeTimeout(20,TimeUnit.SECONDS)
                        .hostnameVerifier(HostnameVerifier { hostname, session ->
                            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                        })
                        .cookieJar(cookiejar)
                        .build()
            }
            // mClient is null here only if no call has yet passed a context.
            return mClient ?: throw IllegalStateException("OkHttpClient Is Not Created {using context to create}")
        }
    }
}
