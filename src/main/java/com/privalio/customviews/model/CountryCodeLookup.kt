/*
 * Turns an alpha-2 region code into its phone country code through libphonenumber.
 */
package com.privalio.customviews.model

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * Looks up the phone country code of a country given by its ISO 3166 alpha-2 name code.
 */
class CountryCodeLookup {
    companion object {
        /**
         * The result carries the name code (lower case) as name and the phone country code as
         * count, e.g. "nl" gives ("nl", 31). An unknown or missing name code gives count 0.
         */
        fun getCountryCodeApha2(countryNameCode: String?): NameCount {
            // Input is trimmed and lower-cased, so " NL " becomes the name "nl", and a null input
            // becomes empty.
            val nameCode = countryNameCode?.trim()?.lowercase(Locale.ROOT) ?: ""
            // An empty code skips the lookup. Otherwise the code is upper-cased to "NL" for
            // libphonenumber, which gives 31, or 0 for a region it does not know.
            val phoneCode = if (nameCode.isEmpty()) 0
                else PhoneNumberUtil.getInstance().getCountryCodeForRegion(nameCode.uppercase(Locale.ROOT))
            return NameCount(nameCode, "", phoneCode)
        }
    }
}
