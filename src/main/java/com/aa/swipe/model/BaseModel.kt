package com.aa.swipe.model

/** Base of the app's JSON models. */
abstract class BaseModel
