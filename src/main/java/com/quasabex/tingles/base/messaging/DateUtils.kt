package com.quasabex.tingles.base.messaging

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {
    /** Whole days from [from] to [to]; negative when [to] comes first, e.g. 36 hours is 1. */
    fun daysBetween(from: Date, to: Date): Int = TimeUnit.MILLISECONDS.toDays(to.time - from.time).toInt()

    fun daysUntil(date: Date): Int = daysBetween(Date(), date)

    fun daysSince(date: Date): Int = daysBetween(date, Date())

    fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    /** Reads a date written by [formatter]. */
    fun parseToMillis(value: String): Long = formatter.dateFormat().parse(value)!!.time

    /** Dates sent as analytics properties: ISO 8601 in UTC, e.g. "2021-03-04T05:06:07". */
    object formatter {
        internal fun dateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

        fun format(date: Date): String = dateFormat().format(date)

        /** The hour of the day (0-23) on the device's clock. */
        fun localHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    }
}
