/*
 * Hosts the auth navigation graph in a Hilt-injected activity and wires a hidden toolbar, a locked
 * drawer and a navigation view to one NavController. onCreate must inflate the data-binding layout
 * before it looks up the nav host and views. It then attaches listeners, and every destination
 * change hides the progress bar, re-enables touches and copies the destination label into the
 * toolbar title. progressBarFlag is shared state: the destination listener clears it, and onResume
 * shows the progress bar again while it is set. A logout button, toggled by the user icon, clears
 * all preferences and restarts this activity.
 */
package com.calsavia.socienta.presentation.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController

import com.calsavia.socienta.databinding.ActivityAuthBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.utils.PreferenceManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class AuthActivity : Hilt_AuthActivity() {
    lateinit var binding: ActivityAuthBinding
    private var appBarConfiguration: AppBarConfiguration? = null
    lateinit var drawerLayout: DrawerLayout
    /**
     * Public flag that onResume reads to show the progress bar again; the destination listener
     * resets it to false.
     */
    var progressBarFlag = false
    private lateinit var mDrawerToggle: ActionBarDrawerToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.my_primary)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth)
        val navController = findNavController(R.id.my_nav_host_fragment)
        val toolbar: Toolbar = binding.toolbar
        toolbar.visibility = View.GONE
        setSupportActionBar(toolbar)
        drawerLayout = binding.authDrawerLayout
        mDrawerToggle =
            object : ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
            ) {
                // Hides the logout button whenever the drawer moves, so the button does not stay
                // shown while the drawer slides.
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    binding.logoutButton.visibility = View.GONE
                    super.onDrawerSlide(drawerView, slideOffset)
                }
            }
        binding.authNavViewUserIcon.setOnClickListener {
            // Only GONE becomes VISIBLE; any other state, including INVISIBLE, becomes GONE.
            binding.logoutButton.visibility =
                if (binding.logoutButton.visibility == View.GONE) View.VISIBLE else View.GONE

        }
        binding.logoutButton.setOnClickListener {
            // Wipes stored preferences, then starts a fresh AuthActivity and finishes this one, so
            // the old instance leaves the back stack.
            PreferenceManager.getInstance().clearAll()
            startActivity(Intent(this@AuthActivity, AuthActivity::class.java))
            finish()
        }
        drawerLayout.addDrawerListener(mDrawerToggle)
        drawerLayout.drawerElevation = 0f
        // Locked closed, so a swipe cannot open the drawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val navGraph = navController.graph
        appBarConfiguration =
            AppBarConfiguration.Builder(navGraph)
                .setOpenableLayout(drawerLayout)
                .setFallbackOnNavigateUpListener { false }
                .build()
        NavigationUI.setupActionBarWithNavController(
            this, navController,
            drawerLayout
        )
        setupActionBarWithNavController(navController)
        val navView = binding.authNavView
        NavigationUI.setupWithNavController(navView, navController)
        // Runs on every navigation, including the first destination. Clearing FLAG_NOT_TOUCHABLE
        // restores touch input if it was blocked during loading.
        navController.addOnDestinationChangedListener { controller, destination, _ ->
            toolbar.setNavigationIcon(R.drawable.back_arrow_main_white)
            binding.authActivityProgressBar.visibility = View.GONE
            progressBarFlag = false
            this@AuthActivity.window?.clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            setScreenName(destination, controller)
        }
        toolbar.textAlignment = View.TEXT_ALIGNMENT_CENTER
        mDrawerToggle.syncState()
        // Kotlin's nullable equals returns false for a missing extra, so only an exact,
        // case-sensitive "fi" opens the first-interaction screen.
        if(intent?.getStringExtra("nav").equals("fi",false)){
            findNavController(R.id.my_nav_host_fragment).navigate(R.id.firstInteractionFragment)
        }
    }

    private fun setScreenName(destination: NavDestination, controller: NavController) {
        binding.toolbarTitle.text = destination.label
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.my_nav_host_fragment)
        // At the graph's start destination this asks the drawer to open; elsewhere it pops the
        // navigation stack.
        return NavigationUI.navigateUp(navController, drawerLayout)
    }

    override fun onResume() {
        // Runs before super.onResume, so a pending loading state is shown again after the activity
        // is paused and resumed.
        if (progressBarFlag)
            binding.authActivityProgressBar.visibility = View.VISIBLE
        super.onResume()
    }
}
