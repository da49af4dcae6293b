/*
 * Hilt object module for application-wide singletons: the local repository over the Room DAO, a
 * shared Gson and the coroutine context.
 */
package com.calsavia.socienta.di

import com.calsavia.socienta.data.local.dao.DynamicRequestDao
import com.calsavia.socienta.data.local.repository.LocalRepository
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * The DAO comes from DatabaseModule, so the repository and its DAO each exist once for the
     * whole app.
     */
    @Singleton
    @Provides
    fun provideLocalRepository(dynamicRequestDao: DynamicRequestDao): LocalRepository =
        LocalRepository(dynamicRequestDao)

    /**
     * One default-configured Gson shared by all users.
     */
    @Singleton
    @Provides
    fun provideGsonObject(): Gson = Gson()

    /**
     * View models set LiveData values inside launch, so their coroutines run on the main thread.
     */
    @Singleton
    @Provides
    fun provideCoroutineContext(): CoroutineContext = Dispatchers.Main
}
