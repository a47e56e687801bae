/*
 * Screen for recording a voice answer to a prompt, playing it back, and deleting it to record
 * again. One button chooses its action from isRecording, the media player and the view model's
 * audio path: start recording, stop recording, play, or stop playback. A CallTimer runs during
 * recording and playback and calls onTick, which updates the timer text, feeds microphone
 * amplitudes into the waveform and ends recordings past 30 seconds. Stopping a recording posts its
 * file path to the view model, which switches the button to playback. Deleting the file and
 * clearing that path returns the screen to its empty state.
 */
package com.aa.swipe.prompts.voice.record_prompt_answer.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.aa.swipe.R
import com.elvodex.databinding.DeleteDrawerBinding
import com.elvodex.databinding.RecordPromptAnswerBinding
import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.mvi.vm.MviState
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.prompts.voice.editprofile.model.VoicePrompt
import com.aa.swipe.prompts.voice.record_prompt_answer.model.PromptsBottomSheetAction
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptCommand
import com.aa.swipe.prompts.voice.record_prompt_answer.model.RecordPromptAnswerState
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.masoudss.lib.WaveformSeekBar
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.mvi.lazy.TaggedViewModelLazy
import logging.Logger
import app.swipe.PromptRefreshState
import com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.DeleteViewModel
import com.aa.swipe.prompts.voice.record_prompt_answer.viewmodel.RecordPromptAnswerViewModel
import com.masoudss.lib.SeekBarOnProgressChanged
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the timer tick and media completion callbacks so both come straight back to this
 * activity.
 */
@AndroidEntryPoint
class RecordPromptAnswerActivity :
    RecordPromptAnswerActivityBase(),
    CallTimer.TimerListener,
    MediaPlayer.OnCompletionListener {
    override val TAG = "RecordAnswerActivity"

    /**
     * Set to the external cache directory each time recording starts; until then recordingPath
     * does not point into that directory.
     */
    private var dirPath = ""
    /**
     * isRecording is true only between a successful recorder start and stopRecording.
     * isRecordingFinished is set on stop and cleared on delete; together with audioPath they pick
     * the button's action.
     */
    private var isRecording = false
    private var isRecordingFinished = false
    private var recorder: MediaRecorder? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Millisecond position from a user drag on the seek bar. It is reset to 0 on a manual stop and
     * kept when playback completes.
     */
    private var currentMediaPosition = 0
    private var duration: String? = null

    private lateinit var timer: CallTimer
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var recordAudioPermission = arrayOf(Manifest.permission.RECORD_AUDIO)
    private var externalStoragePermission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Cached results of the latest permission check; each check overwrites them.
     */
    private var permissionGrantedRecordAudio = false
    private var permissionGrantedExternalStorage = false

    /**
     * Handle of the seek-bar update loop, kept so stopPlayback can cancel it.
     */
    private var repeatFun: Job? = null

    @Inject
    lateinit var prefs: UserPreferenceStore

    /**
     * Time of the last accepted stopRecording call, in SystemClock.elapsedRealtime milliseconds,
     * used to debounce stops.
     */
    private var lastClickedTime = 0L

    companion object {
        const val PACKAGE = "package"

        const val EDIT_VOICE_PROMPT_EXTRA = "EDIT_VOICE_PROMPT_EXTRA"
        const val FROM_SELECT_PROMPT = "FROM_SELECT_PROMPT"
        const val RECORD_VOICE_PROMPT_ANSWER_REQUEST_CODE = 1438
        const val SHOW_CUSTOM_RECORD_PERMISSION_DIALOG = "customRecordDialogPermission"
        const val SHOW_CUSTOM_STORAGE_PERMISSION_DIALOG = "customStorageDialogPermission"

        /**
         * fromSelectPrompt defaults to false, the same default onCreate uses when reading the
         * extra back.
         */
        fun createIntent(
            context: Context,
            prompt: VoicePrompt,
            fromSelectPrompt: Boolean = false,
        ): Intent {
            val intent = Intent(context, RecordPromptAnswerActivity::class.java)
            intent.putExtra(EDIT_VOICE_PROMPT_EXTRA, prompt)
            intent.putExtra(FROM_SELECT_PROMPT, fromSelectPrompt)
            return intent
        }

        const val REQUEST_CODE_RECORD_AUDIO = 240
        const val REQUEST_CODE_EXTERNAL_STORAGE = 241
    }

    /**
     * Both view models are tagged with TAG and scoped to this activity's ViewModelStore, so they
     * survive configuration changes.
     */
    private val viewModel: RecordPromptAnswerViewModel by TaggedViewModelLazy(
        TAG,
        ViewModelLazy(
            RecordPromptAnswerViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        ),
    )
    private val bottomSheetViewModel: DeleteViewModel by TaggedViewModelLazy(
        TAG,
        ViewModelLazy(
            DeleteViewModel::class,
            { viewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras },
        ),
    )

    /**
     * The first access calls setContentView, which happens in onCreate; touching binding earlier
     * would set the content view at that point instead.
     */
    private val binding: RecordPromptAnswerBinding by lazy {
        DataBindingUtil
            .setContentView(this, R.layout.activity_record_prompt_answer)
    }
    /**
     * Inflated without a parent; setupBottomSheet attaches it as the dialog's content.
     */
    private val bottomSheetBinding: DeleteDrawerBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_record_prompts_bottom_sheet,
            null,
            false,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        // Without the extra, no prompt is passed to the view model.
        intent.getParcelableExtra<VoicePrompt>(EDIT_VOICE_PROMPT_EXTRA)?.let { prompt ->
            viewModel.setVoicePrompt(prompt, intent.getBooleanExtra(FROM_SELECT_PROMPT, false))
        }
        setupBottomSheet()
        setupListeners()
    }

    /**
     * Registers both view models with the base class, so state and commands from either can reach
     * handleState and handleCommand.
     */
    override fun onRegisterViewModels(): List<MviViewModel<*>> =
        listOf(viewModel, bottomSheetViewModel)

    private fun setupBottomSheet() {
        bottomSheetDialog = BottomSheetDialog(this)
        // A swipe or outside tap that dismisses the sheet takes the same NeverMind path as the
        // sheet's button.
        bottomSheetDialog.setOnDismissListener {
            bottomSheetViewModel.dispatch(PromptsBottomSheetAction.NeverMind)
        }
        bottomSheetBinding.setLifecycleOwner(this)
        bottomSheetBinding.setViewModel(bottomSheetViewModel)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
    }

    private val recordingPath: String
        get() = "$dirPath/record.aac"

    /**
     * Refreshes the cached storage flag as a side effect of the check.
     */
    private fun hasExternalStoragePermission(): Boolean {
        permissionGrantedExternalStorage =
            ContextCompat.checkSelfPermission(this, externalStoragePermission[0]) ==
                PackageManager.PERMISSION_GRANTED
        return permissionGrantedExternalStorage
    }

    // Returns true when recording can't start yet because a permission is still missing.
    private fun checkRecordPermissions(): Boolean {
        permissionGrantedRecordAudio =
            ContextCompat.checkSelfPermission(this, recordAudioPermission[0]) ==
                PackageManager.PERMISSION_GRANTED

        permissionGrantedExternalStorage = ContextCompat.checkSelfPermission(this, externalStoragePermission[0]) ==
            PackageManager.PERMISSION_GRANTED

        // Checks run in order, so record audio is always settled before storage. Example: on first
        // use there is no grant, no rationale and no stored denial, so the system prompt is shown;
        // after a denial the stored flag leads the next tap to the custom dialog.
        return when {
            !permissionGrantedRecordAudio &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    recordAudioPermission[0],
                ) &&
                !prefs.isRecordPermissionRequested
            -> {
                requestRecordPermission()
                true
            }
            // Once the system request has been refused, the custom dialog sends the user to app
            // settings instead.
            !permissionGrantedRecordAudio -> {
                showPermissionDialog(SHOW_CUSTOM_RECORD_PERMISSION_DIALOG)
                true
            }
            // Storage is only checked below Android 10; on Q and later a missing storage grant
            // never blocks recording.
            !permissionGrantedExternalStorage &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                !ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    externalStoragePermission[0],
                ) &&
                !prefs.isStoragePermissionRequested
            -> {
                requestStoragePermission()
                true
            }
            !permissionGrantedExternalStorage &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            -> {
                showPermissionDialog(SHOW_CUSTOM_STORAGE_PERMISSION_DIALOG)
                true
            }
            else -> false
        }
    }

    private fun requestStoragePermission() {
        // Asks for read and write together under one request code.
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ),
            REQUEST_CODE_EXTERNAL_STORAGE,
        )
    }

    /**
     * Opens the system app-details page for this package.
     */
    private fun openAppSettings(activity: Activity) {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts(PACKAGE, activity.packageName, null),
        ).also {
            activity.startActivity(it)
        }
    }

    private fun requestRecordPermission() {
        ActivityCompat.requestPermissions(this, recordAudioPermission, REQUEST_CODE_RECORD_AUDIO)
    }

    override fun handleCommand(command: MviCommand) {
        when (command) {
            is RecordPromptCommand.ReturnToEditProfile -> {
                // Sets the shared refresh flags before finishing with RESULT_OK.
                PromptRefreshState.shouldRefreshAddPromptBanner = true
                PromptRefreshState.selfUserPromptEmpty = false
                setResult(Activity.RESULT_OK)
                finish()
            }
            is RecordPromptCommand.BackCommand -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
            is RecordPromptCommand.RedoRecord -> {
                showBottomSheet()
            }
            is RecordPromptCommand.NeverMind -> {
                dismissBottomSheet()
            }
            is RecordPromptCommand.DeleteRecording -> {
                // Dismisses the sheet, deletes the file and resets the UI, then tells the view
                // model.
                dismissBottomSheet()
                deleteRecording()
                viewModel.onRecordingDeleted()
            }
        }
    }

    /**
     * The isShowing guard lets dismissal be requested when the sheet is already closed, for
     * example after a NeverMind that came from the dismiss listener.
     */
    private fun dismissBottomSheet() {
        if (bottomSheetDialog.isShowing) {
            bottomSheetDialog.dismiss()
        }
    }

    private fun deleteRecording() {
        // Playback stops and releases the player before the file is removed.
        if (mediaPlayer?.isPlaying == true) {
            try {
                stopPlayback()
            } catch (e: Exception) {
                Logger.error(TAG, e, e.message.toString())
            }
        }
        File(recordingPath).apply {
            // The UI reset only runs when the local file exists; a path known only to the view
            // model leaves the screen unchanged.
            if (exists()) {
                delete()
                binding.waveFormView.reset()
                isRecordingFinished = false
                binding.doneBtn.isEnabled = false
                // Clearing the path makes the next button tap start a new recording.
                viewModel.audioPath().postValue(null)
                binding.tvTimer.text = "0:00"
                binding.tvTimer.setTextColor(
                    ContextCompat.getColor(
                        this@RecordPromptAnswerActivity,
                        R.color.neutrals12,
                    ),
                )
                binding.doneBtn.setTextColor(
                    ContextCompat.getColor(
                        this@RecordPromptAnswerActivity,
                        R.color.neutrals12,
                    ),
                )
                binding.recordStopPlayBtn.setImageResource(R.drawable.ic_mic)
                binding.waveFormSeekBar.setSampleFrom("")
            }
        }
    }

    override fun handleState(state: MviState) {
        // Only errors are handled here; any other state is ignored by this activity.
        when (state) {
            is RecordPromptAnswerState.Error -> {
                AlertDialog
                    .Builder(this)
                    .setMessage(getString(R.string.message_response_error))
                    .setTitle(R.string.ok)
                    .setPositiveButton(R.string.close, null)
                    .create()
                    .show()
            }
            else -> {}
        }
    }

    private fun setupListeners() {
        timer = CallTimer(this)
        // Decision order matters: an active recording is stopped before playback is considered,
        // and a new recording starts only when none is finished and no audio path is set.
        binding.recordStopPlayBtn.setOnClickListener {
            if (isRecording) {
                stopRecording()
                setupWaveformSeekBar()
            } else if (mediaPlayer?.isPlaying == true) {
                stopPlayback()
            } else if (isRecordingFinished.not() && viewModel.audioPath().value.isNullOrEmpty()) {
                startRecording()
                if (isRecording) {
                    viewModel.setRecordingState(RecordPromptAnswerViewModel.RecordingState.RECORDING)
                }
                // startRecording disabled the button; it is re-enabled after 1200 ms, matching the
                // 1.2 s minimum kept by stopRecording. It also runs when permissions blocked the
                // start, though the button was never disabled then.
                lifecycleScope.launch {
                    delay(1200)
                    binding.recordStopPlayBtn.isEnabled = true
                }
            } else {
                playRecording()
                viewModel.setRecordingState(RecordPromptAnswerViewModel.RecordingState.PLAYING)
            }
        }

        mediaPlayer?.setOnCompletionListener(this)
        // The seek bar starts disabled.
        binding.waveFormSeekBar.setEnabled(false)
    }

    /**
     * Prefers the local cache file and falls back to the view model's audio path; with neither,
     * nothing plays.
     */
    private fun playRecording() {
        when {
            File(recordingPath).exists() -> startPlayback(recordingPath)
            viewModel.audioPath().value.isNullOrEmpty().not() -> {
                viewModel.audioPath().value?.let { path ->
                    startPlayback(path)
                }
            }
        }
    }

    private fun startPlayback(path: String) {
        // A player is created only when none exists; stopPlayback always releases and nulls it, so
        // each play normally builds a new one.
        if (mediaPlayer == null) {
            mediaPlayer =
                MediaPlayer().apply {
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build(),
                    )
                    setDataSource(path)
                    setOnPreparedListener { player ->
                        player.setOnCompletionListener(this@RecordPromptAnswerActivity)
                        player.seekTo(currentMediaPosition)
                    }
                    // prepare runs synchronously. On failure the player is released and
                    // startPlayback returns before assignment, so mediaPlayer stays null and the
                    // timer and icon are unchanged.
                    try {
                        this.prepare()
                    } catch (e: IOException) {
                        Logger.error(TAG, e, e.message.toString())
                        release()
                        return
                    } catch (e: IllegalStateException) {
                        Logger.error(TAG, e, e.message.toString())
                        release()
                        return
                    }
                }
        }
        // The duration is treated as seconds, shown as "0:" plus the value.
        val recordingDuration = viewModel.getAudioDuration(path)
        duration = "0:$recordingDuration"
        // Scaled to milliseconds to match MediaPlayer.currentPosition: a 12 s clip gives
        // maxProgress 12000.
        binding.waveFormSeekBar.maxProgress = recordingDuration.times(1000).toFloat()
        try {
            mediaPlayer?.start()
        } catch (e: IllegalStateException) {
            Logger.error(TAG, e, e.message.toString())
        }

        timer.start()
        binding.recordStopPlayBtn.setImageResource(R.drawable.ic_pause)
        repeatFun = repeatFun()
    }

    // Moves the seek bar along with playback every 50 ms.
    private fun repeatFun(): Job =
        lifecycleScope.launch {
            // Runs until stopPlayback cancels it or the lifecycle scope ends.
            while (true) {
                mediaPlayer?.let {
                    binding.waveFormSeekBar.progress = mediaPlayer?.currentPosition?.toFloat() ?: 0.toFloat()
                }
                delay(50)
            }
        }

    /**
     * The player is fully released rather than paused. fromOnCompletion keeps the timer text and
     * seek position where playback ended.
     */
    private fun stopPlayback(fromOnCompletion: Boolean = false) {
        repeatFun?.cancel()
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            Logger.error(TAG, e, e.message.toString())
        }
        mediaPlayer?.release()
        mediaPlayer = null
        timer.stop()
        if (!fromOnCompletion) {
            currentMediaPosition = 0
            binding.tvTimer.text = "0:00"
            binding.waveFormSeekBar.progress = 0f
        }
        binding.recordStopPlayBtn.setImageResource(R.drawable.ic_play_arrow)
    }

    /**
     * Completion uses the natural-end path of stopPlayback, so the final timer text stays on
     * screen.
     */
    override fun onCompletion(mediaPLayer: MediaPlayer?) {
        stopPlayback(true)
        timer.stop()
    }

    private fun setupWaveformSeekBar() {
        // Copies the amplitudes collected during recording into the seek bar's waveform.
        binding.waveFormSeekBar.setSampleFrom(binding.waveFormView.getAmplitudeInIntArray())
        binding.waveFormSeekBar.onProgressChanged =
            object : SeekBarOnProgressChanged {
                override fun onProgressChanged(
                    waveformSeekBar: WaveformSeekBar,
                    progress: Float,
                    fromUser: Boolean,
                ) {
                    // Only drags reported with fromUser true seek the player; the stored position
                    // also applies to the next prepared player.
                    if (fromUser) {
                        currentMediaPosition = progress.toInt()
                        mediaPlayer?.seekTo(progress.toInt())
                    }
                }
            }
    }

    override fun onTick(duration: String) {
        // Recording is capped at 30 seconds.
        if (isRecording && duration.split(":")[1].toInt() > 30) {
            timer.stop()
            stopRecording()
            setupWaveformSeekBar()
            viewModel.setRecordingState(RecordPromptAnswerViewModel.RecordingState.STOPPED)
        } else {
            binding.tvTimer.text = duration
            // One amplitude sample per tick feeds both the on-screen waveform and the view model.
            if (isRecording) {
                if (recorder != null) {
                    recorder?.maxAmplitude?.let { amplitude ->
                        binding.waveFormView.addAmplitude(amplitude)
                        viewModel.addAmplitude(amplitude * 1.0)
                    }
                }
            }
        }
    }

    private fun startRecording() {
        // Returns with nothing changed while a permission request or dialog is pending.
        if (checkRecordPermissions()) {
            return
        }
        // The file always goes to the same name in the external cache, so a new recording replaces
        // the previous one.
        dirPath = "${this.getExternalCacheDir()?.absolutePath}/"
        recorder =
            MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                // The ADTS container matches the .aac name in recordingPath.
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(recordingPath)
                // A prepare or start failure is logged and releases the recorder; the state
                // changes below then do not run.
                try {
                    prepare()
                } catch (e: IOException) {
                    Logger.error(TAG, e, e.message.toString())
                    release()
                    return
                } catch (e: IllegalStateException) {
                    Logger.error(TAG, e, e.message.toString())
                    release()
                    return
                }
                try {
                    start()
                } catch (e: IllegalStateException) {
                    Logger.error(TAG, e, e.message.toString())
                    release()
                    return
                }
            }

        // These run only after the recorder started, so isRecording is never set for a failed
        // start.
        timer.start()
        isRecording = true
        binding.doneBtn.isEnabled = true
        binding.recordStopPlayBtn.isEnabled = false
        binding.recordStopPlayBtn.setImageResource(R.drawable.ic_pause)
        binding.tvTimer.setTextColor(ContextCompat.getColor(this, R.color.green3))
        binding.doneBtn.setTextColor(ContextCompat.getColor(this, R.color.neutrals12))
    }

    private fun stopRecording() {
        // Ignore repeated stops within one second.
        if (SystemClock.elapsedRealtime() - lastClickedTime < 1000) {
            return
        }
        lastClickedTime = SystemClock.elapsedRealtime()
        // A failed stop is logged, and release and the state reset still run.
        try {
            recorder?.stop()
        } catch (e: IllegalStateException) {
            Logger.error(TAG, e, e.message.toString())
        }
        recorder?.release()
        recorder = null
        timer.stop()
        viewModel.setRecordingState(RecordPromptAnswerViewModel.RecordingState.STOPPED)
        binding.doneBtn.setTextColor(ContextCompat.getColor(this, R.color.blue2))
        binding.recordStopPlayBtn.setImageResource(R.drawable.ic_play_arrow)
        isRecording = false
        isRecordingFinished = true
        try {
            // Posting the path moves the button's next action from recording to playback.
            viewModel.audioPath().postValue(recordingPath)
        } catch (e: Exception) {
            Logger.error(TAG, e, e.message.toString())
        }
        // Recordings shorter than 1.2 seconds are discarded.
        if (viewModel.getAudioDuration(recordingPath) < 1.2) {
            deleteRecording()
        }
    }

    private fun showPermissionDialog(permission: String) {
        val inflater = LayoutInflater.from(this)
        // The dialog cannot be dismissed by tapping outside; only Cancel or Settings closes it.
        val dialog =
            AlertDialog
                .Builder(this)
                .setCancelable(false)
                .setTitle(R.string.permission_title)
                .setNegativeButton(R.string.cancel) { di, _ -> di.dismiss() }
                .setPositiveButton(R.string.settings) { _, _ ->
                    openAppSettings(this)
                }
                .create()
        // The record variant uses a custom layout; any other key gets the storage message.
        if (permission == SHOW_CUSTOM_RECORD_PERMISSION_DIALOG) {
            dialog.setView(inflater.inflate(R.layout.permission_needed_dialog, null))
        } else {
            dialog.setMessage(getString(R.string.please_allow_app_to_access_storage))
        }
        dialog.show()
    }

    private fun showBottomSheet() {
        bottomSheetDialog.show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            REQUEST_CODE_RECORD_AUDIO -> {
                // An empty result array, as when the request is interrupted, matches neither
                // branch and changes nothing.
                if (grantResults.firstOrNull() ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // After the audio grant, devices below Android 10 also ask for write storage
                    // if it is missing.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !hasExternalStoragePermission()) {
                        ActivityCompat.requestPermissions(
                            this,
                            externalStoragePermission,
                            REQUEST_CODE_EXTERNAL_STORAGE,
                        )
                    }
                } else if (grantResults.firstOrNull() ==
                    PackageManager.PERMISSION_DENIED
                ) {
                    // Recording the denial makes the next permission check show the custom
                    // settings dialog instead of the system prompt.
                    prefs.isRecordPermissionRequested = true
                }
            }
            REQUEST_CODE_EXTERNAL_STORAGE -> {
                if (grantResults.firstOrNull() ==
                    PackageManager.PERMISSION_DENIED
                ) {
                    // Same for storage: later checks on older devices show the custom dialog.
                    prefs.isStoragePermissionRequested = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases any player or recorder still held when the activity is destroyed.
        mediaPlayer?.release()
        mediaPlayer = null

        recorder?.release()
        recorder = null
    }

    override fun onPause() {
        super.onPause()
        // Recording and playback end when the screen leaves the foreground. The recording is
        // finalized and its waveform copied to the seek bar.
        if (isRecording) {
            stopRecording()
            setupWaveformSeekBar()
        }
        if (mediaPlayer?.isPlaying == true) {
            try {
                stopPlayback()
            } catch (e: Exception) {
                Logger.error(TAG, e, e.message.toString())
            }
        }
    }
}
