package com.aa.swipe.prompts.voice.record_prompt_answer.model

import com.aa.swipe.mvi.vm.MviAction

/** The delete-recording sheet's two buttons (its binding dispatches them; dismissing the sheet is NeverMind). */
sealed class PromptsBottomSheetAction : MviAction() {
    object DeleteVoicePrompt : PromptsBottomSheetAction()
    object NeverMind : PromptsBottomSheetAction()
}
