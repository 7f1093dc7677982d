/*
 * A Dagger module that supplies the application context, an analytics instance obtained from that
 * context and a scheduler provider. The analytics binding depends on the context binding declared
 * just above it.
 */
package com.ixrotix.hungrysd17.common.di

import android.app.Application
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.basic.util.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class AppModule {

    @Provides
    fun provideAppContext(app: Application): Context = app.applicationContext

    @Provides
    fun provideAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    @Provides
    fun provideSchedulerProvider(): BaseSchedulerProvider = SchedulerProvider()
}
