package com.calsavia.socienta.presentation.home

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import com.calsavia.socienta.data.local.repository.LocalRepository
import com.calsavia.socienta.data.remote.responses.ClientInfo
import com.calsavia.socienta.databinding.ActivityHomeBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.home.welcome_screen.HomeViewModel
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The home of a signed-in resident, where the start and auth flow ends (SplashActivity,
 * VerificationFragment, FirstInteractionFragment and LogInFragment open it and finish). It hosts
 * the home's navigation graph, which starts on the welcome screen (the Compose home with its own
 * bars); the other screens get the toolbar (toolbar2), titled with their label, where they show
 * their open-with, save, download or share icon. The side list holds the person's clients; a tap
 * makes that client current and tells the listener the welcome screen sets.
 * SplashActivity forwards the launch extras of a notification or a dynamic link (has_action,
 * type, request_id, unit_id, requestType, refType, d_request_id, d_requestType, d_type); nothing
 * routes them yet.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity(), AccountIconAdapter.ItemListener {
    @Inject
    lateinit var localRepository: LocalRepository

    lateinit var binding: ActivityHomeBinding

    /**
     * Set by ProgressBarFragments while a hosted fragment shows homeActivityProgressBar.
     */
    var progressBarFlag = false

    private val viewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        ActivityViewModelStoreProducer(this),
        ActivityViewModelFactoryProducer(this),
        ActivityCreationExtrasProducer(null, this)
    )

    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration
    private val accountIconAdapter = AccountIconAdapter()
    private var clientChangeListener: ItemClientChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        navController = findNavController(R.id.home_nav_host_fragment)
        setSupportActionBar(binding.toolbar2)
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener(AppBarConfigurationDefault))
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)
        // The title shows once, in toolbar_title (where the screens write theirs), not as the bar's own.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Each screen starts with a bare toolbar: its title is the destination's label, the icons
        // are hidden until the screen shows its own, and no loading state carries over.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbar2.visibility =
                if (destination.id == R.id.welcomeScreenFragment) View.GONE else View.VISIBLE
            binding.toolbarTitle.text = destination.label
            binding.openWithIcon.visibility = View.GONE
            binding.saveIcon.visibility = View.GONE
            binding.downloadButton.visibility = View.GONE
            binding.shareIcon.visibility = View.GONE
            binding.homeActivityProgressBar.visibility = View.GONE
            progressBarFlag = false
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

        setUpClients()
        accountIconAdapter.setListener(this)
        binding.homeAccountsList.adapter = accountIconAdapter
        accountIconAdapter.submitList(ContactManager.getAvailableClients().toList())
        binding.homeDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        viewModel.fetchMyDocs()
    }

    /**
     * The clients of the person's contacts (each contact's client and client name), one entry per
     * client, become ContactManager's available clients; each contact keeps its own as clientInfo.
     */
    private fun setUpClients() {
        val clients = LinkedHashMap<String, ClientInfo>()
        ContactManager.getAvailableContacts().forEach { contact ->
            val id = contact.contactResponse?.client
            if (!id.isNullOrBlank()) {
                val client = clients.getOrPut(id) {
                    ClientInfo(id = id, name = contact.contactResponse?.clientName.orEmpty())
                }
                contact.clientInfo = client
            }
        }
        ContactManager.setAvailableClients(ArrayList(clients.values))
    }

    fun setClientChangeListener(listener: ItemClientChangedListener) {
        clientChangeListener = listener
    }

    override fun onIconClicked(item: ClientInfo) {
        PreferenceManager.getInstance().putString("CLIENT_ID", item.id)
        ContactManager.setCurrentContactByClient(item.id)
        binding.homeDrawerLayout.closeDrawers()
        clientChangeListener?.onClientChangedClicked(item)
    }

    fun setStatusBarColor(color: Color) {
        window.statusBarColor = color.toArgb()
    }

    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp()

    override fun onResume() {
        // Shows the bar again if loading was still flagged when the activity paused.
        if (progressBarFlag)
            binding.homeActivityProgressBar.visibility = View.VISIBLE
        super.onResume()
    }
}
