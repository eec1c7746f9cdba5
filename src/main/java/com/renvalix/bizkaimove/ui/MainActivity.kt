/*
 * Runs the main screen: a drawer, a toolbar with notification and add-route menu items, and a
 * bottom bar bound to the NavHostFragment. onCreate only inflates the layout, registers the back
 * handler and installs the toolbar. The wiring that needs the two lateinit menu items (navigation
 * listeners, badge observer, REBIRTH handling) runs later, from onCreateOptionsMenu. Back closes
 * the drawer first, sends the road cameras screen to the roads screen, and otherwise pops the
 * stack, asking before exit when nothing is left to pop. The bell's icon follows the view model's
 * notification count, which is fetched again on onRestart.
 */
package com.renvalix.bizkaimove.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.databinding.ActivityMainBinding
import com.renvalix.bizkaimove.ui.notifications.NotificationActivity
import com.renvalix.bizkaimove.ui.notifications.viewModels.NotificationsViewModel
import com.renvalix.bizkaimove.ui.routes.addRoute.AddRouteActivity
import com.renvalix.bizkaimove.ui.side.SideActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding

    private val notificationsViewModel: NotificationsViewModel by viewModel()

    /**
     * Both items are assigned only in onCreateOptionsMenu; setBadge and setNavigation dereference
     * them, so they must not run earlier.
     */
    private lateinit var notificationMenu: MenuItem
    private lateinit var addMenu: MenuItem

    /**
     * Enabled from creation, so it handles every back press and the activity is never finished by
     * default back handling; leaving goes through the exit dialog.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {

            when {
                binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> {
                    binding.drawerLayout.closeDrawers()
                }
                else -> {

                    val navController = Navigation.findNavController(
                        this@MainActivity,
                        binding.fragment.id
                    )

                    when (navController.currentDestination?.id) {
                        R.id.dest_cameras_road_fragment -> {
                            // Navigates by the action instead of popping, so back from the cameras
                            // screen always lands on the roads screen whatever came before it.
                            navController.navigate(R.id.action_cameras_road_to_roads_new)
                            Log.d("LOG1", "CamerasRoad -> back")
                        }
                        else -> {
                            // Caso general haremos un pop
                            var result = false
                            // On the start destination there is no previous entry, so result stays
                            // false and the exit dialog appears instead of an empty stack.
                            if (navController.previousBackStackEntry != null) {
                                // Pops the current destination inclusively without saving its
                                // state; on the start destination nothing is popped.
                                result = navController.popBackStack(
                                    navController.currentDestination!!.id,
                                    true,
                                    false
                                )
                            }

                            // Si no ha habido resultado salimos
                            if (!result) {
                                // The negative button has an empty listener; the button click only
                                // closes the dialog and the user stays on the screen.
                                Log.d("LOG2", "Salimos")
                                // Creamos el diálogo de salida
                                MaterialAlertDialogBuilder(this@MainActivity)
                                    .setTitle(getString(R.string.dialog_exit_title))
                                    .setMessage(getString(R.string.dialog_exit_message))
                                    .setPositiveButton(getString(R.string.dialog_exit_yes)) { _, _ ->
                                        finish()
                                    }
                                    .setNegativeButton(getString(R.string.dialog_exit_no)) { _, _ ->
                                    }
                                    .show()
                            } else {
                                Log.d("LOG2", "Sacar elem de la pila")
                            }
                        }
                    }


                }
            }
        }
    }

    private fun setObservers() {
        // Runs on every onCreateOptionsMenu: the previous observer goes first, so they don't pile up.
        notificationsViewModel.notificationsSize.removeObservers(this)
        notificationsViewModel.notificationsSize.observe(this) {
            // A count of 3 shows the red circle icon; a count of 0 shows the plain one.
            setBadge(it > 0)
        }
    }

    /**
     * The title is hidden and the home button enabled; the drawer toggle set in setNavigation then
     * draws its own icon there.
     */
    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setNavigation() {
        val actionbarToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // As a drawer listener the toggle's icon follows the drawer's slide; syncState matches it
        // to the drawer's current open or closed state.
        binding.drawerLayout.addDrawerListener(actionbarToggle)
        actionbarToggle.syncState()


        // All three entries start SideActivity; they differ only in extras: none, "TERMS" set
        // true, or "EMERGENCY" set true.
        binding.menuItemInfoMenu.setOnClickListener {
            val intent = Intent(this, SideActivity::class.java)
            startActivity(intent)
        }
        binding.menuItemTermsMenu.setOnClickListener {
            val intent = Intent(this, SideActivity::class.java)
            intent.putExtra("TERMS", true)
            startActivity(intent)
        }
        binding.buttonEmergencyButton.setOnClickListener {
            val intent = Intent(this, SideActivity::class.java)
            intent.putExtra("EMERGENCY", true)
            startActivity(intent)
        }

        val navView: BottomNavigationView = binding.bottomNavigation
        // The cast throws if the view with id fragment is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        val navController: NavController = navHostFragment.navController

        // Notifications stay visible on every destination; the add item depends on the flag, e.g.
        // true on the roads screen shows it, false elsewhere hides it.
        val itemVisible: (Boolean) -> Unit = {
            setNotificationsVisibility(true)

            when (it) {
                true -> {
                    setAddVisibility(true)
                }
                else -> {
                    setAddVisibility(false)
                }
            }
        }

        // On each destination change: menu items adjusted, action bar hidden only on the road
        // cameras screen, and the drawer closed so a choice made from it leaves it shut.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            itemVisible(destination.id == R.id.dest_roads_new_fragment)

            when (destination.id) {
                R.id.dest_cameras_road_fragment -> supportActionBar?.hide()
                else -> supportActionBar?.show()
            }

            binding.drawerLayout.closeDrawers()
        }

        // Bottom bar item ids are destination ids, which is why isSettingsSelected and getExtras
        // can look up dest_settings_fragment in the bottom menu.
        navView.setupWithNavController(navController)

        // Returning true marks the click as consumed.
        notificationMenu.setOnMenuItemClickListener {
            val notificationIntent = Intent(this, NotificationActivity::class.java)
            startActivity(notificationIntent)
            true
        }

        addMenu.setOnMenuItemClickListener {
            val intentRoutes = Intent(this, AddRouteActivity::class.java)
            startActivity(intentRoutes)
            true
        }
    }

    /**
     * The default false gives the plain icon until the observer delivers a count.
     */
    private fun setBadge(isVisible: Boolean = false) {
        val icon = when (isVisible) {
            true -> R.drawable.ic_notifications_circle_red
            else -> R.drawable.ic_notifications_circle
        }

        notificationMenu.icon = ContextCompat.getDrawable(this, icon)
    }

    /**
     * True only when the bottom bar's checked item is the settings one.
     */
    private fun isSettingsSelected(): Boolean {
        val bottomMenu = binding.bottomNavigation.menu

        for (i in 0 until bottomMenu.size()) {
            val item = bottomMenu.getItem(i)
            if (item.isChecked && item.itemId == R.id.dest_settings_fragment) {
                return true
            }
        }

        return false
    }

    /**
     * The extra is removed at once, so a later call finds no REBIRTH and does nothing; with no
     * extras rebirth is null and nothing happens.
     */
    private fun getExtras() {
        val rebirth = intent.extras?.getBoolean(REBIRTH)
        intent.removeExtra(REBIRTH)

        if (rebirth == true && !isSettingsSelected()) {
            // A click on the bottom bar's settings item view selects that tab through the bottom
            // bar's navigation setup, running the destination listener like a user tap.
            binding.bottomNavigation.findViewById<View>(R.id.dest_settings_fragment).performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passing this as owner ties the callback to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        setToolbar()
    }

    override fun onRestart() {
        super.onRestart()
        // Back from another screen (e.g. the notifications list): the bell's badge follows the server again.
        CoroutineScope(Dispatchers.IO).launch { notificationsViewModel.fetch() }
    }

    /**
     * Order matters: the items are found first because setBadge, setNavigation and setObservers
     * use them, and getExtras comes last so its simulated click reaches listeners already
     * registered.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)

        notificationMenu = menu.findItem(R.id.dest_notification_fragment)
        addMenu = menu.findItem(R.id.dest_add_route_fragment)

        setBadge()
        setNavigation()
        setObservers()
        getExtras()

        return true
    }

    /**
     * Hace visible o invisible el botón de añadir ruta
     */
    fun setAddVisibility(visible: Boolean = false) = when (this::addMenu.isInitialized) {
        // Before onCreateOptionsMenu assigns addMenu this does nothing and yields null; otherwise
        // it yields the MenuItem returned by setVisible.
        true -> {
            addMenu.setVisible(visible)
        }
        else -> {
            null
        }
    }

    /**
     * Hace visible o invisible el botón de notificaciones
     */
    fun setNotificationsVisibility(visible: Boolean = false) =
        when (this::notificationMenu.isInitialized) {
            // Same guard as setAddVisibility: null until notificationMenu is assigned.
            true -> {
                notificationMenu.setVisible(visible)
            }
            else -> {
                null
            }
        }

    companion object {
        /**
         * Intent extra key: when set true, getExtras selects the settings tab once after the menu
         * is built.
         */
        const val REBIRTH = "REBIRTH"
    }

}
