package com.renvolix.smth

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import unnamed.NetworkDebugger
import unnamed.UserMapper
import unnamed.WapRepository
import unnamed.WapRequestGateway
import unnamed.WebImageSessionStore

/**
 * The launcher activity: builds the app's services (under the profile prefix "smth") and its view
 * model, keeps the session loop running while it is started, and shows the root in the app theme.
 */
class MainActivity : ComponentActivity() {
    private val viewModel: AppViewModel by viewModels {
        viewModelFactory {
            initializer {
                val wapSession = UserMapper(applicationContext, "smth")
                val apiClient = WapRequestGateway(session = wapSession).withRecorder(NetworkDebugger.getOrCreate(applicationContext))
                AppViewModel(
                    application,
                    apiClient,
                    WapRepository(apiClient),
                    wapSession,
                    WebImageSessionStore.getOrCreate(applicationContext, "smth"),
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The image loaders (the preview's and the posts') fetch through the app's HTTP client, which reaches the forum stand-in when set.
        coil.Coil.setImageLoader(coil.ImageLoader.Builder(applicationContext).callFactory(okhttp3.Call.Factory { unnamed.HttpClients.create().newCall(it) }).build())
        coil3.SingletonImageLoader.setUnsafe(coil3.ImageLoader.Builder(applicationContext).components { add(coil3.network.okhttp.OkHttpNetworkFetcherFactory(callFactory = { unnamed.HttpClients.create() })) }.build())
        observeSessionInForeground(viewModel)
        setContent { AppRoot(viewModel) }
    }
}
