/*
 * Hilt module with one @Provides function per list adapter, each building a fresh adapter from its
 * no-argument constructor. Installing it in both ActivityComponent and ViewModelComponent lets
 * activities, the fragments inside them and view models all inject these types. Nothing here is
 * scoped, so a view model and the fragment that shows it receive different adapter instances, and
 * filling one does not fill the other.
 */
package com.calsavia.socienta.di

import com.calsavia.socienta.presentation.auth.properties.PropertiesAdapter
import com.calsavia.socienta.presentation.auth.units_list.UnitsListAdapter
import com.calsavia.socienta.presentation.home.countries.CountryAdapter
import com.calsavia.socienta.presentation.home.lost_and_found.items.LostAndFoundItemsAdapter
import com.calsavia.socienta.presentation.home.move_in.ResidentAdapter
import com.calsavia.socienta.presentation.home.move_in.UnknownFilesAdapter
import com.calsavia.socienta.presentation.home.payment_screen.InstallmentPlansAdapter
import com.calsavia.socienta.presentation.home.payment_screen.payment_schedule.PaymentScheduleAdapter
import com.calsavia.socienta.presentation.home.requests_comments_list.RequestCommentsAdapter
import com.calsavia.socienta.presentation.home.type_of_work.TypeOfWorkAdapter
import com.calsavia.socienta.utils.FileAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ViewModelComponent

/**
 * The list adapters that fragments (activity component) and view models (view model component)
 * are injected with. Unscoped: every injected field gets its own adapter, so a screen with three
 * file lists holds three FileAdapters.
 */
@Module
@InstallIn(ActivityComponent::class, ViewModelComponent::class)
class AdapterModule {

    @Provides
    fun provideUnknownFilesAdapter(): UnknownFilesAdapter = UnknownFilesAdapter()

    /**
     * Dagger allows one binding per type in a component, so a second provider for FileAdapter in
     * either component would fail the build as a duplicate.
     */
    @Provides
    fun provideFileAdapter(): FileAdapter = FileAdapter()

    @Provides
    fun provideTypeOfWorkAdapter(): TypeOfWorkAdapter = TypeOfWorkAdapter()

    @Provides
    fun provideCommentAdapter(): RequestCommentsAdapter = RequestCommentsAdapter()

    @Provides
    fun provideUnitsAdapter(): UnitsListAdapter = UnitsListAdapter()

    @Provides
    fun providePropertiesAdapter(): PropertiesAdapter = PropertiesAdapter()

    @Provides
    fun provideResidentAdapter(): ResidentAdapter = ResidentAdapter()

    @Provides
    fun provideCountryAdapter(): CountryAdapter = CountryAdapter()

    @Provides
    fun provideInstallmentPlansAdapter(): InstallmentPlansAdapter = InstallmentPlansAdapter()

    @Provides
    fun provideLostAndFoundItemsAdapter(): LostAndFoundItemsAdapter = LostAndFoundItemsAdapter()

    @Provides
    fun providePaymentScheduleAdapter(): PaymentScheduleAdapter = PaymentScheduleAdapter()
}
