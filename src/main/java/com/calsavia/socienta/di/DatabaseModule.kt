/*
 * Builds the app's single Room database from the application context and exposes its
 * DynamicRequestDao, both as singletons.
 */
package com.calsavia.socienta.di

import android.content.Context
import androidx.room.Room
import com.calsavia.socienta.data.local.LocalDatabase
import com.calsavia.socienta.data.local.dao.DynamicRequestDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * The application context keeps the database independent of any activity's lifetime. build()
     * creates the database object, and Room opens the file on first use.
     */
    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): LocalDatabase =
        Room.databaseBuilder(context, LocalDatabase::class.java, LocalDatabase.DATABASE_NAME).build()

    @Singleton
    @Provides
    fun provideDynamicRequestDao(database: LocalDatabase): DynamicRequestDao =
        database.dynamicRequestDao()
}
