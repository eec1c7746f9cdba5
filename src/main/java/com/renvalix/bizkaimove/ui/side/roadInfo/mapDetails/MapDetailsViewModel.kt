/*
 * Turns an incidence into a system download of its PDF. downloadPdf builds one DownloadManager
 * request from the incidence's link, id and file name, enqueues it, and returns the id the system
 * assigns.
 */
package com.renvalix.bizkaimove.ui.side.roadInfo.mapDetails

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Incidence
import java.io.File

/**
 * The context is used three ways: to get the DownloadManager service (the !! throws if that
 * service is missing), to format the id-bearing title and description, and to build the
 * incidence's download link. The notification stays visible after the download completes.
 */
class MapDetailsViewModel(private val ctx: Context) : ViewModel() {

    /**
     * Queues the incidence PDF into Documents/bizkaimove, as the map's incidence dialog does, and
     * returns the download id.
     */
    fun downloadPdf(incidence: Incidence): Long =
        ContextCompat.getSystemService(ctx, DownloadManager::class.java)!!.enqueue(
            DownloadManager.Request(Uri.parse(incidence.getDownloadLink(ctx)))
                .setTitle(ctx.getString(R.string.incidence_dialog_download_title, incidence.id))
                .setDescription(ctx.getString(R.string.incidence_dialog_download_description, incidence.id))
                .setMimeType("application/pdf")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOCUMENTS,
                    File("bizkaimove", incidence.getPdfFileName()).path
                )
        )
}
