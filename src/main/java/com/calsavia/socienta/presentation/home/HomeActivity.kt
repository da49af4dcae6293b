package com.calsavia.socienta.presentation.home

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.databinding.DataBindingUtil
import com.calsavia.socienta.data.local.repository.LocalRepository
import com.calsavia.socienta.databinding.ActivityHomeBinding
import com.calsavia.socienta.dubai_south.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The home of a signed-in resident, where the start and auth flow ends (SplashActivity,
 * VerificationFragment, FirstInteractionFragment and LogInFragment open it and finish). This is
 * the part the auth flow and the fragments' progress bar use; the home screens themselves are
 * not in it yet.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {
    @Inject
    lateinit var localRepository: LocalRepository

    lateinit var binding: ActivityHomeBinding

    /**
     * Set by ProgressBarFragments while a hosted fragment shows homeActivityProgressBar.
     */
    var progressBarFlag = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
    }

    fun setStatusBarColor(color: Color) {
        window.statusBarColor = color.toArgb()
    }
}
