/*
 * Shows the signed-in user's notifications in a list, with a toolbar action that deletes them all.
 * Three NotificationsViewModel LiveData streams drive the screen: the list builds the adapter, the
 * status hides the progress bar and the size chooses between the list and the empty-state text.
 * Removal requests go back through the view model, and the screen updates only when those streams
 * emit again.
 */
package com.renvalix.bizkaimove.ui.notifications

import android.os.Bundle
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.base.BaseActivity
import com.renvalix.bizkaimove.databinding.NotificationsFragmentBinding
import com.renvalix.bizkaimove.domain.commons.Status
import com.renvalix.bizkaimove.domain.entities.firebase.Notification
import com.renvalix.bizkaimove.ui.notifications.adapters.NotificationAdapter
import com.renvalix.bizkaimove.ui.notifications.viewModels.NotificationsViewModel
import com.renvalix.bizkaimove.util.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationActivity : BaseActivity() {

  private val notificationsViewModel: NotificationsViewModel by viewModel()
  private lateinit var binding: NotificationsFragmentBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The binding must be set before setToolbar runs, because the override below reads views from
    // it.
    binding = NotificationsFragmentBinding.inflate(layoutInflater)
    setContentView(binding.root)
    val title = getString(R.string.notifications_activity_title)
    setToolbar(title)

    setObservers()
  }

  override fun setToolbar(title: String) {
    super.setToolbar(title)
    setSupportActionBar(binding.appBarBack.toolbarBack)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // The toolbar's own up arrow is the one shown, so the layout's arrow is hidden.
    binding.appBarBack.imageViewAppBar.setVisible(false)
    binding.appBarBack.textViewToolbarBack.text = title
    // The toolbar's trailing icon becomes a delete-all button, which calls removeAllSameTime on
    // the view model.
    with(binding.appBarBack.appBarIcon) {
      setImageResource(R.drawable.ic_delete_forever)
      setVisible(true)
      setOnClickListener { onRemoveAllClicked() }
    }
    binding.appBarBack.imageViewAppBar.setOnClickListener { onBackClicked() }
  }

  private fun setObservers() {
    notificationsViewModel.notifications.observe(this) { notifications ->
      if (notifications!!.isNotEmpty()) {
        binding.recyclerViewNotifications.adapter =
          NotificationAdapter(notifications, object : NotificationAdapter.OnClickedItemListener {
            override fun onRemove(item: Notification) {
              notificationsViewModel.remove(item)
            }

            override fun onItemSelected(item: Notification) {}
          })
      } else {
        binding.textViewNoNotifications.setVisible(true)
        binding.recyclerViewNotifications.setVisible(false)
      }
    }
    notificationsViewModel.notificationsStatus.observe(this) {
      // The progress bar is hidden on any status other than LOADING, errors included, and nothing
      // here shows it again.
      if (it != Status.LOADING) {
        binding.progressBarNotifications.setVisible(false)
      }
    }
    notificationsViewModel.notificationsSize.observe(this) {
      // With a size of 0 the empty text is shown and the list hidden; with 3 the reverse.
      val visible = it!! > 0
      binding.textViewNoNotifications.setVisible(!visible)
      binding.recyclerViewNotifications.setVisible(visible)
    }
  }

  private fun onRemoveAllClicked() {
    notificationsViewModel.removeAllSameTime()
  }

  /**
   * Returning true marks up navigation as handled, after the activity has been finished.
   */
  override fun onSupportNavigateUp() = true.also { onBackClicked() }

  private fun onBackClicked() {
    finish()
  }
}
