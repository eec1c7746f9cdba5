/*
 * Shows one road incidence in a dialog and, on request, downloads its PDF through the system
 * DownloadManager. onCreateView fills the title and subtitle from the incidence held in the
 * arguments and wires the clicks: the title or subtitle opens the road info screen, and the PDF
 * button asks for permissions through PermissionX and then enqueues the download. The id that
 * enqueue returns is kept in myDownloadId. A receiver registered between onStart and onStop
 * matches completion broadcasts against that id and shows a snackbar whose action opens the file
 * in a PDF viewer.
 */
package com.renvalix.bizkaimove.ui.map.dialog

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation

import com.renvalix.bizkaimove.R
import com.renvalix.bizkaimove.databinding.IncidenceDialogBinding
import com.renvalix.bizkaimove.domain.entities.bizkaimove.Incidence
import com.renvalix.bizkaimove.ui.side.roadInfo.incidence.viewModels.IncidenceViewModel
import com.google.android.material.snackbar.Snackbar
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.request.ExplainScope

import java.io.File

class IncidenceDialog() : DialogFragment() {
    // The incidence travels in the arguments, so the framework can re-create the dialog after a
    // rotation or a process restore.
    constructor(incidence: Incidence) : this() { arguments = bundleOf("incidence" to incidence) }
    /**
     * Read on first use; throws if the arguments hold no "incidence" parcelable, as when the
     * no-argument constructor runs and no arguments are set afterwards.
     */
    private val incidence: Incidence by lazy { BundleCompat.getParcelable(requireArguments(), "incidence", Incidence::class.java)!! }
    private lateinit var binding: IncidenceDialogBinding
    private lateinit var broadcastReceiver: BroadcastReceiver
    /**
     * Set when a download is enqueued and queried again by openDownloadedFile to find where the
     * finished file was stored.
     */
    lateinit var downloadManager: DownloadManager
    /**
     * Id returned by the last enqueue, 0 until then. The receiver reacts only to broadcasts
     * carrying this id: if enqueue returned 42, a broadcast with 42 shows the snackbar and one
     * with 41 does nothing.
     */
    var myDownloadId: Long = 0

    /**
     * Relative path bizkaimove/<pdf file name>, built when the download is enqueued; the string
     * form of its absolute path is the sub-path handed to DownloadManager.
     */
    private lateinit var pdfFileStr: String
    private lateinit var pdfFile: File

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IncidenceDialogBinding.inflate(inflater, container, false)
        avoidUriExposure()
        setView(incidence)
        setListeners()
        return binding.root
    }

    /**
     * Replaces the process-wide VM policy with one built from an empty builder, so no VM checks
     * stay enabled, including the file URI exposure check that newer Android versions apply by
     * default; the change lasts beyond this dialog.
     */
    private fun avoidUriExposure() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
    }

    override fun onStart() {
        super.onStart()

        // Captured once so the receiver anchors its snackbar to the binding that was current when
        // this start happened.
        val broadcastBinding = binding

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                // A missing extra yields -1 and a null intent yields null; neither matches an id
                // from enqueue, so such broadcasts are ignored.
                val idDownload = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

                if (idDownload != null && idDownload == myDownloadId) {
                    val downloadCompleteBar = Snackbar.make(
                        broadcastBinding.root.rootView,
                        this@IncidenceDialog.getString(R.string.download_complete),
                        Snackbar.LENGTH_LONG
                    )
                    // The action passes the received id, so the file is looked up through the
                    // download that actually finished.
                    downloadCompleteBar.setAction(R.string.open_pdf) { view ->
                        openDownloadedFile(this@IncidenceDialog, idDownload, view)
                    }
                    downloadCompleteBar.show()
                }
            }
        }

        // Registered only while started and removed in onStop, so a completion that arrives while
        // the dialog is stopped produces no snackbar; RECEIVER_NOT_EXPORTED limits the receiver to
        // broadcasts from the system and this app.
        context?.let {
            ContextCompat.registerReceiver(
                it,
                broadcastReceiver,
                IntentFilter(
                    DownloadManager.ACTION_DOWNLOAD_COMPLETE
                ), ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

    override fun onStop() {
        super.onStop()
        context?.unregisterReceiver(broadcastReceiver)
    }

    private fun setListeners() {
        binding.tvTitle.setOnClickListener { view -> onTitleClick(this, view) }
        binding.tvSubtitle.setOnClickListener { view -> onSubtitleClick(this, view) }
        binding.pdfButton.setOnClickListener { view -> onPdfButtonClick(this, view) }
    }

    private fun setView(incidence: Incidence) {
        // Road works leave the type out of the title, while every other type shows it; pk is
        // passed as a Float to fill the title's numeric placeholder.
        if (incidence.type == IncidenceViewModel.ROAD_WORK) {
            binding.tvTitle.text = getString(
                R.string.road_works_dialog_title,
                incidence.reference,
                incidence.road,
                incidence.pk.toFloat()
            )
            binding.tvSubtitle.text = getString(
                R.string.road_works_dialog_subtitle,
                incidence.orientation
            )
        } else {
            binding.tvTitle.text = getString(
                R.string.incidence_dialog_title,
                incidence.type,
                incidence.reference,
                incidence.road,
                incidence.pk.toFloat()
            )
            binding.tvSubtitle.text = getString(
                R.string.incidence_dialog_subtitle,
                incidence.orientation
            )
        }

        // Without a PDF the button is removed from the layout, so the download path cannot be
        // reached.
        if (!incidence.pdf) {
            binding.pdfButton.visibility = View.GONE
        }
    }

    /**
     * Navigates the NavController hosted in the activity's R.id.fragment, not one owned by the
     * dialog, to the road info screen, passing the incidence under the same "incidence" key. Both
     * title and subtitle clicks lead here.
     */
    private fun redirectIncidence() {
        Navigation.findNavController(
            requireActivity(),
            R.id.fragment
        ).navigate(
            R.id.roadInfoFragment,
            bundleOf(
                "incidence" to incidence
            ),
            null
        )
    }

    companion object {
        const val TAG = "IncidenceDialog"

        private fun onTitleClick(
            dialog: IncidenceDialog,
            @Suppress("UNUSED_PARAMETER")
            view: View
        ) {
            dialog.redirectIncidence()
        }

        private fun onSubtitleClick(
            dialog: IncidenceDialog,
            @Suppress("UNUSED_PARAMETER")
            view: View
        ) {
            dialog.redirectIncidence()
        }

        private fun onPdfButtonClick(
            dialog: IncidenceDialog,
            @Suppress("UNUSED_PARAMETER")
            view: View
        ) {
            // INTERNET is always requested; on API 33 and above it is the only entry.
            val permissions = mutableListOf<String>()
            permissions.add(Manifest.permission.INTERNET)

            // For older versions than Build.VERSION_CODES.TIRAMISU (API 33) add the
            // WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE permissions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            with(dialog) {
                activity?.let {
                    val permissionRequest = PermissionX.init(it).permissions(permissions)
                    // Explain the reason before requesting the permissions.
                    permissionRequest.explainReasonBeforeRequest = true
                    // PermissionX calls this with the permissions still denied so that
                    // showPermissionReason can explain them before the system prompt appears.
                    permissionRequest.explainReasonCallback = ExplainReasonCallback { scope: ExplainScope, deniedList: List<String> ->
                        showPermissionReason(dialog, scope, deniedList)
                    }
                    // A download starts only when every requested permission is granted.
                    permissionRequest.request { allGranted, grantedList, deniedList ->
                        onDownloadPermissionResult(
                            dialog,
                            allGranted,
                            grantedList,
                            deniedList
                        )
                    }
                }
            }
        }

        private fun onDownloadPermissionResult(
            dialog: IncidenceDialog,
            isGranted: Boolean,
            grantedPermissions: List<String>,
            deniedPermissions: List<String>
        ) {
            // When any permission is denied nothing happens and no message is shown.
            if (isGranted) {
                with(dialog) {
                    context?.let {
                        val downloadUri = Uri.parse(incidence.getDownloadLink(it))
                        // A relative File; the string form of its absolute path becomes the
                        // destination sub-path inside the public Documents directory.
                        pdfFile =
                            File("bizkaimove", incidence.getPdfFileName())
                        pdfFileStr = pdfFile.absoluteFile.path

                        downloadManager = ContextCompat.getSystemService(
                            it,
                            DownloadManager::class.java
                        ) as DownloadManager

                        // The notification stays visible after completion, and the returned id is
                        // stored so the receiver from onStart can recognise the
                        // ACTION_DOWNLOAD_COMPLETE broadcast for this request.
                        downloadManager.enqueue(
                            DownloadManager.Request(downloadUri)
                                .setTitle(
                                    getString(
                                        R.string.incidence_dialog_download_title,
                                        incidence.id
                                    )
                                )
                                .setDescription(
                                    getString(
                                        R.string.incidence_dialog_download_description,
                                        incidence.id
                                    )
                                )
                                .setMimeType("application/pdf")
                                .setNotificationVisibility(
                                    DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                                )
                                .setDestinationInExternalPublicDir(
                                    Environment.DIRECTORY_DOCUMENTS,
                                    pdfFileStr
                                )
                        ).also {
                            myDownloadId = it
                            Log.d(
                                TAG, "Downloading '${pdfFileStr}' with Id $myDownloadId. "
                            )
                        }
                    }
                }
            }
        }

        private fun showPermissionReason(
            dialog: IncidenceDialog,
            scope: ExplainScope,
            deniedList: List<String>
        ) {
            // Shows the rationale in PermissionX's own dialog, whose OK button lets PermissionX
            // ask for the listed permissions again.
            val title = dialog.getString(R.string.permission_download_reason_title)
            val message = dialog.getString(R.string.permission_download_reason_positive)

            // Build message.
            scope.showRequestReasonDialog(
                deniedList,
                title,
                message,
                dialog.getString(R.string.ok)
            )
        }

        private fun openDownloadedFile(
            dialog: IncidenceDialog,
            myDownloadId: Long,
            @Suppress("UNUSED_PARAMETER")
            view: View
        ) {
            // Looks up the finished download by its id and opens its local file in any app that
            // handles application/pdf.
            try {
                var pdfFile: File?

                val query = DownloadManager.Query()
                query.setFilterById(myDownloadId)

                val c: Cursor = dialog.downloadManager.query(query)
                // If no row matches the id, reading the column throws, the generic catch below
                // logs the error and nothing opens.
                c.moveToFirst()
                val columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)

                // COLUMN_LOCAL_URI holds a file URI string; its path part becomes the File that is
                // sent out again as a file Uri.
                if (columnIndex >= 0) {
                    val currentFilePath = c.getString(columnIndex)
                    pdfFile =
                        Uri.parse(currentFilePath).path?.let { File(it) }

                    val localPath = pdfFile?.absolutePath

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.fromFile(pdfFile), "application/pdf")
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    dialog.startActivity(intent)
                }
            } catch (e: ActivityNotFoundException) {
                // Thrown when no installed app can open a PDF; this failure and any other are only
                // logged, and the user sees nothing.
                Log.e(TAG, "Error ActivityNotFoundException. ", e)
            } catch (e: Exception) {
                Log.e(TAG, "Error Exception. ", e)
            }
        }
    }
}
