package app.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dorvetix.PlantDetector
import identifier.PlantIdentifier
import javax.inject.Singleton

/**
 * The on-device plant identifier; MainActivity loads its models once TFLite is ready.
 */
@Module
@InstallIn(SingletonComponent::class)
object IdentifierModule {
    @Provides
    @Singleton
    fun plantIdentifier(@ApplicationContext context: Context): PlantIdentifier = PlantDetector(context)
}
