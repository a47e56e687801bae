/*
 * Builds a fixed WelcomeResponse from app resources. Nothing depends on input, so every call
 * returns an equal value.
 */
package app.welcome

import com.aa.swipe.R

internal class WelcomeResponseFactory {
    fun create(): WelcomeResponse {
        return WelcomeResponse(
            title = R.string.welcome_desc,
            subTitle = R.string.welcome_stepper_desc,
            imageResourceId = R.drawable.logo,
            rules = listOf(
                Rule(R.string.job_post_create_title, R.string.job_post_create_desc),
                Rule(R.string.application_send_title, R.string.application_send_desc)
            )
        )
    }
}
