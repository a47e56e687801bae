package com.lorvobex.coe.profiletransfer.piertopier.data.web

/** The configured base URL of the transfer service does not parse as an http(s) URL. */
class InvalidBaseUrl : IllegalArgumentException()
