package com.aa.swipe.tiktok.repo

/**
 * The TikTok connection's repository; the tooltip view model only holds it (the auth screen's calls come with that screen).
 */
class TikTokRepo
