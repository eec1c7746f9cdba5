/*
 * Shows a menu of items, each of which opens a fixed web address in whatever app handles viewing
 * it. onCreateView inflates the layout binding and then wires every menu item to its own handler.
 * Each handler passes its address to one shared launcher.
 */
package com.renvalix.bizkaimove.ui.channels

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renvalix.bizkaimove.databinding.ChannelsFragmentBinding

class ChannelsFragment : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws, as lateinit requires.
     */
    private lateinit var binding: ChannelsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = ChannelsFragmentBinding.inflate(inflater)
        // The listeners reach the menu views through the binding, so they are attached after
        // inflation and before the root view is returned.
        setListeners()
        return binding.root
    }

    private fun setListeners() {
        binding.menuItemMetroBilbao.setOnClickListener { browseMetroBilbao(it) }
        binding.menuItemAena.setOnClickListener { browseAena(it) }
        binding.menuItemAytoBilbao.setOnClickListener { browseAytoBilbao(it) }
        binding.menuItemBizkaibus.setOnClickListener { browseBizkaibus(it) }
        binding.menuItemEuskotren.setOnClickListener { browseEuskotren(it) }
        binding.menuItemCarSharing.setOnClickListener { browseCarSharing(it) }
        binding.menuItemProvincialCouncil.setOnClickListener { browseProvincialCouncil(it) }
    }

    private fun browseMetroBilbao(view: View) {
        startIntentBrowser("http://www.metrobilbao.net/")
    }

    private fun browseAena(view: View) {
        startIntentBrowser("http://www.aena.es/")
    }

    private fun browseAytoBilbao(view: View) {
        startIntentBrowser("http://www.bilbao.net/")
    }

    private fun browseBizkaibus(view: View) {
        startIntentBrowser("http://www.bizkaia.net/bizkaibus")
    }

    private fun browseEuskotren(view: View) {
        startIntentBrowser("http://www.euskotren.es/")
    }

    private fun browseCarSharing(view: View) {
        startIntentBrowser("http://bilbao.compartir.org/")
    }

    private fun browseProvincialCouncil(view: View) {
        startIntentBrowser("http://www.bizkaia.net/")
    }

    /**
     * Builds an implicit ACTION_VIEW intent from the parsed address, so the system chooses the
     * app. startActivity throws ActivityNotFoundException if no app can handle it.
     */
    private fun startIntentBrowser(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }


}
