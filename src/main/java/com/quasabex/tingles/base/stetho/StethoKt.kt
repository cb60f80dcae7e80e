package com.quasabex.tingles.base.stetho

import m.z

// Hook for the Stetho interceptor; leaves the client builder unchanged
fun z.a.addStethoInterceptor() = this
