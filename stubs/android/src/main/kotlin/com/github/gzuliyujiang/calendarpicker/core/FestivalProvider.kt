// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: only the members
// the app calls, written from its calls.
package com.github.gzuliyujiang.calendarpicker.core

import java.util.Date

/** Gives the note shown under a day of the calendar ("" for none). */
interface FestivalProvider {
    fun provideText(date: Date): String
}
