/*
 * Pairs a Locale with its display strings and an observable selection flag that starts false.
 */
package com.garrivio.novelenders.pojo

import androidx.databinding.ObservableBoolean
import java.util.Locale

data class LanguageBean(
        var isSelected: ObservableBoolean? = ObservableBoolean(
                false
        ),
        var locale: Locale? = null,
        var language: String? = null,
        var displayName: String? = null,
        var displayLanguage: String? = null

)
