/*
 * A dialog that builds a Report from the arguments set in newInstance plus the reason the user
 * picks. onViewCreated sets up the reason list and picks the view model's data source from the
 * source type. It then loads the reasons in the view's lifecycle scope and clears the loading flag
 * when they arrive. Picking a reason swaps the list for the free-text section. release then builds
 * the report, pushes it to both the Rx subject and the shared flow, and dismisses. Neither stream
 * replays, so callers must subscribe before the user submits.
 */
package com.aa.swipe.user.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.aa.swipe.R
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.model.Report
import com.aa.swipe.network.id.UserIdProvider
import com.elvodex.databinding.FragmentReportDialogBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The report dialog: the user picks a reason, adds details and submits; the [Report] is handed to
 * whoever opened the dialog ([reportStream] / [reportFlow]), which sends it.
 */
class ReportDialogFragment : InjectableFragment(), Releasable, ReportReasonViewHolder.ReasonClickListener {

    lateinit var userIdProvider: UserIdProvider

    lateinit var imageLoader: BaseImageLoader

    private val viewModel by viewModels<ReportUserViewModel>()

    private lateinit var binding: FragmentReportDialogBinding

    private val reports = PublishSubject.create<Report>()

    /**
     * There is no replay, and one extra buffer slot lets tryEmit succeed while a collector is
     * briefly busy. With no collector at all, the report is simply dropped.
     */
    private val reportsFlow = MutableSharedFlow<Report>(extraBufferCapacity = 1)

    /** Reports submitted in this dialog. */
    fun reportStream(): Observable<Report> = reports

    /** Reports submitted in this dialog, as a flow. */
    fun reportFlow(): Flow<Report> = reportsFlow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme comes only from the arguments. requireArguments throws if the fragment was
        // built without newInstance.
        setStyle(STYLE_NO_TITLE, requireArguments().getInt(ARG_THEME))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_dialog, container, false)
        // Data binding uses this owner to observe the view model's LiveData, so updates stop once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setInteractor(this)
        // Loading starts true and is cleared only when the reasons coroutine in onViewCreated
        // finishes.
        binding.setLoading(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ReportReasonAdapter(this, imageLoader)
        binding.reportDialogReasonsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.reportDialogReasonsRecycler.adapter = adapter
        // The free-text section stays hidden until onReasonSelected shows it.
        binding.reportDialogFreeResponse.visibility = View.GONE
        // Sets up the view model's repository for the source type before the reasons are requested
        // below. The type is CoreDatingType (0) or CommunitiesType (1).
        viewModel.initReportRepository(requireArguments().getInt(ARG_SOURCE_TYPE))
        // The coroutine is tied to the view's lifecycle. If the view is destroyed before the
        // reasons arrive, it is cancelled and the adapter and binding are left untouched.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.setReasons(viewModel.loadReportReasons(requireArguments().getBoolean(ARG_TIKTOK)))
            binding.setLoading(false)
        }
    }

    override fun onReasonSelected(reason: ReportReason?) {
        // A null reason is stored as it is, and release will then return without reporting.
        viewModel.reportType = reason
        binding.reportDialogReasons.visibility = View.GONE
        binding.reportDialogFreeResponse.visibility = View.VISIBLE
    }

    /** Submit: the chosen reason and the details become the report. */
    override fun release() {
        // With no reason chosen, submit does nothing and the dialog stays open.
        val reason = viewModel.reportType ?: return
        val args = requireArguments()
        // The block flag only chooses BLOCK over REPORT; everything else in the report is built
        // the same way.
        val type = if (args.getBoolean(ARG_BLOCK)) Report.Type.BLOCK else Report.Type.REPORT
        // newInstance always stores a user id, and !! throws if the arguments lack one. messageId
        // stays NO_MESSAGE_ID unless a message was reported.
        val report = Report(type, args.getString(ARG_USER_ID)!!, viewModel.createConcern(reason, viewModel.details), args.getInt(ARG_MESSAGE_ID))
        reports.onNext(report)
        // tryEmit never suspends, so both streams have the report before dismiss tears the dialog
        // down.
        reportsFlow.tryEmit(report)
        dismiss()
    }

    override fun cancel() {
        dismiss()
    }

    /** How the dialog gets its reasons: [sourceType] is a ReportDataSourceFactory type; [isTikTokConnected] adds the TikTok reason. */
    data class Options(
        val sourceType: Int = ReportDataSourceFactory.CoreDatingType,
        val isTikTokConnected: Boolean = false,
    )

    companion object {
        const val TAG = "ReportDialogFragment"

        private const val ARG_USER_ID = "userId"
        private const val ARG_BLOCK = "block"
        private const val ARG_THEME = "theme"
        private const val ARG_MESSAGE_ID = "messageId"
        private const val ARG_SOURCE_TYPE = "sourceType"
        private const val ARG_TIKTOK = "tikTok"

        fun defaultOptions(): Options = Options()

        /** A dialog reporting [userId] (or blocking, when [block]); [messageId] names a reported message. */
        fun newInstance(
            userId: String,
            block: Boolean,
            themeRes: Int = R.style.ReportDialogTheme,
            messageId: Int = Report.NO_MESSAGE_ID,
            options: Options = defaultOptions(),
        ): ReportDialogFragment = ReportDialogFragment().apply {
            // Every option goes into the arguments, so a dialog recreated by the framework reads
            // the same settings back.
            arguments = Bundle().apply {
                putString(ARG_USER_ID, userId)
                putBoolean(ARG_BLOCK, block)
                putInt(ARG_THEME, themeRes)
                putInt(ARG_MESSAGE_ID, messageId)
                putInt(ARG_SOURCE_TYPE, options.sourceType)
                putBoolean(ARG_TIKTOK, options.isTikTokConnected)
            }
        }
    }
}
